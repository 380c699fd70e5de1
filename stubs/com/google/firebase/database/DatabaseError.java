// Stand-in for the Firebase Realtime Database client (not served here); see FirebaseDatabase.
package com.google.firebase.database;

/**
 * A failed listen. The in-process stand-in never cancels one, so nothing creates it.
 */
public class DatabaseError {
}

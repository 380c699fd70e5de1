// Stand-in for the Firebase Realtime Database client (not served here); see FirebaseDatabase.
package com.google.firebase.database;

import java.util.Collections;
import java.util.Map;

/**
 * Values the database works out when it writes them.
 */
public class ServerValue {
    static final String INCREMENT = ".increment";

    /**
     * Written with setValue, adds delta to the number stored there (0 when there is none).
     */
    public static Map<String, Object> increment(long delta) {
        return Collections.singletonMap(INCREMENT, delta);
    }
}

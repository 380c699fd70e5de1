// Stand-in for the Firebase Realtime Database client (not served here); see FirebaseDatabase.
package com.google.firebase.database;

import androidx.annotation.Nullable;

/**
 * A child's key and a copy of its value at the time of the event.
 */
public class DataSnapshot {
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    /**
     * The value as the given class: a plain value as it is, an object built through its no-argument
     * constructor and its setters from the child values of the same names.
     */
    @Nullable
    public <T> T getValue(Class<T> type) {
        return Tree.toObject(value, type);
    }
}

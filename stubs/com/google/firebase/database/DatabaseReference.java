// Stand-in for the Firebase Realtime Database client (not served here); see FirebaseDatabase.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A place in the tree, named by its path from the root.
 */
public class DatabaseReference extends Query {

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        super(database, path);
    }

    /**
     * The reference at a path below this one; the path may hold several keys separated by "/".
     */
    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        // Keys are not checked here; the real client rejects ones containing '.', '#', '$', '[' or
        // ']'.
        for (String key : pathString.split("/"))
            if (!key.isEmpty())
                childPath.add(key);
        return new DatabaseReference(database, childPath);
    }

    /**
     * A child under a new unique key; keys sort in the order they were made.
     */
    public DatabaseReference push() {
        return child(database.pushKey());
    }

    public String getKey() {
        return path.isEmpty() ? null : path.get(path.size() - 1);
    }

    /**
     * Replaces the value here; the task is complete once the tree holds it.
     */
    public Task<Void> setValue(Object value) {
        database.set(path, value);
        return Tasks.forResult(null);
    }

    public Task<Void> removeValue() {
        return setValue(null);
    }
}

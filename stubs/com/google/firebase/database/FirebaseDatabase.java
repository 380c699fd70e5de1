// Stand-in for the Firebase Realtime Database client, which the registries here do not serve: a
// small working replacement written from the app's calls. The data lives in one in-memory tree
// for the whole process, as a server's would; listeners are told of changes on the main looper.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    private final Map<String, Object> root = new TreeMap<>();
    final List<Query.Registration> registrations = new ArrayList<>();
    private long pushCount;

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null)
            instance = new FirebaseDatabase();
        return instance;
    }

    /**
     * For tests: forgets the whole tree and every listener, as a fresh server would.
     */
    public static synchronized void resetForTests() {
        instance = null;
    }

    /**
     * The tree already outlives every screen of the process, so there is nothing to switch on.
     */
    public void setPersistenceEnabled(boolean enabled) {
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<>());
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    /**
     * Keys here are the clock and a counter, unlike the real client's 20-character push IDs; both
     * sort by creation.
     */
    synchronized String pushKey() {
        return String.format("-%013d%06d", System.currentTimeMillis(), pushCount++);
    }

    @SuppressWarnings("unchecked")
    synchronized Object get(List<String> path) {
        Object node = root;
        for (String key : path) {
            if (!(node instanceof Map))
                return null;
            node = ((Map<String, Object>) node).get(key);
        }
        return Tree.copy(node);
    }

    /**
     * Writes value at path (null removes it, with the parents it leaves empty), then tells every
     * listener, later on the main looper.
     */
    @SuppressWarnings("unchecked")
    synchronized void set(List<String> path, Object value) {
        if (value instanceof Map && ((Map<?, ?>) value).containsKey(ServerValue.INCREMENT)) {
            Object old = get(path);
            long delta = (Long) ((Map<?, ?>) value).get(ServerValue.INCREMENT);
            value = (old instanceof Number ? ((Number) old).longValue() : 0) + delta;
        }
        Object node = Tree.fromObject(value);
        if (path.isEmpty()) {
            root.clear();
            if (node instanceof Map) root.putAll((Map<String, Object>) node);
        } else {
            List<Map<String, Object>> parents = new ArrayList<>(Arrays.asList(root));
            for (String key : path.subList(0, path.size() - 1)) {
                Map<String, Object> parent = parents.get(parents.size() - 1);
                Object child = parent.get(key);
                if (!(child instanceof Map)) {
                    child = new TreeMap<String, Object>();
                    parent.put(key, child);
                }
                parents.add((Map<String, Object>) child);
            }
            String last = path.get(path.size() - 1);
            if (node != null)
                parents.get(parents.size() - 1).put(last, node);
            else
                parents.get(parents.size() - 1).remove(last);
            for (int i = parents.size() - 1; i > 0 && parents.get(i).isEmpty(); i--)
                parents.get(i - 1).remove(path.get(i - 1));
        }
        for (Query.Registration registration : new ArrayList<>(registrations))
            post(registration);
    }

    void post(Query.Registration registration) {
        new Handler(Looper.getMainLooper()).post(registration::dispatch);
    }
}

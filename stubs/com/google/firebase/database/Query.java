// Stand-in for the Firebase Realtime Database client (not served here); see FirebaseDatabase.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * The children of a node, optionally ordered by one of their child values and narrowed to those
 * equal to a value or starting at a number.
 */
public class Query {
    final FirebaseDatabase database;
    final List<String> path;
    private String orderBy;
    private Object equalTo;
    private Double startAt;

    Query(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    public Query orderByChild(String child) {
        Query query = copy();
        query.orderBy = child;
        return query;
    }

    public Query equalTo(String value) {
        Query query = copy();
        query.equalTo = value;
        return query;
    }

    public Query startAt(double value) {
        Query query = copy();
        query.startAt = value;
        return query;
    }

    /**
     * The listener hears of every matching child now, and of each change from then on.
     */
    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        Registration registration = new Registration(this, listener);
        synchronized (database) {
            database.registrations.add(registration);
        }
        database.post(registration);
        return listener;
    }

    public void removeEventListener(ChildEventListener listener) {
        synchronized (database) {
            database.registrations.removeIf(r -> r.listener == listener && r.query.path.equals(path));
        }
    }

    private Query copy() {
        Query query = new Query(database, path);
        query.orderBy = orderBy;
        query.equalTo = equalTo;
        query.startAt = startAt;
        return query;
    }

    private Object orderValue(Object child) {
        return orderBy != null && child instanceof Map ? ((Map<?, ?>) child).get(orderBy) : null;
    }

    private boolean matches(Object child) {
        Object value = orderValue(child);
        if (equalTo != null && !equalTo.equals(value))
            return false;
        // A child whose value is not a number is left out here, unlike Firebase, where strings and
        // objects sort after numbers and so pass a numeric startAt.
        return startAt == null || (value instanceof Number && ((Number) value).doubleValue() >= startAt);
    }

    @SuppressWarnings("unchecked")
    Map<String, Object> children() {
        Object node = database.get(path);
        List<Map.Entry<String, Object>> entries = new ArrayList<>();
        if (node instanceof Map)
            for (Map.Entry<String, Object> e : ((Map<String, Object>) node).entrySet())
                if (matches(e.getValue()))
                    entries.add(e);
        entries.sort((a, b) -> {
            Object x = orderValue(a.getValue()), y = orderValue(b.getValue());
            int c = x instanceof Number && y instanceof Number
                    ? Double.compare(((Number) x).doubleValue(), ((Number) y).doubleValue())
                    : String.valueOf(x).compareTo(String.valueOf(y));
            // Keys compare as plain text in this stub, unlike Firebase, which sorts keys that
            // parse as integers first and by number.
            return c != 0 ? c : a.getKey().compareTo(b.getKey());
        });
        Map<String, Object> children = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : entries)
            children.put(e.getKey(), e.getValue());
        return children;
    }

    static class Registration {
        final Query query;
        final ChildEventListener listener;
        private Map<String, Object> seen = new LinkedHashMap<>();

        Registration(Query query, ChildEventListener listener) {
            this.query = query;
            this.listener = listener;
        }

        /**
         * Tells the listener how the matching children differ from what it was last told.
         */
        void dispatch() {
            synchronized (query.database) {
                if (!query.database.registrations.contains(this))
                    return;
            }
            Map<String, Object> now = query.children();
            Map<String, Object> before = seen;
            seen = now;
            for (Map.Entry<String, Object> e : before.entrySet())
                if (!now.containsKey(e.getKey()))
                    listener.onChildRemoved(new DataSnapshot(e.getKey(), e.getValue()));
            String previous = null;
            for (Map.Entry<String, Object> e : now.entrySet()) {
                DataSnapshot snapshot = new DataSnapshot(e.getKey(), e.getValue());
                if (!before.containsKey(e.getKey()))
                    listener.onChildAdded(snapshot, previous);
                else if (!Objects.equals(before.get(e.getKey()), e.getValue()))
                    listener.onChildChanged(snapshot, previous);
                // This stub never calls onChildMoved, unlike Firebase, which reports a child whose
                // sort position changes.
                previous = e.getKey();
            }
        }
    }
}

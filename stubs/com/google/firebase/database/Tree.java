// Stand-in for the Firebase Realtime Database client (not served here); see FirebaseDatabase.
package com.google.firebase.database;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.TreeMap;

/**
 * Turns Java values into the tree's plain values (String, Long, Double, Boolean and maps of them)
 * and back. An object is stored as its properties: each getter that has a matching setter.
 */
final class Tree {
    private Tree() {
    }

    static Object fromObject(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean)
            return value;
        if (value instanceof Double || value instanceof Float)
            return ((Number) value).doubleValue();
        if (value instanceof Number)
            return ((Number) value).longValue();
        Map<String, Object> map = new TreeMap<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet())
                putChild(map, String.valueOf(e.getKey()), fromObject(e.getValue()));
        } else {
            for (Method getter : value.getClass().getMethods()) {
                String name = property(getter, "get", 0);
                if (name == null) name = property(getter, "is", 0);
                // Only getters with a matching setter are written in this stub, unlike Firebase,
                // which also writes getters that have no setter.
                if (name == null || name.equals("class") || setter(value.getClass(), name) == null)
                    continue;
                try {
                    putChild(map, name, fromObject(getter.invoke(value)));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalArgumentException(e);
                }
            }
        }
        return map.isEmpty() ? null : map;
    }

    @SuppressWarnings("unchecked")
    static <T> T toObject(Object value, Class<T> type) {
        if (value == null)
            return null;
        if (type == String.class)
            return (T) String.valueOf(value);
        if (type == Boolean.class || type == boolean.class)
            return (T) value;
        if (type == Long.class || type == long.class)
            return (T) Long.valueOf(((Number) value).longValue());
        if (type == Integer.class || type == int.class)
            return (T) Integer.valueOf(((Number) value).intValue());
        if (type == Double.class || type == double.class)
            return (T) Double.valueOf(((Number) value).doubleValue());
        if (type == Object.class || Map.class.isAssignableFrom(type))
            return (T) copy(value);
        // A plain value read as an object gives null in this stub, unlike Firebase, which throws.
        if (!(value instanceof Map))
            return null;
        try {
            T object = type.getConstructor().newInstance();
            for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet()) {
                Method setter = setter(type, e.getKey());
                if (setter != null)
                    setter.invoke(object, toObject(e.getValue(), setter.getParameterTypes()[0]));
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot build " + type.getName(), e);
        }
    }

    @SuppressWarnings("unchecked")
    static Object copy(Object value) {
        if (!(value instanceof Map))
            return value;
        Map<String, Object> map = new TreeMap<>();
        for (Map.Entry<String, Object> e : ((Map<String, Object>) value).entrySet())
            map.put(e.getKey(), copy(e.getValue()));
        return map;
    }

    private static void putChild(Map<String, Object> map, String key, Object value) {
        if (value != null)
            map.put(key, value);
    }

    private static Method setter(Class<?> type, String name) {
        for (Method m : type.getMethods())
            if (name.equals(property(m, "set", 1)))
                return m;
        return null;
    }

    private static String property(Method m, String prefix, int params) {
        String n = m.getName();
        if (!n.startsWith(prefix) || n.length() == prefix.length() || m.getParameterCount() != params)
            return null;
        return Character.toLowerCase(n.charAt(prefix.length())) + n.substring(prefix.length() + 1);
    }
}

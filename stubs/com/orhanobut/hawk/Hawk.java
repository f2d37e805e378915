package com.orhanobut.hawk;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in for the Hawk key-value store (com.orhanobut:hawk): the app's values are kept in the
 * SharedPreferences file the app names, each with its type, without encryption. Holds the calls the
 * app makes: init, isBuilt, put, get, delete, contains, destroy.
 */
public final class Hawk {

    private static SharedPreferences preferences;

    private Hawk() {
    }

    public static void init(Context context, String storageName) {
        preferences = context.getSharedPreferences(storageName, Context.MODE_PRIVATE);
    }

    public static boolean isBuilt() {
        return preferences != null;
    }

    public static void destroy() {
        preferences = null;
    }

    private static SharedPreferences storage() {
        if (preferences == null) {
            throw new IllegalStateException("Hawk is not built. Please call build() and wait the initialisation finishes.");
        }
        return preferences;
    }

    /**
     * Only Boolean, Integer, Long, Float, Double and String values are accepted, each stored as a
     * one-letter type tag followed by its text (true is stored as "Btrue"). Any other type throws
     * here, unlike Hawk, which serializes any object through Gson.
     */
    public static <T> boolean put(String key, T value) {
        if (value == null) {
            return delete(key);
        }
        String stored;
        if (value instanceof Boolean) stored = "B" + value;
        else if (value instanceof Integer) stored = "I" + value;
        else if (value instanceof Long) stored = "L" + value;
        else if (value instanceof Float) stored = "F" + value;
        else if (value instanceof Double) stored = "D" + value;
        else if (value instanceof String) stored = "S" + value;
        else throw new IllegalArgumentException("Unsupported value type " + value.getClass().getName());
        return storage().edit().putString(key, stored).commit();
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(String key) {
        String stored = storage().getString(key, null);
        if (stored == null) {
            return null;
        }
        String text = stored.substring(1);
        switch (stored.charAt(0)) {
            case 'B': return (T) Boolean.valueOf(text);
            case 'I': return (T) Integer.valueOf(text);
            case 'L': return (T) Long.valueOf(text);
            case 'F': return (T) Float.valueOf(text);
            case 'D': return (T) Double.valueOf(text);
            default: return (T) text;
        }
    }

    public static <T> T get(String key, T defaultValue) {
        T value = get(key);
        return value != null ? value : defaultValue;
    }

    public static boolean delete(String key) {
        return storage().edit().remove(key).commit();
    }

    public static boolean contains(String key) {
        return storage().contains(key);
    }
}

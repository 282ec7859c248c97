// Stand-in for Firebase Remote Config: it keeps the defaults it is given; a fetch has no server to ask,
// it activates the values tests put in serverValues over the defaults and completes successfully. The
// getters read a value by key as their type, or that type's empty value for a missing key.
package com.google.firebase.remoteconfig;

import java.util.HashMap;
import java.util.Map;

import g1.Task;

public final class FirebaseRemoteConfig {
    /** What the server would hand out, by key; tests put values here (and clear them). */
    public static final Map<String, Object> serverValues = new java.util.concurrent.ConcurrentHashMap<>();

    private static final FirebaseRemoteConfig instance = new FirebaseRemoteConfig();

    private volatile Map<String, String> values = new HashMap<>();

    private FirebaseRemoteConfig() {
    }

    /** The shared instance. */
    public static FirebaseRemoteConfig getInstance() {
        return instance;
    }

    /** Sets the defaults, replacing the earlier ones. */
    public Task setDefaultsAsync(Map<String, Object> defaults) {
        Map<String, String> copy = new HashMap<>();
        for (Map.Entry<String, Object> e : defaults.entrySet()) {
            copy.put(e.getKey(), String.valueOf(e.getValue()));
        }
        values = copy;
        return new Task();
    }

    /** Fetches and activates. */
    public Task fetchAndActivate() {
        Map<String, String> copy = new HashMap<>(values);
        for (Map.Entry<String, Object> e : serverValues.entrySet()) {
            copy.put(e.getKey(), String.valueOf(e.getValue()));
        }
        values = copy;
        return new Task();
    }

    /** The boolean value of a key. */
    public boolean getBoolean(String key) {
        String v = values.get(key);
        if (v == null || v.equalsIgnoreCase("false")) {
            return false;
        }
        if (v.equalsIgnoreCase("true")) {
            return true;
        }
        // Throws on any text but true or false, while Firebase also reads values such as 1 or yes
        // and otherwise returns false.
        throw new IllegalArgumentException("not a boolean: " + v);
    }

    /** The long value of a key. */
    public long getLong(String key) {
        String v = values.get(key);
        // Unparseable text throws here; Firebase returns 0 instead.
        return v == null ? 0L : Long.parseLong(v);
    }

    /** The string value of a key. */
    public String getString(String key) {
        String v = values.get(key);
        return v == null ? "" : v;
    }
}

// Stand-in for the shuzilm device-identification SDK (cn.shuzilm.core), which no registry here
// serves: only the member this app calls. Settings are kept in memory; nothing is sent anywhere.
package cn.shuzilm.core;

import java.util.HashMap;
import java.util.Map;

public final class Main {
    private static final Map<String, String> CONFIG = new HashMap<>();

    private Main() {
    }

    public static synchronized void setConfig(String key, String value) {
        CONFIG.put(key, value);
    }
}

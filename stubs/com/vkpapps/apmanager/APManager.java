// Stand-in for the hotspot library's APManager: the app only obtains one (getApManager) and calls
// nothing on it, so the stand-in drives no hotspot.
package com.vkpapps.apmanager;

import android.content.Context;

public class APManager {
    private static APManager instance;

    private APManager() {
    }

    public static synchronized APManager getApManager(Context context) {
        if (instance == null) {
            instance = new APManager();
        }
        return instance;
    }
}

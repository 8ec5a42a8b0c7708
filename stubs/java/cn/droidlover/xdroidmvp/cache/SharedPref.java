// Stand-in for the XDroidMvp framework (cn.droidlover.xdroidmvp), written from the app's callers.
package cn.droidlover.xdroidmvp.cache;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value store, one SharedPreferences file; usable from any thread.
 */
public class SharedPref {

    private static final String FILE_NAME = "shared_pref";
    private static SharedPref instance;

    private final SharedPreferences sp;

    private SharedPref(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized SharedPref getInstance(Context context) {
        if (instance == null) {
            instance = new SharedPref(context);
        }
        return instance;
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }
}

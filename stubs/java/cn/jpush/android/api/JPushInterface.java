// Stand-in for the JPush push service (cn.jpush.android.api), written from the app's callers.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

/**
 * No push server is reachable here: the calls are only logged (tag "JPushInterface").
 */
public class JPushInterface {

    private static final String TAG = "JPushInterface";
    private static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        log("init");
    }

    /** Binds this device to alias (the user's mobile number). */
    public static void setAlias(Context context, int sequence, String alias) {
        // Only logs, whereas JPush registers the alias with its server.
        log("setAlias " + sequence + " " + alias);
    }

    public static void deleteAlias(Context context, int sequence) {
        log("deleteAlias " + sequence);
    }

    private static void log(String msg) {
        if (debugMode) {
            Log.d(TAG, msg);
        }
    }
}

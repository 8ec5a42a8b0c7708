// Stand-in for the XDroidMvp framework (cn.droidlover.xdroidmvp), written from the app's callers.
package cn.droidlover.xdroidmvp;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * The open activities: XActivity adds each one in onCreate, the app removes it in onDestroy.
 */
public class ActivityCollector {

    private static final List<Activity> activities = new ArrayList<>();

    public static synchronized void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every activity open now. It may be called from any thread; the finishing is posted
     * to the main thread.
     */
    public static void finishAll() {
        final List<Activity> open;
        synchronized (ActivityCollector.class) {
            open = new ArrayList<>(activities);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (Activity activity : open) {
                    if (!activity.isFinishing()) {
                        activity.finish();
                    }
                }
            }
        });
    }
}

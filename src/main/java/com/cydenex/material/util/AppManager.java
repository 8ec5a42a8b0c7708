/*
 * Tracks opened activities in one static list of weak references so they can all be finished
 * together. addActivity drops cleared references before adding the new one. AppExit finishes each
 * activity still alive, empties the list and kills the process.
 */
package com.cydenex.material.util;

import android.app.Activity;
import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps every opened activity (weakly, nothing removes them) so the app can close them all on
 * exit.
 */
public class AppManager {

    /**
     * Weak references let a destroyed activity be garbage-collected even while it is still listed;
     * the list itself has no synchronization.
     */
    private static final List<WeakReference<Activity>> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        // 清掉已回收的引用
        Iterator<WeakReference<Activity>> it = activities.iterator();
        while (it.hasNext()) {
            if (it.next().get() == null) {
                // Removing through the iterator avoids a ConcurrentModificationException during
                // the sweep.
                it.remove();
            }
        }
        // No duplicate check: the same activity added twice gets two entries. At exit the second
        // finish is then skipped because isFinishing is already true.
        activities.add(new WeakReference<>(activity));
    }

    /**
     * 退出程序：关闭所有Activity并结束进程
     */
    public static void AppExit(Context context) {
        for (WeakReference<Activity> ref : activities) {
            Activity activity = ref.get();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
        // The process ends here, so code placed after this call does not run.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}

// Stand-in for the XDroidMvp framework (cn.droidlover.xdroidmvp), written from the app's callers.
package cn.droidlover.xdroidmvp;

import android.app.Application;

/**
 * The application base class the app extends.
 */
public class BaseApplication extends Application {
}

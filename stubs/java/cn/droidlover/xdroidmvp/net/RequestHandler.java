// Stand-in for the XDroidMvp framework (cn.droidlover.xdroidmvp), written from the app's callers.
package cn.droidlover.xdroidmvp.net;

/**
 * Hook around requests named by NetProvider.configHandler; the app installs none.
 */
public interface RequestHandler {
}

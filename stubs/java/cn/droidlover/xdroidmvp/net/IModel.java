// Stand-in for the XDroidMvp framework (cn.droidlover.xdroidmvp), written from the app's callers.
package cn.droidlover.xdroidmvp.net;

/**
 * Marker for the beans the API returns; the presenters read each bean's status themselves.
 */
public interface IModel {
}

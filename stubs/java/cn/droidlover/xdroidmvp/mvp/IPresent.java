// Stand-in for the XDroidMvp framework (cn.droidlover.xdroidmvp), written from the app's callers.
package cn.droidlover.xdroidmvp.mvp;

/**
 * A presenter attached to one view of type V.
 */
public interface IPresent<V> {

    void attachV(V view);

    void detachV();
}

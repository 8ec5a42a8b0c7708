// Stand-in for the XDroidMvp framework (cn.droidlover.xdroidmvp), written from the app's callers.
package cn.droidlover.xdroidmvp.net;

/**
 * A failed request, handed to ApiSubscriber.onFail; the message is that of the cause.
 */
public class NetError extends Exception {

    public NetError(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}

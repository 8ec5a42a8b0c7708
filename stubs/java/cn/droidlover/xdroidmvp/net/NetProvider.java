// Stand-in for the XDroidMvp framework (cn.droidlover.xdroidmvp), written from the app's callers.
package cn.droidlover.xdroidmvp.net;

import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * The app's network settings, registered once with XApi.registerProvider.
 */
public interface NetProvider {

    /** Interceptors added to every client, in array order. */
    Interceptor[] configInterceptors();

    void configHttps(OkHttpClient.Builder builder);

    CookieJar configCookie();

    RequestHandler configHandler();

    /** 0 means no timeout. */
    long configConnectTimeoutMills();

    /** 0 means no timeout. */
    long configReadTimeoutMills();

    /** true adds a LogInterceptor to every client. */
    boolean configLogEnable();

    /** Returns true when the error is fully handled, so ApiSubscriber.onFail is not called. */
    boolean handleError(NetError error);

    boolean dispatchProgressEnable();
}

// Stand-in for the XDroidMvp framework (cn.droidlover.xdroidmvp), written from the app's callers.
package cn.droidlover.xdroidmvp.net;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request and its response; the body is peeked, so it stays readable for the caller.
 */
public class LogInterceptor implements Interceptor {

    private static final String TAG = "XApi";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Log.d(TAG, request.method() + " " + request.url());
        Response response = chain.proceed(request);
        Log.d(TAG, response.code() + " " + request.url() + " " + response.peekBody(Long.MAX_VALUE).string());
        return response;
    }
}

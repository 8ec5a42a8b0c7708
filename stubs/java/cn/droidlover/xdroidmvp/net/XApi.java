// Stand-in for the XDroidMvp framework (cn.droidlover.xdroidmvp), written from the app's callers.
package cn.droidlover.xdroidmvp.net;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds one Retrofit per base URL on an OkHttpClient set up from the registered NetProvider.
 */
public class XApi {

    private static NetProvider commonProvider;
    private static XApi instance;

    private final Map<String, Retrofit> retrofitMap = new HashMap<>();
    private OkHttpClient client;

    public static void registerProvider(NetProvider provider) {
        commonProvider = provider;
    }

    public static NetProvider getCommonProvider() {
        return commonProvider;
    }

    public static synchronized XApi getInstance() {
        if (instance == null) {
            instance = new XApi();
        }
        return instance;
    }

    /** useRx: the app always asks for RxJava call adapters. */
    public synchronized Retrofit getRetrofit(String baseUrl, boolean useRx) {
        // useRx is ignored: the RxJava adapter is always added, while XDroidMvp adds it only when
        // useRx is true.
        Retrofit retrofit = retrofitMap.get(baseUrl);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(getClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            retrofitMap.put(baseUrl, retrofit);
        }
        return retrofit;
    }

    private OkHttpClient getClient() {
        if (client == null) {
            NetProvider provider = commonProvider;
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(provider.configConnectTimeoutMills(), TimeUnit.MILLISECONDS)
                    .readTimeout(provider.configReadTimeoutMills(), TimeUnit.MILLISECONDS)
                    .cookieJar(provider.configCookie());
            provider.configHttps(builder);
            for (Interceptor interceptor : provider.configInterceptors()) {
                builder.addInterceptor(interceptor);
            }
            if (provider.configLogEnable()) {
                builder.addInterceptor(new LogInterceptor());
            }
            client = builder.build();
        }
        return client;
    }

    /**
     * Passes every bean through unchanged: the presenters check the status themselves. A missing
     * bean or a transport error reaches the subscriber's onError, and so ApiSubscriber.onFail.
     */
    public static <T extends IModel> FlowableTransformer<T, T> getApiTransformer() {
        // Unlike XDroidMvp, whose transformer turns a null bean or an auth or business error into
        // a NetError.
        return upstream -> upstream;
    }

    /** Runs the request on an io thread and delivers the result on the main thread. */
    public static <T extends IModel> FlowableTransformer<T, T> getScheduler() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}

/*
 * Prepares process-wide services before any screen runs. It installs MultiDex, records itself as
 * the static instance, registers a NetProvider with XApi, starts Bugly crash reporting and
 * initializes JPush. The provider supplies the interceptor array, cookie jar, timeouts and flags
 * used for network calls. getInstance returns null until onCreate has assigned the instance.
 */
package com.cydenex.material;

import android.content.Context;
import android.support.multidex.MultiDex;

import cn.droidlover.xdroidmvp.BaseApplication;
import cn.droidlover.xdroidmvp.cookie.CookieManger;
import cn.droidlover.xdroidmvp.net.LogInterceptor;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.NetProvider;
import cn.droidlover.xdroidmvp.net.RequestHandler;
import cn.droidlover.xdroidmvp.net.XApi;
import cn.jpush.android.api.JPushInterface;

import com.cydenex.material.net.GlobalParamInterceptor;
import com.tencent.bugly.crashreport.CrashReport;

import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class App extends BaseApplication {

    /**
     * Assigned once in onCreate and read through the synchronized getInstance.
     */
    private static App instance;

    public synchronized static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        //解决4.x及以下版本方法数超65535报错的解决方案
        MultiDex.install(this);
        super.onCreate();
        // Set before the network and SDK setup, so any code from initMvpConf onward that calls
        // getInstance gets this object.
        instance = this;
        initMvpConf();

        //Bugly接入
        initBugly();

        //极光推送
        JPushInterface.setDebugMode(true);
        // Debug mode is set before init so it is already on while JPush initializes.
        JPushInterface.init(this);
    }

    private void initMvpConf() {
        /** 联网配置 **/

        XApi.registerProvider(new NetProvider() {
            @Override
            public Interceptor[] configInterceptors() {
                /** 全局环境参数拦截器 **/
                Interceptor globalParamsInterceptor = new GlobalParamInterceptor();
                /** 日志拦截器 **/
                Interceptor logInterceptor = new LogInterceptor();
                // The parameter interceptor is listed first. If the interceptors are added in
                // array order, the logger sees each request after the global parameters have been
                // attached.
                return new Interceptor[]{globalParamsInterceptor, logInterceptor};
            }

            @Override
            public CookieJar configCookie() {
                // Built with the application context, so the cookie store does not hold on to any
                // activity.
                return new CookieManger(getApplicationContext());
            }

            @Override
            public long configConnectTimeoutMills() {
                // OkHttp's own default of 10 s; 0 would mean no limit, so a stalled connect would
                // wait forever.
                return 10000;
            }

            @Override
            public long configReadTimeoutMills() {
                // A stalled response fails after 10 s (OkHttp's default) and reaches onFail.
                return 10000;
            }

            @Override
            public boolean configLogEnable() {
                return true;
            }

            @Override
            public boolean dispatchProgressEnable() {
                return false;
            }

            @Override
            public RequestHandler configHandler() {
                return null;
            }

            @Override
            public boolean handleError(NetError error) {
                return false;
            }

            // Left empty, so the OkHttp builder keeps its default TLS settings.
            @Override
            public void configHttps(OkHttpClient.Builder builder) {

            }
        });


    }

    private void initBugly() {
        // Uses the application context because crash reporting lives as long as the process.
        Context context = getApplicationContext();
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // 初始化Bugly
        strategy.setAppReportDelay(2000);
        // The third argument, true, turns on Bugly's debug mode.
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", true, strategy);
    }

    /**
     * Runs before onCreate, which lets MultiDex load the secondary dex files before any class in
     * them is needed.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }
}

/*
 * OkHttp interceptor that rewrites outgoing requests and inspects their replies. parseParams pulls
 * query or form parameters into a map. intercept then rebuilds the URL or form body from that map,
 * adds a JSON Content-Type, and adds an Authorization header when a token is stored. After the
 * call, an unencoded text body is buffered and parsed as JSON. A code of 500 or 401 removes the
 * push alias, clears the stored token and user info, opens the login screen and finishes the
 * tracked activities. The same response object is then returned to the caller.
 */
package com.cydenex.material.net;

import android.content.Intent;

import cn.droidlover.xdroidmvp.ActivityCollector;
import cn.jpush.android.api.JPushInterface;

import com.cydenex.material.App;
import com.cydenex.material.service.TagAliasOperatorHelper;
import com.cydenex.material.spCache.UserInfoManager;
import com.cydenex.material.ui.login.activity.LoginActivity;

import java.io.EOFException;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

public class GlobalParamInterceptor implements Interceptor {

    /**
     * Charset used to decode replies whose Content-Type names none.
     */
    private static final Charset UTF8 = Charset.forName("UTF-8");

    //在拦截器中对通用参数进行赋值并处理通用错误码
    public GlobalParamInterceptor() {
    }

    /**
     * Builds a new request, proceeds with it, then checks the JSON code in the reply before
     * returning that same response object.
     */
    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        Response response = null;
        // parseParams returns null for other methods, missing or non-form bodies and empty forms;
        // an empty map lets the rebuild steps below work the same way in every case.
        Map<String, String> maps = parseParams(request);
        if (maps == null) {
            maps = new HashMap<>();
        }
        String method = request.method();
        StringBuilder urlString = new StringBuilder();

        // 生成最新的request
        Request newRequest = null;
        if ("GET".equals(method)) {
            String url = request.url().toString();
            String urlWithoutQuery = "";
            // The existing query string is dropped because every parameter is re-added from the
            // map; with an empty map the URL ends in a bare '?', so host/home/content becomes
            // host/home/content?.
            if (url.contains("?")) {
                urlWithoutQuery = url.substring(0, url.indexOf("?"));
            } else {
                urlWithoutQuery = url;
            }
            urlString.append(urlWithoutQuery)
                    .append("?")
                    .append(map2QueryStr(maps));
            // The header value is tokenHead, a space, then the token, so head Bearer and token abc
            // give "Bearer abc"; with no stored token the request goes out without Authorization.
            if (UserInfoManager.getUserToken() != null) {
                newRequest = request.newBuilder()
                        .url(urlString.toString())
                        .addHeader("Authorization", UserInfoManager.getUserToken().getData().getTokenHead() + " " + UserInfoManager.getUserToken().getData().getToken())
                        .addHeader("Content-Type", "application/json")
                        .build();
            } else {
                newRequest = request.newBuilder()
                        .url(urlString.toString())
                        .addHeader("Content-Type", "application/json")
                        .build();
            }
        } else if ("POST".equals(method) || "PUT".equals(method) || "DELETE".equals(method) || "PATCH".equals(method)) {
            // Only FormBody payloads are rebuilt from the parsed map; other bodies, such as @Body
            // and multipart payloads, take the else branch and are sent unchanged.
            if (request.body() instanceof FormBody) {
                // 构建新的FormBody，把原来的参数添加到新的构造器
                FormBody.Builder bodyBuilder = new FormBody.Builder();

                // Parameters come out of a HashMap, so their order can differ from the original
                // form, and a name repeated in the form is sent once with its last value.
                Iterator<Map.Entry<String, String>> iterator = maps.entrySet().iterator();
                Map.Entry<String, String> mapEntry;
                while (iterator.hasNext()) {
                    mapEntry = iterator.next();
                    bodyBuilder.add(mapEntry.getKey(), mapEntry.getValue());
                }
                RequestBody formBody = bodyBuilder.build();
                if (UserInfoManager.getUserToken() != null) {
                    newRequest = request.newBuilder()
                            .method(method, formBody)
                            .addHeader("Authorization", UserInfoManager.getUserToken().getData().getTokenHead() + " " + UserInfoManager.getUserToken().getData().getToken())
                            .addHeader("Content-Type", "application/json")
                            .build();
                } else {
                    newRequest = request.newBuilder()
                            .method(method, formBody)
                            .addHeader("Content-Type", "application/json")
                            .build();
                }


            } else {

                // Bodies other than FormBody are reused as they are; only the headers change.
                if (UserInfoManager.getUserToken() != null) {
                    newRequest = request.newBuilder()
                            .method(method, request.body())
                            .addHeader("Authorization", UserInfoManager.getUserToken().getData().getTokenHead() + " " + UserInfoManager.getUserToken().getData().getToken())
                            .addHeader("Content-Type", "application/json")
                            .build();
                } else {
                    newRequest = request.newBuilder()
                            .method(method, request.body())
                            .addHeader("Content-Type", "application/json")
                            .build();
                }
            }
        }
        //这里做一个拦截器的的请求结果
        if (newRequest != null) {
            response = chain.proceed(newRequest);
            ResponseBody body = response.body();
            long contentLength = body.contentLength();
            // Only a reply with no Content-Encoding, or with identity, is inspected; gzip and
            // other encoded bodies are passed back untouched.
            if (!bodyEncoded(response.headers())) {
                BufferedSource source = body.source();
                source.request(Long.MAX_VALUE); // Buffer the entire body.
                Buffer buffer = source.buffer();
                Charset charset = UTF8;
                MediaType contentType = body.contentType();
                if (contentType != null) {
                    try {
                        charset = contentType.charset(UTF8);
                    } catch (UnsupportedCharsetException e) {
                        // An unknown charset name leaves the reply unexamined rather than failing
                        // the call.
                        return response;
                    }
                }
                // Replies whose first characters look binary skip the JSON check.
                if (!isPlaintext(buffer)) {
                    return response;
                }
                // contentLength is -1 when the length is unknown, so chunked replies are still
                // parsed; only a declared empty body is skipped.
                if (contentLength != 0) {
                    // Reading from a clone leaves the buffered bytes in the source, so whoever
                    // consumes the response body later still gets the full content.
                    String result = buffer.clone().readString(charset);
                    try {
                        JSONObject resultJson = new JSONObject(result);
                        // getInt and getString throw JSONException when code or message is
                        // missing, so a reply without a message never reaches the logout branches
                        // below.
                        int code = resultJson.getInt("code");
                        String message = resultJson.getString("message");
                        // Code 9000 needs no action here; the reply continues to the caller as it
                        // is.
                        if (code == 9000) {

                        } else if (code == 500) {
                            // This logout sequence is repeated in the 401 branch: remove the push
                            // alias, drop the stored credentials, then show the login screen
                            // before finishing the tracked activities.
                            JPushInterface.deleteAlias(App.getInstance(), TagAliasOperatorHelper.sequence);
                            //退出登录
                            UserInfoManager.delectUserToken();
                            UserInfoManager.delectUserInfo();
                            Intent intent = new Intent(App.getInstance(), LoginActivity.class);
                            // FLAG_ACTIVITY_NEW_TASK is required because the activity is started
                            // from the application context rather than from an activity.
                            intent.addFlags(intent.FLAG_ACTIVITY_NEW_TASK);
                            App.getInstance().startActivity(intent);
                            // The response is still returned afterwards, so subscribers also
                            // receive the 500 or 401 reply.
                            ActivityCollector.finishAll();
                        } else if (code == 401) {
                            //未登陆
                            JPushInterface.deleteAlias(App.getInstance(), TagAliasOperatorHelper.sequence);
                            //退出登录
                            UserInfoManager.delectUserToken();
                            UserInfoManager.delectUserInfo();
                            Intent intent = new Intent(App.getInstance(), LoginActivity.class);
                            intent.addFlags(intent.FLAG_ACTIVITY_NEW_TASK);
                            App.getInstance().startActivity(intent);
                            ActivityCollector.finishAll();
                        }
                    } catch (JSONException e) {
                        // Text that is not JSON is logged and otherwise ignored, and the response
                        // is returned unchanged.
                        e.printStackTrace();
                    }

                }
            }
        }
        return response;
    }

    /**
     * 将参数map转换为拼接好的query字段结果
     *
     * @param maps 参数map
     * @return 拼接好的query字段结果
     */
    private String map2QueryStr(Map<String, String> maps) {
        // queryStr stays empty if encoding throws, which drops the whole query; URLEncoder.encode
        // throws on a null value, which queryParameter returns for a bare name such as ?flag.
        String queryStr = "";
        try {
            if ((maps == null) || (maps.size() == 0)) {
                return "";
            }
            Set<Map.Entry<String, String>> paramEntrys = maps.entrySet();
            StringBuffer urlStringBuffer = new StringBuffer();
            for (Map.Entry<String, String> param : paramEntrys) {
                // The map holds decoded values, so each is encoded again for the URL.
                urlStringBuffer.append(URLEncoder.encode(param.getKey(), "UTF-8"))
                        .append("=")
                        .append(URLEncoder.encode(param.getValue(), "UTF-8"))
                        .append("&");
            }
            queryStr = urlStringBuffer.toString();
            // Cuts the trailing '&', so {a: "x y", b: "1"} builds a=x+y&b=1& and returns
            // a=x+y&b=1, in HashMap order.
            queryStr = queryStr.substring(0, urlStringBuffer.length() - 1);
            return queryStr;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return queryStr;
    }

    /**
     * 返回请求的 参数
     *
     * @param request 请求
     * @return 请求的 参数
     */
    public static Map<String, String> parseParams(Request request) {
        // Returns null when there is nothing to parse: other methods, a missing body, or a body
        // that is not a FormBody.
        String method = request.method();
        Map<String, String> maps = null;
        if ("GET".equals(method)) {
            maps = doGet(request);
        } else if ("POST".equals(method) || "PUT".equals(method) || "DELETE".equals(method) || "PATCH".equals(method)) {
            RequestBody body = request.body();
            if (body != null) {
                if (body instanceof FormBody) {
                    maps = doForm(request);
                }
            }
        }
        return maps;
    }

    private static Map<String, String> doGet(Request request) {
        HttpUrl url = request.url();
        Set<String> names = url.queryParameterNames();
        if (names != null) {
            Iterator iterator = names.iterator();
            HashMap params = new HashMap();
            while (iterator.hasNext()) {

                String name = (String) iterator.next();
                // queryParameter returns the first value for a name, so ?id=1&id=2 maps id to 1;
                // the name set holds each name once.
                params.put(name, url.queryParameter(name));
            }
            return params;
        } else {
            return null;
        }
    }

    private static Map<String, String> doForm(Request request) {
        int size = 0;
        FormBody body = null;
        // parseParams calls this only for FormBody, and a failed cast here yields null instead of
        // an exception.
        try {
            body = (FormBody) request.body();
        } catch (ClassCastException classCastException) {
            body = null;
        }
        if (body != null) {
            size = body.size();
            if (size > 0) {
                Map<String, String> params = new HashMap<>();
                for (int i = 0; i < size; i++) {
                    params.put(body.name(i), body.value(i));
                }
                return params;
            }
            // An empty form also gives null, which intercept turns into an empty map and so into
            // an empty FormBody.
            return null;
        }
        return null;
    }

    private boolean bodyEncoded(Headers headers) {
        String contentEncoding = headers.get("Content-Encoding");
        // The check ignores case, so Identity or IDENTITY also count as unencoded.
        return contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity");
    }

    /**
     * Returns true if the body in question probably contains human readable text. Uses a small sample
     * of code points to detect unicode control characters commonly used in binary file signatures.
     */
    static boolean isPlaintext(Buffer buffer) throws EOFException {
        try {
            Buffer prefix = new Buffer();
            // Samples at most the first 64 bytes into a separate buffer, leaving the original
            // unread.
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            // Checks up to 16 code points; a shorter body stops early when the sample runs out and
            // counts as text, and so does an empty body.
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                // Tab, newline and carriage return pass as whitespace, while NUL and other control
                // characters mark the body as binary.
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            // Also reached when the 64-byte cut splits a multi-byte character.
            return false; // Truncated UTF-8 sequence.
        }
    }
}

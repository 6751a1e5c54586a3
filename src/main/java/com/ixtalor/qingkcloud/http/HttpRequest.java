/*
 * One request to the server (the server_url setting): POSTs a map form-encoded off the main
 * thread, reads the reply as BeanWorldRequestBean and calls back on the main thread: code 200
 * gives onSuccess(data), another code onFailure(code), no reply or an unreadable one onFailure(-1).
 */
package com.ixtalor.qingkcloud.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixtalor.qingkcloud.bean.BeanWorldRequestBean;
import com.ixtalor.qingkcloud.helper.PrintLog;
import com.qingk.redrsfeoowcpsfabwtobdecouoascwpx.R;

import java.io.OutputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Each instance keeps one parameter map and one context; send can be called more than once, and
 * each call starts its own thread and opens its own connection.
 */
public class HttpRequest<T> {
    private final Map<String, String> map;
    private final Context context;
    /** The reply's type; null: BeanWorldRequestBean of the callback's own type argument. */
    private final Type type;

    /**
     * Leaves type null, so send derives the reply type from the callback it is given.
     */
    public HttpRequest(Map<String, String> map, Context context) {
        this(null, false, false, map, context, null, null);
    }

    public HttpRequest(String method, boolean a, boolean b, Map<String, String> map, Context context, Class<T> cls, Type type) {
        this.map = map;
        this.context = context;
        this.type = type;
    }

    public void send(HttpCallback<T> callback) {
        send(map, callback);
    }

    public void send(final Map<String, String> params, final HttpCallback<T> callback) {
        // The reply type is read off the callback's class on the calling thread. For an anonymous
        // new HttpCallback<Object>() {...}, its first generic interface is HttpCallback<Object>,
        // which gives BeanWorldRequestBean<Object>.
        final Type replyType = type != null ? type : TypeToken.getParameterized(BeanWorldRequestBean.class,
                ((ParameterizedType) callback.getClass().getGenericInterfaces()[0]).getActualTypeArguments()[0]).getType();
        final String url = context.getString(R.string.server_url);
        // The handler is bound to the main looper, so callbacks run on the main thread whichever
        // thread calls send.
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            BeanWorldRequestBean<T> reply = null;
            // Any exception leaves reply null and ends in onFailure(-1). That includes failing to
            // connect, a failing HTTP status when the body is read, and a parse error.
            try {
                reply = new Gson().fromJson(post(url, params), replyType);
            } catch (Exception e) {
                PrintLog.printDebug("HttpRequest", "request failed: " + e);
            }
            // Copied into a final local so the posted lambda can capture it.
            final BeanWorldRequestBean<T> result = reply;
            main.post(() -> {
                if (result == null) {
                    callback.onFailure(-1);
                } else if (result.getCode() == 200) {
                    callback.onSuccess(result.getData());
                } else {
                    callback.onFailure(result.getCode());
                }
            });
        }).start();
    }

    private static String post(String url, Map<String, String> params) throws Exception {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Entries with a null value are left out, and '&' goes before every pair but the
            // first. So {a=1, b=x y} becomes a=1&b=x+y, in the map's iteration order.
            if (entry.getValue() != null) {
                body.append(body.length() == 0 ? "" : "&").append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                        .append('=').append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            }
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // The whole reply body is read as UTF-8 text and handed to Gson.
        return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }
}

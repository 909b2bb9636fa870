package com.nb.level.zanbala.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Dispatcher;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 网络请求
 * <p>
 * Every request runs on OkHttp's threads. onStart runs on the caller's thread before the request
 * is sent; every other callback is posted to the main thread, so it never runs inside the call
 * that started the request.
 * <p>
 * post, get, FileSend and FileSend2 give onSuccess only a body whose JSON "state" is true; any
 * other body goes to onError as it is, because screens compare it as a string. post2, post3,
 * post4, get2 and postJson give onSuccess every HTTP 200 body, state false included. A network
 * failure or a status other than 200 reaches onError as NETWORK_ERROR, which callers parse with
 * Gson.
 * <p>
 * When the JVM system property "zanbala.server" is set (for example http://127.0.0.1:8080), every
 * request goes to that scheme, host and port and keeps its own path and query.
 */
public class OkHttpUtil {
    public static final String TAG = "OkHttpUtil";

    private static final String SERVER_PROPERTY = "zanbala.server";
    private static final String NETWORK_ERROR = "{\"state\":false,\"msg\":\"网络连接失败\"}";
    private static final String FILE_PART = "file[]";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    // One client for the whole app. Its threads are daemons so that they never keep the JVM alive.
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .dispatcher(new Dispatcher(new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60, TimeUnit.SECONDS,
                    new SynchronousQueue<Runnable>(), new ThreadFactory() {
                @Override
                public Thread newThread(Runnable runnable) {
                    Thread thread = new Thread(runnable, "OkHttp Dispatcher");
                    thread.setDaemon(true);
                    return thread;
                }
            })))
            .build();

    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * context may be null (getActivity() of a detached fragment); it is not needed to send.
     */
    public OkHttpUtil(Context context) {
    }

    public void get(String url, final HttpCallback callback) {
        callback.onStart();
        send(new Request.Builder().get(), url, true, callback);
    }

    public void get2(String url, final HttpCallback2 callback) {
        callback.onStart2();
        send(new Request.Builder().get(), url, new Result() {
            @Override
            public void success(String data) throws JSONException {
                callback.onSuccess2(data);
            }

            @Override
            public void error(String msg) {
                callback.onError2(msg);
            }
        });
    }

    public void post(String url, Map<String, Object> params, HttpCallback callback) {
        callback.onStart();
        send(new Request.Builder().post(form(params)), url, true, callback);
    }

    public void post2(String url, Map<String, Object> params, final HttpCallback2 callback) {
        callback.onStart2();
        send(new Request.Builder().post(form(params)), url, new Result() {
            @Override
            public void success(String data) throws JSONException {
                callback.onSuccess2(data);
            }

            @Override
            public void error(String msg) {
                callback.onError2(msg);
            }
        });
    }

    public void post3(String url, Map<String, Object> params, final HttpCallback3 callback) {
        callback.onStart3();
        send(new Request.Builder().post(form(params)), url, new Result() {
            @Override
            public void success(String data) throws JSONException {
                callback.onSuccess3(data);
            }

            @Override
            public void error(String msg) {
                callback.onError3(msg);
            }
        });
    }

    public void post4(String url, Map<String, Object> params, HttpCallback callback) {
        callback.onStart();
        send(new Request.Builder().post(form(params)), url, false, callback);
    }

    public void postJson(String url, String json, HttpCallback callback) {
        callback.onStart();
        send(new Request.Builder().post(RequestBody.create(JSON, json)), url, false, callback);
    }

    /**
     * Multipart upload: the params, then each file as a "file[]" part named after the file.
     */
    public void FileSend(List<String> paths, Map<String, Object> params, String url, HttpCallback callback) {
        callback.onStart();
        MultipartBody.Builder builder = multipart(params);
        if (paths != null) {
            for (String path : paths) {
                addFile(builder, path);
            }
        }
        send(new Request.Builder().post(builder.build()), url, true, callback);
    }

    /**
     * Same as FileSend for a single file.
     */
    public void FileSend2(String path, Map<String, Object> params, String url, HttpCallback callback) {
        callback.onStart();
        MultipartBody.Builder builder = multipart(params);
        addFile(builder, path);
        send(new Request.Builder().post(builder.build()), url, true, callback);
    }

    // Values may be String, int or boolean and are sent as String.valueOf; null values are left out.
    private static FormBody form(Map<String, Object> params) {
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    builder.add(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        return builder.build();
    }

    private static MultipartBody.Builder multipart(Map<String, Object> params) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    builder.addFormDataPart(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        return builder;
    }

    private static void addFile(MultipartBody.Builder builder, String path) {
        if (path == null) {
            return;
        }
        File file = new File(path);
        String type = URLConnection.guessContentTypeFromName(file.getName());
        MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
        builder.addFormDataPart(FILE_PART, file.getName(), RequestBody.create(mediaType, file));
    }

    /**
     * Parses the URL leniently (unencoded Chinese, spaces and "null" in the query are encoded, not
     * rejected) and points it at the "zanbala.server" address when that property is set. Returns
     * null when the URL cannot be parsed.
     */
    private static HttpUrl target(String url) {
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        String server = System.getProperty(SERVER_PROPERTY);
        if (httpUrl == null || server == null || server.length() == 0) {
            return httpUrl;
        }
        HttpUrl serverUrl = HttpUrl.parse(server);
        if (serverUrl == null) {
            Log.e(TAG, "bad " + SERVER_PROPERTY + ": " + server);
            return httpUrl;
        }
        return httpUrl.newBuilder()
                .scheme(serverUrl.scheme())
                .host(serverUrl.host())
                .port(serverUrl.port())
                .build();
    }

    private void send(Request.Builder builder, String url, final boolean stateOnly, final HttpCallback callback) {
        send(builder, url, new Result() {
            @Override
            public void success(String data) throws JSONException {
                callback.onSuccess(data);
            }

            @Override
            public void error(String msg) {
                callback.onError(msg);
            }

            @Override
            boolean accepts(String body) {
                return !stateOnly || isStateTrue(body);
            }
        });
    }

    private void send(Request.Builder builder, String url, final Result result) {
        HttpUrl httpUrl = target(url);
        if (httpUrl == null) {
            Log.e(TAG, "bad url: " + url);
            deliver(result, false, NETWORK_ERROR);
            return;
        }
        client.newCall(builder.url(httpUrl).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "request failed: " + call.request().url().encodedPath(), e);
                deliver(result, false, NETWORK_ERROR);
            }

            @Override
            public void onResponse(Call call, Response response) {
                String body;
                try {
                    if (response.code() != 200) {
                        Log.e(TAG, "HTTP " + response.code() + ": " + call.request().url().encodedPath());
                        deliver(result, false, NETWORK_ERROR);
                        return;
                    }
                    body = response.body().string();
                } catch (IOException e) {
                    Log.e(TAG, "reading the response failed", e);
                    deliver(result, false, NETWORK_ERROR);
                    return;
                } finally {
                    response.close();
                }
                deliver(result, result.accepts(body), body);
            }
        });
    }

    private void deliver(final Result result, final boolean success, final String body) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!success) {
                    result.error(body);
                    return;
                }
                try {
                    result.success(body);
                } catch (JSONException e) {
                    Log.e(TAG, "onSuccess failed", e);
                }
            }
        });
    }

    private static boolean isStateTrue(String body) {
        try {
            return new JSONObject(body).optBoolean("state", false);
        } catch (JSONException e) {
            return false;
        }
    }

    /**
     * Which callback of the three kinds a finished request reaches.
     */
    private abstract static class Result {
        abstract void success(String data) throws JSONException;

        abstract void error(String msg);

        boolean accepts(String body) {
            return true;
        }
    }

    public abstract static class HttpCallback {
        public abstract void onStart();

        public abstract void onSuccess(String data) throws JSONException;

        public abstract void onError(String msg);
    }

    public abstract static class HttpCallback2 {
        public abstract void onStart2();

        public abstract void onSuccess2(String data) throws JSONException;

        public abstract void onError2(String msg);
    }

    public abstract static class HttpCallback3 {
        public abstract void onStart3();

        public abstract void onSuccess3(String data) throws JSONException;

        public abstract void onError3(String msg);
    }
}

// Stand-in for the ByteDance content SDK's drama service: lists, history and watch records kept by the backend stand-in.
package com.bytedance.sdk.dp;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import backend.Backend;

final class DPDramaSource {
    private static final Executor IO = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r);
        t.setDaemon(true);
        return t;
    });

    /** Answers on the main thread; an unreachable service or a refused request reaches onError. */
    static void request(String path, String form, IDPWidgetFactory.DramaCallback callback) {
        IO.execute(() -> {
            Runnable answer;
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(Backend.INSTANCE.start() + path).openConnection();
                c.setDoOutput(true);
                c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
                JsonElement body;
                try (Reader r = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
                    body = JsonParser.parseReader(r);
                }
                int code = body.getAsJsonObject().get("code").getAsInt();
                if (code != 0) {
                    answer = () -> callback.onError(code, body.getAsJsonObject().get("msg").getAsString());
                } else {
                    List<DPDrama> list = new Gson().fromJson(body.getAsJsonObject().get("data"), new TypeToken<List<DPDrama>>() { }.getType());
                    answer = () -> callback.onSuccess(list);
                }
            } catch (Exception e) {
                answer = () -> callback.onError(-1, String.valueOf(e.getMessage()));
            }
            new Handler(Looper.getMainLooper()).post(answer);
        });
    }
}

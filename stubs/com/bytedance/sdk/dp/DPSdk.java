// Stand-in for the ByteDance content SDK's entry point: init, and a factory whose draw feed reads the backend stand-in.
package com.bytedance.sdk.dp;

import android.content.Context;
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
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

import backend.Backend;

public final class DPSdk {
    public interface InitListener {
        void onInitComplete(boolean success);
    }

    static class Item {
        long group_id;
        String title;
        List<String> options;
        int answer;
        Integer is_cap;
        int mode = -1;
        long duration;
    }

    private static final Executor IO = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r);
        t.setDaemon(true);
        return t;
    });
    private static boolean initSuccess;

    private static final IDPWidgetFactory FACTORY = new IDPWidgetFactory() {
        @Override
        public IDPWidget createDraw(DPWidgetDrawParams params) {
            return new DPDrawFragment(params);
        }
    };

    /** An empty app id fails, as a bad configuration does. */
    public static void init(Context context, String appId, InitListener listener) {
        initSuccess = appId != null && !appId.isEmpty();
        if (listener != null) {
            listener.onInitComplete(initSuccess);
        }
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static IDPWidgetFactory factory() {
        return FACTORY;
    }

    static void feed(int page, Consumer<List<Item>> done) {
        post("dp/quiz/feed", "page=" + page, data -> done.accept(data == null || data.isJsonNull()
                ? new ArrayList<>() : new Gson().fromJson(data, new TypeToken<List<Item>>() { }.getType())));
    }

    static void report(long groupId, int answer) {
        post("dp/quiz/report", "group_id=" + groupId + "&answer=" + answer, data -> { });
    }

    private static void post(String path, String form, Consumer<JsonElement> done) {
        IO.execute(() -> {
            JsonElement data = null;
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(Backend.INSTANCE.start() + path).openConnection();
                c.setDoOutput(true);
                c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
                try (Reader r = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
                    data = JsonParser.parseReader(r).getAsJsonObject().get("data");
                }
            } catch (Exception ignored) {
            }
            JsonElement answer = data;
            new Handler(Looper.getMainLooper()).post(() -> done.accept(answer));
        });
    }
}

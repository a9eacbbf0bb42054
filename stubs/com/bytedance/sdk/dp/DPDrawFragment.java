// Stand-in for the ByteDance content SDK's draw feed: one item at a time from the backend stand-in, a swipe or
// setCurrentPage moves on, each "video" completes (and loops) after its duration.
package com.bytedance.sdk.dp;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DPDrawFragment extends Fragment implements IDPWidget {
    private final DPWidgetDrawParams params;
    private final List<DPSdk.Item> items = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private FrameLayout root;
    private int current = -1;
    private int pages;
    private boolean loading;
    private Runnable completion;

    public DPDrawFragment() {
        this(DPWidgetDrawParams.obtain());
    }

    DPDrawFragment(DPWidgetDrawParams params) {
        this.params = params;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = new FrameLayout(inflater.getContext());
        GestureDetector swipe = new GestureDetector(root.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                setCurrentPage(current + (velocityY < 0 ? 1 : -1));
                return true;
            }
        });
        root.setOnTouchListener((v, e) -> swipe.onTouchEvent(e));
        load();
        return root;
    }

    private void load() {
        if (loading) {
            return;
        }
        loading = true;
        DPSdk.feed(pages + 1, list -> {
            loading = false;
            if (!list.isEmpty()) {
                pages++;
                items.addAll(list);
            }
            if (current < 0) {
                setCurrentPage(0);
            }
        });
    }

    @Override
    public void setCurrentPage(int position) {
        if (root == null || position < 0 || position >= items.size()) {
            return;
        }
        current = position;
        if (position == items.size() - 1) {
            load();
        }
        DPSdk.Item item = items.get(position);
        Map<String, Object> feed = new HashMap<>();
        feed.put("group_id", item.group_id);
        feed.put("is_cap", item.is_cap);
        root.removeAllViews();
        TextView video = new TextView(root.getContext());
        video.setText(item.title);
        root.addView(video);
        handler.removeCallbacks(completion);
        IDPDrawListener listener = params.listener;
        if (listener == null) {
            return;
        }
        View quiz = params.quizMode == 1 ? listener.onCreateQuizView(root) : null;
        if (quiz != null) {
            root.addView(quiz);
            listener.onQuizBindData(quiz, item.options, item.answer, item.mode, result -> {
                item.mode = result;
                DPSdk.report(item.group_id, result);
            }, feed);
        }
        listener.onDPPageChange(position);
        listener.onDPPageChange(position, feed);
        completion = new Runnable() {
            @Override
            public void run() {
                listener.onDPVideoCompletion(feed);
                if (completion == this) {
                    handler.postDelayed(this, item.duration);
                }
            }
        };
        handler.postDelayed(completion, item.duration);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        handler.removeCallbacks(completion);
        root = null;
    }
}

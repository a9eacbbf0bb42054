// Stand-in for the ByteDance content SDK's draw feed listener.
package com.bytedance.sdk.dp;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

public abstract class IDPDrawListener {
    public View onCreateQuizView(ViewGroup container) {
        return null;
    }

    public void onQuizBindData(View view, List<String> options, int answer, int mode, IDPQuizHandler handler,
                               Map<String, Object> feedParams) {
    }

    public void onDPPageChange(int position) {
    }

    public void onDPPageChange(int position, Map<String, Object> params) {
    }

    public void onDPVideoCompletion(Map<String, Object> params) {
    }
}

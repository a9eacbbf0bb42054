// Stand-in for the ByteDance content SDK's drama player: shows the episode and records it as watched.
package com.bytedance.sdk.dp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

public class DPDramaDetailWidget extends Fragment implements IDPWidget {
    private final DPWidgetDramaDetailParams params;

    public DPDramaDetailWidget() {
        this(DPWidgetDramaDetailParams.obtain());
    }

    DPDramaDetailWidget(DPWidgetDramaDetailParams params) {
        this.params = params;
    }

    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public void setCurrentPage(int position) {
        params.index = position + 1;
        DPDramaSource.request("dp/drama/watch", "id=" + params.id + "&index=" + params.index, new IDPWidgetFactory.DramaCallback() {
            @Override
            public void onError(int code, String msg) {
            }

            @Override
            public void onSuccess(java.util.List<DPDrama> list) {
                if (getView() != null && !list.isEmpty()) {
                    ((TextView) getView()).setText(list.get(0).title + " 第" + params.index + "集");
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new TextView(inflater.getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        setCurrentPage(params.index - 1);
    }
}

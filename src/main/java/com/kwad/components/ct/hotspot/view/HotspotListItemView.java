package com.kwad.components.ct.hotspot.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kwad.components.ct.response.model.hotspot.HotspotInfo;
import com.kwad.sdk.R;
import com.kwad.sdk.widget.VisibleListener;

/**
 * One row of the hotspot list: rank badge and topic name. A marked row shows as selected, and
 * the VisibleListener hears each time the row is attached to the window.
 */
public class HotspotListItemView extends LinearLayout {
    private TextView mRankView;
    private TextView mNameView;
    private VisibleListener mVisibleListener;

    public HotspotListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mRankView = findViewById(R.id.ksad_hot_rank);
        mNameView = findViewById(R.id.ksad_hot_name);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mVisibleListener != null) {
            mVisibleListener.onVisible(this);
        }
    }

    public void bindData(HotspotInfo info, boolean marked) {
        mRankView.setText(String.valueOf(info.rank));
        mNameView.setText(info.name);
        setSelected(marked);
    }

    public void setVisibleListener(VisibleListener listener) {
        mVisibleListener = listener;
    }

    public void setRankVisible(boolean visible) {
        mRankView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}

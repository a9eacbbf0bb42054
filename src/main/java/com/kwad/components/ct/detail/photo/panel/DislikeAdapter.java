/*
 * Copies the given reasons into its own list and keeps the selected index in mSelected. Each
 * chip's click handler toggles that index, sets the selected state on every child of the parent by
 * position, then calls notifyChanged.
 */
package com.kwad.components.ct.detail.photo.panel;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.kwad.components.ct.detail.photo.widget.FlowLayout;
import com.kwad.components.ct.response.model.home.ReportInfo;
import com.kwad.sdk.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One chip per report reason. At most one reason is selected; tapping the selected chip again
 * clears the selection. Every change is reported through the OnChangedListener.
 */
final class DislikeAdapter extends FlowLayout.Adapter {
    private final Context mContext;
    private final List<ReportInfo> mReports = new ArrayList<>();
    /**
     * -1 means no selection; any other value indexes mReports.
     */
    private int mSelected = -1;

    DislikeAdapter(Context context, List<ReportInfo> reports) {
        mContext = context;
        if (reports != null) {
            // A null list gives zero chips.
            mReports.addAll(reports);
        }
    }

    @Override
    public int getCount() {
        return mReports.size();
    }

    @Override
    public View getView(final FlowLayout parent, final int position) {
        TextView chip = new TextView(mContext);
        chip.setText(mReports.get(position).content);
        chip.setPadding(24, 12, 24, 12);
        chip.setBackgroundResource(R.drawable.ksad_report_chip_bg);
        chip.setOnClickListener(v -> {
            // Example: with chip 2 selected, tapping chip 2 gives -1 and tapping chip 0 gives 0.
            mSelected = mSelected == position ? -1 : position;
            for (int i = 0; i < parent.getChildCount(); i++) {
                // Child i is taken to be chip i, which holds while the parent's children are
                // exactly this adapter's chips in order.
                parent.getChildAt(i).setSelected(i == mSelected);
            }
            notifyChanged();
        });
        return chip;
    }

    ReportInfo getSelectedReport() {
        return mSelected < 0 ? null : mReports.get(mSelected);
    }

    /**
     * Empties the list and the selection without calling notifyChanged.
     */
    void clear() {
        mReports.clear();
        mSelected = -1;
    }
}

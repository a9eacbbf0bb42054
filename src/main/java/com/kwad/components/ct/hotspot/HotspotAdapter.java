/*
 * Shows a copied list of hotspots as inflated list-item rows and forwards row clicks and row
 * visibility events, with the matching item, to an optional ItemClickListener. The adapter
 * registers itself as each row's click and visible listener and maps the row view back to its
 * position through the RecyclerView. An optional selected hotspot marks the row with the same
 * trendId as selected and hides rank numbers on newly created rows. resetItemViews turns ranks
 * back on for rows currently attached.
 */
package com.kwad.components.ct.hotspot;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.kwad.components.ct.hotspot.view.HotspotListItemView;
import com.kwad.components.ct.response.model.hotspot.HotspotInfo;
import com.kwad.sdk.R;
import com.kwad.sdk.view.inflate.ViewInflater;
import com.kwad.sdk.widget.VisibleListener;

import java.util.ArrayList;
import java.util.List;

public final class HotspotAdapter extends RecyclerView.Adapter
        implements View.OnClickListener, VisibleListener {

    private final RecyclerView recyclerView;
    private final Context mContext;
    @Nullable
    private final HotspotInfo selectedHotspot;
    private final List<HotspotInfo> hotspotItems = new ArrayList<>();
    @Nullable
    private ItemClickListener itemClickListener;

    public HotspotAdapter(RecyclerView recyclerView, @NonNull List<HotspotInfo> hotspotItems,
                          @Nullable HotspotInfo selectedHotspot) {
        this.recyclerView = recyclerView;
        mContext = recyclerView.getContext();
        this.selectedHotspot = selectedHotspot;
        // The items are copied into the adapter's own list, so later changes to the caller's list
        // are not seen here.
        this.hotspotItems.addAll(hotspotItems);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemView(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((HotspotViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return hotspotItems.size();
    }

    public void setItemClickListener(@Nullable ItemClickListener clickListener) {
        itemClickListener = clickListener;
    }

    private void bindItem(HotspotViewHolder holder, int position) {
        HotspotInfo hotspotInfo = hotspotItems.get(position);
        HotspotListItemView itemView = holder.listItemView;
        // A row is selected only when a selection exists and its trendId equals that row's; for
        // example, a selection with trendId 7 marks just the row whose trendId is 7.
        itemView.bindData(hotspotInfo, selectedHotspot != null && selectedHotspot.trendId == hotspotInfo.trendId);
    }

    private HotspotViewHolder createItemView(ViewGroup parent) {
        HotspotListItemView itemView = (HotspotListItemView) ViewInflater.inflate(
                parent, R.layout.ksad_hot_list_item, false);
        itemView.setVisibleListener(this);
        itemView.setOnClickListener(this);
        // This adapter sets rank visibility only at creation and in resetItemViews, not in
        // bindItem, so a recycled row keeps whatever it was last given.
        itemView.setRankVisible(selectedHotspot == null);
        return new HotspotViewHolder(itemView);
    }

    public void resetItemViews() {
        if (recyclerView != null) {
            // Only children attached right now are reached; rows created afterwards still hide the
            // rank while a selection is set.
            for (int i = 0; i < recyclerView.getChildCount(); i++) {
                View child = recyclerView.getChildAt(i);
                HotspotViewHolder viewHolder = (HotspotViewHolder) recyclerView.getChildViewHolder(child);
                viewHolder.listItemView.setRankVisible(true);
            }
        }
    }

    @Override
    public void onVisible(View itemView) {
        // Assumes the view has a resolved adapter position, since the result indexes the list
        // directly.
        int position = recyclerView.getChildAdapterPosition(itemView);
        HotspotInfo hotspotInfo = hotspotItems.get(position);
        if (itemClickListener != null) {
            itemClickListener.onHotspotShow(hotspotInfo);
        }
    }

    @Override
    public void onClick(View v) {
        int position = recyclerView.getChildAdapterPosition(v);
        HotspotInfo trendInfo = hotspotItems.get(position);
        if (itemClickListener != null) {
            itemClickListener.onHotspotClick(v, trendInfo, position);
        }
    }

    protected static final class HotspotViewHolder extends RecyclerView.ViewHolder {
        private final HotspotListItemView listItemView;

        public HotspotViewHolder(HotspotListItemView itemView) {
            super(itemView);
            listItemView = itemView;
        }
    }
}

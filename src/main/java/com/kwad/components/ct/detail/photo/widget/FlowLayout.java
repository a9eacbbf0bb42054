/*
 * A ViewGroup that takes its children from an Adapter and lays them out in wrapping rows.
 * onMeasure and onLayout both run the same flow pass. The first only totals the height and the
 * second places each child, so both see the same row breaks when the width is the same.
 */
package com.kwad.components.ct.detail.photo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays out the adapter's views left to right, starting a new row when one does not fit.
 */
public class FlowLayout extends ViewGroup {

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Clears every current child, then adds one view per position in order, so nothing from an
     * earlier adapter remains.
     */
    public void setAdapter(Adapter adapter) {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(this, i));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured first because flow reads their measured sizes.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        // With no width limit every child fits on a single row.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec);
        // Padding is taken off the width for the pass and added back onto the height.
        int height = flow(width - getPaddingLeft() - getPaddingRight(), false) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Places the children against the width the layout actually received, minus padding.
        flow(r - l - getPaddingLeft() - getPaddingRight(), true);
    }

    /**
     * Walks the children in order and starts a new row when the next one would pass maxWidth, then
     * returns the height of all rows. Example: with maxWidth 100, widths 60, 50, 30 and heights
     * 20, 30, 10, the first child goes at (0,0), the second wraps to (0,20), the third fits at
     * (50,20), and the result is 20 + 30 = 50.
     */
    private int flow(int maxWidth, boolean place) {
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Because of the x > 0 guard, a child wider than maxWidth starts a row of its own and
            // overflows it rather than leaving an empty row above it.
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += rowHeight;
                rowHeight = 0;
            }
            if (place) {
                child.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + w, getPaddingTop() + y + h);
            }
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
        // With no children this is 0.
        return y + rowHeight;
    }

    /**
     * Supplies the count and the views by position. notifyChanged goes to the one listener set
     * last and does nothing when none is set.
     */
    public abstract static class Adapter {
        private OnChangedListener mListener;

        public abstract int getCount();

        public abstract View getView(FlowLayout parent, int position);

        public void setOnChangedListener(OnChangedListener listener) {
            mListener = listener;
        }

        protected void notifyChanged() {
            if (mListener != null) {
                mListener.onChanged();
            }
        }

        public interface OnChangedListener {
            void onChanged();
        }
    }
}

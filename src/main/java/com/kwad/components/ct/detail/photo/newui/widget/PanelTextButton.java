/*
 * A vertical, centered LinearLayout holding an ImageView above a TextView, both made in the
 * constructor. The setters forward to those children, so icon and label can change at any time.
 */
package com.kwad.components.ct.detail.photo.newui.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * An option of the bottom panel: an icon above a label.
 */
public class PanelTextButton extends LinearLayout {
    private final ImageView mImage;
    private final TextView mText;

    public PanelTextButton(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        mImage = new ImageView(context);
        mText = new TextView(context);
        // The image is added first, so it sits above the label.
        addView(mImage);
        addView(mText);
    }

    public void setButtonImageResource(int resId) {
        mImage.setImageResource(resId);
    }

    public void setButtonText(CharSequence text) {
        mText.setText(text);
    }
}

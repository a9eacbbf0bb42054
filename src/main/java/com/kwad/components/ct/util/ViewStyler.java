/*
 * Static helpers that apply resource ids to views. Backgrounds and images pass the id straight
 * through. Text colour first resolves the colour resource through the view's context, because
 * setTextColor takes a colour value, not an id.
 */
package com.kwad.components.ct.util;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public final class ViewStyler {
    public static void setLayoutBackground(View view, int colorRes) {
        view.setBackgroundResource(colorRes);
    }

    /**
     * This makes the same call as setLayoutBackground; the two differ only in name.
     */
    public static void setButtonBackground(View view, int colorRes) {
        view.setBackgroundResource(colorRes);
    }

    public static void setTextColor(TextView view, int colorRes) {
        view.setTextColor(ContextCompat.getColor(view.getContext(), colorRes));
    }

    public static void setImage(ImageView view, int drawableRes) {
        view.setImageResource(drawableRes);
    }
}

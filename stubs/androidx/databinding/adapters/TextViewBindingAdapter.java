// Stand-in for androidx.databinding:databinding-adapters TextViewBindingAdapter (not served here).
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {
    public static void setText(TextView view, CharSequence text) {
        // Only characters are compared, so a Spanned that differs just in its spans is not set;
        // the library sets it when equals differs.
        if (!TextUtils.equals(text, view.getText())) {
            view.setText(text);
        }
    }
}

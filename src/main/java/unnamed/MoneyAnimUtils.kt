/*
 * Animates a copy of an icon across the activity's content layer toward an anchor view, then
 * pulses a text view; the copy is added for the animation and removed when it ends.
 */
package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

object MoneyAnimUtils {
    /**
     * Flies a copy of icon from where it sits to anchor over interval seconds, in the activity's
     * content layer, then removes the copy and gives target a short pulse.
     */
    fun play(icon: View, target: TextView, activity: Activity, anchor: View, interval: Float) {
        // Without a content layer there is nowhere to draw the copy, so nothing plays.
        val layer = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        val from = IntArray(2).also { icon.getLocationInWindow(it) }
        val to = IntArray(2).also { anchor.getLocationInWindow(it) }
        // Both window positions minus the layer's own position give coordinates inside the layer,
        // where the copy's x and y are measured; an icon at 300,500 with the layer at 0,80 starts
        // at 300,420.
        val base = IntArray(2).also { layer.getLocationInWindow(it) }
        val copy = ImageView(activity).apply {
            if (icon is ImageView) setImageDrawable(icon.drawable)
            x = (from[0] - base[0]).toFloat()
            y = (from[1] - base[1]).toFloat()
        }
        // A zero width or height, as for an icon not yet laid out, is raised to one pixel so the
        // copy still gets a size.
        layer.addView(copy, FrameLayout.LayoutParams(icon.width.coerceAtLeast(1), icon.height.coerceAtLeast(1)))
        copy.animate().x((to[0] - base[0]).toFloat()).y((to[1] - base[1]).toFloat())
            .setDuration((interval * 1000).toLong())
            .setListener(object : AnimatorListenerAdapter() {
                // Removing the copy first leaves no stray view behind; the pulse grows to 1.1 for
                // 100 ms, then shrinks back over another 100 ms.
                override fun onAnimationEnd(animation: Animator) {
                    layer.removeView(copy)
                    target.animate().scaleX(1.1f).scaleY(1.1f).setDuration(100)
                        .withEndAction { target.animate().scaleX(1f).scaleY(1f).setDuration(100) }
                }
            })
    }
}

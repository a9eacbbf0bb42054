/*
 * Builds one 300 ms linear fade that takes a view from startAlpha, zero by default, up to fully
 * opaque.
 */
package unnamed

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * description ： 渐显效果
 */
class FadeAnimation(private val startAlpha: Float=0f) : AnimationFactory {
    override fun createAnimators(view: View): Array<out Animator> {
        //透明度渐变
        val alpha = ObjectAnimator.ofFloat(view, "alpha", startAlpha, 1f).apply {
            duration = 300
            interpolator = LinearInterpolator()
        }
        return arrayOf<Animator>(alpha)
    }
}

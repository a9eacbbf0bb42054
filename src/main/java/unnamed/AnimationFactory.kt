/*
 * Supplies the animators to run on a given view.
 */
package unnamed

import android.animation.Animator
import android.view.View

interface AnimationFactory {
    fun createAnimators(view: View): Array<out Animator>
}

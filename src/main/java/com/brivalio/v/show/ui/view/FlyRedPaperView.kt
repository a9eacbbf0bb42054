/*
 * Animates red squares from the centre of a reward view to target icons, all positioned inside one
 * FrameLayout. fly turns window coordinates into container coordinates, adds one 24dp square per
 * packet, staggers their starts and removes each square when it lands. The caller's listener goes
 * on an outer set that plays all of them together. The two subclasses format their reward text and
 * pick the targets.
 */
package com.brivalio.v.show.ui.view

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView

/** A reward card whose red packets fly from its centre to the top bar's icons. */
abstract class FlyRedPaperView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    protected fun fly(count: Int, targets: List<View>, container: FrameLayout, listener: Animator.AnimatorListener) {
        val base = IntArray(2).also { container.getLocationInWindow(it) }
        val from = IntArray(2).also { getLocationInWindow(it) }
        // Subtracting the container's window position gives coordinates relative to the container,
        // where the packets are placed. Adding half the width and height starts them at this
        // view's centre.
        val startX = (from[0] - base[0] + width / 2).toFloat()
        val startY = (from[1] - base[1] + height / 2).toFloat()
        val size = (24 * resources.displayMetrics.density).toInt()
        // Targets repeat in turn: five packets over two targets go to targets 0, 1, 0, 1, 0.
        // targets must not be empty when count is above zero, because i % targets.size divides by
        // its size.
        val animators = (0 until count).map { i ->
            val target = targets[i % targets.size]
            val to = IntArray(2).also { target.getLocationInWindow(it) }
            val packet = ImageView(context).apply { setBackgroundColor(Color.RED) }
            container.addView(packet, FrameLayout.LayoutParams(size, size))
            AnimatorSet().apply {
                playTogether(
                    ObjectAnimator.ofFloat(packet, View.X, startX, (to[0] - base[0]).toFloat()),
                    ObjectAnimator.ofFloat(packet, View.Y, startY, (to[1] - base[1]).toFloat())
                )
                // Each packet starts 80 ms after the one before, so five packets finish at 4 × 80
                // + 500 = 820 ms.
                startDelay = i * 80L
                duration = 500
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}
                    override fun onAnimationEnd(animation: Animator) = container.removeView(packet)
                    override fun onAnimationCancel(animation: Animator) {}
                    override fun onAnimationRepeat(animation: Animator) {}
                })
            }
        }
        AnimatorSet().apply {
            playTogether(animators)
            addListener(listener)
            start()
        }
    }
}

class RewardFbView(context: Context, attrs: AttributeSet?) : FlyRedPaperView(context, attrs) {
    fun setData(money: Int, yuanbao: Int) {
        text = "+${money}金币 +${yuanbao}元宝"
    }

    /**
     * Alternates between the gold and yb icons, starting with goldTarget.
     */
    fun playFlyAnim(count: Int, goldTarget: ImageView, ybTarget: ImageView, container: FrameLayout, listener: Animator.AnimatorListener) =
        fly(count, listOf(goldTarget, ybTarget), container, listener)
}

class RewardSmallRedPaperView(context: Context, attrs: AttributeSet?) : FlyRedPaperView(context, attrs) {
    fun setData(money: Double, gold: String) {
        text = "+${money}元 $gold"
    }

    fun playFlyAnim(count: Int, target: ImageView, container: FrameLayout, listener: Animator.AnimatorListener) =
        fly(count, listOf(target), container, listener)
}

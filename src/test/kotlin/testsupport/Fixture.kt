/*
 * Test helpers that restart Backend with fresh state and point ApiClient at it, host a fragment in
 * a real BaseReplaceFragmentActivity, send a synthetic vertical drag to a view and drive the main
 * looper. After host or any request, tests call idle or waitUntil before asserting, because posted
 * work only runs while the looper is driven.
 */
package testsupport

import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import backend.Backend
import com.garrilix.common.network.ApiClient
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

class Hosted<F : Fragment>(val controller: ActivityController<BaseReplaceFragmentActivity>, val fragment: F)

/** Backend on 127.0.0.1 with fresh state, fragments hosted through BaseReplaceFragmentActivity.start. */
object Fixture {

    fun backend(): String {
        Backend.reset()
        return Backend.start().also { ApiClient.baseUrl = it }
    }

    @Suppress("UNCHECKED_CAST")
    fun <F : Fragment> host(fragment: F, bundle: Bundle? = null): Hosted<F> {
        val starter = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java).setup().get()
        BaseReplaceFragmentActivity.start(fragment, starter, bundle)
        // Robolectric only records the intent that start fires, so a second controller creates the
        // hosting activity from that recorded intent.
        val controller = Robolectric.buildActivity(
            BaseReplaceFragmentActivity::class.java, shadowOf(starter).nextStartedActivity
        ).setup()
        idle()
        return Hosted(controller, controller.get().supportFragmentManager.findFragmentById(android.R.id.content) as F)
    }

    /** A finger put down mid-view, moved dy pixels in 20 steps and lifted. */
    fun drag(v: View, dy: Float) {
        val t = SystemClock.uptimeMillis()
        val x = v.width / 2f
        val y = v.height / 2f
        // Step n is sent at t + 10n ms with y moved by dy × n / 20, so dy = 200 gives +10 px at
        // step 1 and +200 px at step 20; x stays fixed.
        fun send(action: Int, step: Int) = v.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 10, action, x, y + dy * step / 20, 0))
        send(MotionEvent.ACTION_DOWN, 0)
        (1..20).forEach { send(MotionEvent.ACTION_MOVE, it) }
        send(MotionEvent.ACTION_UP, 20)
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Runs the main looper, its clock moving 10 ms a step (animations, delayed posts), until cond
     * holds (HTTP answers arrive on it); fails after 5 s.
     */
    fun waitUntil(cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (cond()) return
            // The 5 s limit runs on the wall clock, not on the looper clock that idleFor advances.
            if (System.currentTimeMillis() > end) throw AssertionError("condition not met in 5 s")
            Thread.sleep(10)
        }
    }
}

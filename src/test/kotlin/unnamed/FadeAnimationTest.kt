package unnamed

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FadeAnimationTest {

    @Test
    fun fadesLinearlyToOpaqueIn300ms() {
        val view = View(ApplicationProvider.getApplicationContext())
        val fade = FadeAnimation(0.4f).createAnimators(view).single() as ObjectAnimator
        assertEquals(300L, fade.duration)
        assertTrue(fade.interpolator is LinearInterpolator)
        val alphas = listOf(0f, 0.5f, 1f).map { fade.setCurrentFraction(it); view.alpha }
        assertEquals(listOf(0.4f, 0.7f, 1f), alphas.map { Math.round(it * 100) / 100f })
        (FadeAnimation().createAnimators(view).single() as ObjectAnimator).setCurrentFraction(0f)
        assertEquals(0f, view.alpha)
    }
}

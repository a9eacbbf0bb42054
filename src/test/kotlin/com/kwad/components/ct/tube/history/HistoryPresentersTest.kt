package com.kwad.components.ct.tube.history

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.kwad.components.ct.api.tube.TubeEpisodeHomeParam
import com.kwad.components.ct.response.model.tube.TubeInfo
import com.kwad.components.ct.scene.CtSceneManager
import com.kwad.components.ct.tube.history.base.HistoryPresenterBase
import com.kwad.components.ct.tube.history.detail.HistoryBackPresenter
import com.kwad.components.ct.tube.history.episode.HistoryEpisodePresenter
import com.kwad.components.ct.tube.history.item.base.HistoryEpisodeContext
import com.kwad.components.ct.tube.home.TubeEpisodeHomeLauncher
import com.kwad.sdk.R
import com.kwad.sdk.api.tube.KSTubeParam
import com.kwad.sdk.internal.api.SceneImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HistoryPresentersTest {
    @Test
    fun itemOpensEpisodeHomeAndBackFinishesAndBothReport() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val scene = SceneImpl()
        val sent = CtSceneManager.getInstance().sent
        val item = View(activity)
        val tube = TubeInfo().apply { tubeId = 5 }
        val host = KSTubeParam()
        HistoryEpisodePresenter().apply {
            create(item)
            bind(HistoryEpisodeContext().apply {
                tubeInfo = tube; mSceneImpl = scene
                tubeParam = TubeEpisodeHomeParam().apply { mEntryScene = 3; mKSTubeParam = host }
            })
        }
        item.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(TubeEpisodeHomeLauncher.ACTION, intent.action)
        val param = intent.getSerializableExtra(TubeEpisodeHomeLauncher.KEY_PARAM) as TubeEpisodeHomeParam
        assertEquals(listOf(5L, 3), listOf(param.mTubeInfo.tubeId, param.mEntryScene))
        assertSame(host, param.mKSTubeParam)
        assertEquals(listOf("historyItem", scene, tube), sent.last())

        val page = FrameLayout(activity).apply { addView(ImageView(activity).apply { id = R.id.ksad_history_detail_back }) }
        HistoryBackPresenter().apply {
            create(page)
            bind(HistoryPresenterBase.HistoryContext().apply { mSceneImpl = scene })
        }
        page.findViewById<View>(R.id.ksad_history_detail_back).performClick()
        assertTrue(activity.isFinishing)
        assertEquals(listOf("historyBack", scene), sent.last())
    }
}

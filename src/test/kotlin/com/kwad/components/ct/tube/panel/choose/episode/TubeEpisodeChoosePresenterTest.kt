package com.kwad.components.ct.tube.panel.choose.episode

import android.app.Activity
import android.os.Looper
import android.view.View
import com.kwad.components.ct.response.model.CtAdTemplate
import com.kwad.components.ct.response.model.tube.TubeEpisode
import com.kwad.components.ct.response.model.tube.TubeInfo
import com.kwad.components.ct.scene.CtSceneManager
import com.kwad.components.ct.tube.panel.choose.TubeEpisodeChooseCallback
import com.kwad.components.ct.tube.panel.choose.TubeEpisodeChooseParam
import com.kwad.components.ct.tube.panel.choose.item.base.TubeEpisodeChooseContext
import com.kwad.components.ct.tube.panel.manager.TubeEpisodeChooseManager
import com.kwad.components.ct.tube.slide.lock.TubeSlideLockManager
import com.kwad.sdk.api.tube.KSTubeParam
import com.kwad.sdk.internal.api.SceneImpl
import com.kwad.sdk.lib.paging.SourcePageList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TubeEpisodeChoosePresenterTest {
    @Test
    fun unlockedEpisodeIsChosenAtOnceLockedOneAfterUnlock() {
        val root = View(Robolectric.buildActivity(Activity::class.java).setup().get())
        val chosen = mutableListOf<Pair<List<CtAdTemplate>, TubeEpisode>>()
        TubeEpisodeChooseManager.getInstance().addListener { templates, episode -> chosen += templates to episode }
        val pageTemplates = listOf(CtAdTemplate())
        val scene = SceneImpl()
        val param = TubeEpisodeChooseParam().apply { mKSTubeParam = KSTubeParam(); mNextTubeLockEpisodeNum = 2 }
        val info = TubeInfo().apply { tubeId = 8; episodeNumber = 1 }
        val item = TubeEpisodeChooseContext().apply {
            tubeInfo = CtAdTemplate().apply { tubeInfo = info }
            mSceneImpl = scene
            pageContext = TubeEpisodeChooseContext.PageContext().apply { chooseParam = param }
            pageList = object : SourcePageList<Any, CtAdTemplate>(), TubeEpisodeChooseCallback {
                override fun getTemplates() = pageTemplates
            }
        }
        val presenter = TubeEpisodeChoosePresenter()
        presenter.create(root)
        presenter.bind(item)
        root.performClick()
        assertSame(pageTemplates, chosen.single().first)
        val events = CtSceneManager.getInstance().sent
        assertEquals(listOf("episodeChosen"), events.last())

        info.episodeNumber = 4
        info.locked = true
        presenter.bind(item)
        val eventCount = events.size
        root.performClick()
        assertEquals(1, chosen.size)
        val unlock = TubeSlideLockManager.getInstance().sent.last()
        assertEquals(listOf("unlock", scene), unlock.take(2))
        assertEquals(listOf(param.mKSTubeParam, 2), unlock.drop(3))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(4, 5), chosen[1].first.map { it.tubeInfo.episodeNumber })
        assertSame(unlock[2], chosen[1].second)
        assertFalse(chosen[1].second.locked)
        assertEquals(eventCount + 1, events.size)

        presenter.unbind()
        assertEquals(listOf("release"), TubeSlideLockManager.getInstance().sent.last())
    }
}

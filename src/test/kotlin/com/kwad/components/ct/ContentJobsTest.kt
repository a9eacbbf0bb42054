/*
 * Tests content-component presenters and one adapter, each bound to bare views built in an
 * Activity from activity(). Events are read from the sent lists of the singleton report managers.
 * The hotspot adapter is checked for selection, hidden ranks, and show and click callbacks.
 * AdClickHandler should report a tap only once every link of its item exists. A history item
 * should launch the episode home with its parameters, and its back button should finish the
 * activity. The episode chooser chooses at once or only after an unlock, and the collapse arrow
 * hides a panel fragment while a root tap removes it.
 */
package com.kwad.components.ct

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kwad.components.ct.api.tube.TubeEpisodeHomeParam
import com.kwad.components.ct.horizontal.video.presenter.related.base.RelatedItemContext
import com.kwad.components.ct.report.CtSceneManager as Reports
import com.kwad.components.ct.response.model.CtAdTemplate
import com.kwad.components.ct.response.model.hotspot.HotspotInfo
import com.kwad.components.ct.response.model.tube.TubeEpisode
import com.kwad.components.ct.response.model.tube.TubeInfo
import com.kwad.components.ct.scene.CtSceneManager as Scenes
import com.kwad.components.ct.tube.history.base.HistoryPresenterBase
import com.kwad.components.ct.tube.history.detail.HistoryBackPresenter
import com.kwad.components.ct.tube.history.episode.HistoryEpisodePresenter
import com.kwad.components.ct.tube.history.item.base.HistoryEpisodeContext
import com.kwad.components.ct.tube.home.TubeEpisodeHomeLauncher
import com.kwad.components.ct.tube.panel.base.TubePanelPresenterBase
import com.kwad.components.ct.tube.panel.choose.TubeEpisodeChooseCallback
import com.kwad.components.ct.tube.panel.choose.TubeEpisodeChooseParam
import com.kwad.components.ct.tube.panel.choose.item.base.TubeEpisodeChooseContext
import com.kwad.components.ct.tube.panel.manager.TubeEpisodeChooseManager
import com.kwad.components.ct.tube.slide.lock.TubeSlideLockManager
import com.kwad.sdk.R
import com.kwad.sdk.api.core.fragment.KsFragment
import com.kwad.sdk.api.tube.KSTubeParam
import com.kwad.sdk.internal.api.SceneImpl
import com.kwad.sdk.lib.paging.SourcePageList
import com.kwad.components.ct.hotspot.HotspotAdapter
import com.kwad.components.ct.hotspot.ItemClickListener
import com.kwad.components.ct.horizontal.video.action.click.AdClickHandler
import com.kwad.components.ct.tube.panel.choose.episode.TubeEpisodeChoosePresenter
import com.kwad.components.ct.tube.panel.collapse.TubePanelCollapsePresenter
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ContentJobsTest {
    /**
     * Returns a new Activity driven through setup, so each call gives a separate host.
     */
    private fun activity() = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun marksSelectedRowHidesRanksAndReportsShowsAndClicks() {
        val activity = activity()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(list)
        val items = (1..3).map { HotspotInfo().apply { trendId = it.toLong(); rank = it; name = "t$it" } }
        // The third argument has trendId 2, so the row whose item shares that trendId is selected:
        // row index 1.
        val adapter = HotspotAdapter(list, items, HotspotInfo().apply { trendId = 2 })
        val shown = mutableListOf<HotspotInfo>()
        val clicked = mutableListOf<Pair<HotspotInfo, Int>>()
        adapter.setItemClickListener(object : ItemClickListener {
            override fun onHotspotClick(view: View, info: HotspotInfo, position: Int) { clicked += info to position }
            override fun onHotspotShow(info: HotspotInfo) { shown += info }
        })
        list.adapter = adapter
        // Measuring and laying out at exactly 1080 by 1920 binds all three rows without a window,
        // so childCount is 3 and the children follow adapter order.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertEquals(listOf(false, true, false), rows.map { it.isSelected })
        fun ranks() = rows.map { it.findViewById<View>(R.id.ksad_hot_rank).visibility }
        // Ranks start hidden, and binding reports each item as shown, in list order.
        assertEquals(List(3) { View.GONE }, ranks())
        assertEquals(items, shown)
        // The click hands back the item and its adapter position, here items[2] and 2.
        rows[2].performClick()
        assertEquals(listOf(items[2] to 2), clicked)
        // resetItemViews makes every rank visible.
        adapter.resetItemViews()
        assertEquals(List(3) { View.VISIBLE }, ranks())
    }

    @Test
    fun rootTapCallsSceneCallbackAndReportsOnlyWhenAllLinksExist() {
        val root = View(activity())
        val handler = AdClickHandler()
        handler.create(root)
        // The report list belongs to a singleton shared across tests, so it is cleared first.
        val sent = Reports.getInstance().sent
        sent.clear()
        val keys = mutableListOf<String>()
        // Taps before bind, and taps after bind with no sceneCallback, report nothing.
        root.performClick()
        val template = CtAdTemplate()
        val item = RelatedItemContext().apply {
            sceneKey = "related-1"
            videoContext = RelatedItemContext.VideoContext().apply { mAdTemplate = template }
        }
        handler.bind(item)
        root.performClick()
        assertEquals(0, sent.size)

        // Once a sceneCallback holds a click listener, a tap passes the sceneKey to it and reports
        // itemClick with the key and the item's template.
        item.videoContext.sceneCallback = RelatedItemContext.SceneCallback().apply {
            clickListener = RelatedItemContext.ClickListener { keys += it }
        }
        root.performClick()
        assertEquals(listOf("related-1"), keys)
        assertEquals(listOf(listOf("itemClick", "related-1", template)), sent)
    }

    @Test
    fun itemOpensEpisodeHomeAndBackFinishesAndBothReport() {
        val activity = activity()
        val scene = SceneImpl()
        val sent = Scenes.getInstance().sent
        val item = View(activity)
        val tube = TubeInfo().apply { tubeId = 5 }
        val host = KSTubeParam()
        // The presenter is given the item view at create and its data at bind.
        HistoryEpisodePresenter().apply {
            create(item)
            bind(HistoryEpisodeContext().apply {
                tubeInfo = tube; mSceneImpl = scene
                tubeParam = TubeEpisodeHomeParam().apply { mEntryScene = 3; mKSTubeParam = host }
            })
        }
        // The tap starts an activity with TubeEpisodeHomeLauncher.ACTION. Its param carries tube
        // id 5, entry scene 3 and the same KSTubeParam instance, and historyItem is reported with
        // the scene and the tube.
        item.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(TubeEpisodeHomeLauncher.ACTION, intent.action)
        val param = intent.getSerializableExtra(TubeEpisodeHomeLauncher.KEY_PARAM) as TubeEpisodeHomeParam
        assertEquals(listOf<Any>(5L, 3), listOf(param.mTubeInfo.tubeId, param.mEntryScene))
        assertSame(host, param.mKSTubeParam)
        assertEquals(listOf("historyItem", scene, tube), sent.last())

        // HistoryBackPresenter's button is found by ksad_history_detail_back inside the page view
        // passed to create.
        val page = FrameLayout(activity).apply { addView(ImageView(activity).apply { id = R.id.ksad_history_detail_back }) }
        HistoryBackPresenter().apply {
            create(page)
            bind(HistoryPresenterBase.HistoryContext().apply { mSceneImpl = scene })
        }
        page.findViewById<View>(R.id.ksad_history_detail_back).performClick()
        assertTrue(activity.isFinishing)
        assertEquals(listOf("historyBack", scene), sent.last())
    }

    @Test
    fun unlockedEpisodeIsChosenAtOnceLockedOneAfterUnlock() {
        val root = View(activity())
        val chosen = mutableListOf<Pair<List<CtAdTemplate>, TubeEpisode>>()
        // The listener on the singleton records each choice as a pair of the template list and the
        // episode.
        TubeEpisodeChooseManager.getInstance().addListener { templates, episode -> chosen += templates to episode }
        val pageTemplates = listOf(CtAdTemplate())
        val scene = SceneImpl()
        // mNextTubeLockEpisodeNum is 2, and the unlock entry checked below ends with this value.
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
        // Episode 1 is not locked, so the tap chooses it at once with the page list's own template
        // list and reports episodeChosen.
        root.performClick()
        assertSame(pageTemplates, chosen.single().first)
        val events = Scenes.getInstance().sent
        assertEquals(listOf("episodeChosen"), events.last())

        // After rebinding with episode 4 locked, the tap chooses nothing and records an unlock
        // entry: unlock, the scene, an episode, the KSTubeParam and 2.
        info.episodeNumber = 4
        info.locked = true
        presenter.bind(item)
        val eventCount = events.size
        root.performClick()
        assertEquals(1, chosen.size)
        val unlock = TubeSlideLockManager.getInstance().sent.last()
        assertEquals(listOf("unlock", scene), unlock.take(2))
        assertEquals(listOf(param.mKSTubeParam, 2), unlock.drop(3))
        // Once the looper runs, the choice arrives with templates for episodes 4 and 5. Its
        // episode is the one from the unlock entry, now unlocked, and exactly one more report is
        // added.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(4, 5), chosen[1].first.map { it.tubeInfo.episodeNumber })
        assertSame(unlock[2], chosen[1].second)
        assertFalse(chosen[1].second.locked)
        assertEquals(eventCount + 1, events.size)

        // Unbinding records release on the lock manager.
        presenter.unbind()
        assertEquals(listOf("release"), TubeSlideLockManager.getInstance().sent.last())
    }

    @Test
    fun arrowCollapsesThroughManagerAndRootTapRemovesPanel() {
        // A FragmentActivity hosts the parent's base fragment, with the panel's base as its child,
        // so panel.base can be hidden and removed through a fragment manager.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val parent = KsFragment()
        val panel = KsFragment()
        activity.supportFragmentManager.beginTransaction().add(parent.base, "parent").commitNow()
        parent.base.childFragmentManager.beginTransaction().add(panel.base, "panel").commitNow()
        val root = FrameLayout(activity).apply {
            id = R.id.ksad_tube_pannel_root_view
            addView(ImageView(activity).apply { id = R.id.ksad_tube_pannel_collapse_arrow })
        }
        val scene = SceneImpl()
        TubePanelCollapsePresenter().apply {
            create(root)
            bind(TubePanelPresenterBase.PanelContext().apply { fragment = panel; mSceneImpl = scene })
        }
        root.findViewById<View>(R.id.ksad_tube_pannel_collapse_arrow).performClick()
        // Hiding takes effect only after the looper is idled. panelCollapse is reported with the
        // scene.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(panel.base.isHidden)
        assertEquals(listOf("panelCollapse", scene), Scenes.getInstance().sent.last())

        // A tap on the root view itself removes the panel fragment.
        root.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(panel.base.isAdded)
    }
}

package com.kwad.components.ct.tube.panel.collapse

import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.kwad.components.ct.scene.CtSceneManager
import com.kwad.components.ct.tube.panel.base.TubePanelPresenterBase
import com.kwad.sdk.R
import com.kwad.sdk.api.core.fragment.KsFragment
import com.kwad.sdk.internal.api.SceneImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TubePanelCollapsePresenterTest {
    @Test
    fun arrowCollapsesThroughManagerAndRootTapRemovesPanel() {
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
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(panel.base.isHidden)
        assertEquals(listOf("panelCollapse", scene), CtSceneManager.getInstance().sent.last())

        root.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(panel.base.isAdded)
    }
}

/*
 * Walks the home's tabs, and the screens opened from them, in a fixed order. tab switches and
 * shoots the home, tap clicks a view and shoots the activity it launched, and shoot lets the main
 * looper run before drawing a view into a PNG. Launched screens are rebuilt as
 * BaseReplaceFragmentActivity from the last launch intent, so each picture shows that screen
 * rather than the home.
 */
package com.brivalio.v.show

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowAlertDialog
import testsupport.Fixture
import java.io.File
import java.time.Duration

/**
 * Starts the app on the host against the backend stand-in and writes a picture of every screen
 * reachable from the home's tabs to target/screens/<name>.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class StartApp {
    /**
     * Created once per test instance, relative to the working directory the tests run in.
     */
    private val dir = File("target/screens").apply { mkdirs() }

    @Test
    fun start() {
        Fixture.backend()
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tabs = home.findViewById<ViewGroup>(R.id.tabs)
        // Clicks the tab and shoots the whole home window.
        fun tab(i: Int, name: String) = tabs.getChildAt(i).performClick().also { shoot(home, name) }
        fun tap(id: Int, name: String) = home.findViewById<View>(id).performClick().also { opened(home, name) }

        shoot(home, "drama")
        // Row 1 of the drama list opens the detail screen, and tvMore on the home then opens the
        // history screen.
        home.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(1).performClick()
        opened(home, "drama_detail")
        tap(R.id.tvMore, "drama_history")

        tab(1, "quiz")
        tap(R.id.oneworld_money_btn, "red_paper")
        tap(R.id.tvWithdrawal, "gold_coin")

        tab(2, "caige")
        // The music page is reached through pager item 1, not a tab, so it is shot directly.
        home.findViewById<ViewPager>(R.id.view_pager).currentItem = 1
        shoot(home, "music")

        tab(3, "user")
        // If the user tab showed an alert dialog, it is shot from its own window and dismissed
        // before the menu rows are clicked.
        ShadowAlertDialog.getLatestAlertDialog()?.run { shoot(window!!.decorView, "user_update"); dismiss() }
        val menu = home.findViewById<RecyclerView>(R.id.rv_list)
        // Rows 3, 1 and 2 of the user menu open settings, the music collection and about, in that
        // order.
        for ((row, name) in listOf(3 to "settings", 1 to "music_collect", 2 to "about")) {
            menu.getChildAt(row).performClick()
            opened(home, name)
        }

        tab(4, "english")
    }

    /** The screen started last, hosted as the app hosts it. */
    private fun opened(from: Activity, name: String) {
        var intent = shadowOf(from).nextStartedActivity
        // Keeps reading until the queue is empty, so the last launched intent is the one shot.
        while (true) intent = shadowOf(from).nextStartedActivity ?: break
        shoot(Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, intent).setup().get(), name)
    }

    private fun shoot(a: Activity, name: String) = shoot(a.window.decorView, name)

    private fun shoot(root: View, name: String) {
        // 150 rounds give 1.5 s of looper time (150 × 10 ms) and about 0.75 s of real sleep, which
        // leaves time for work posted later or running off the main thread.
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(5)
        }
        // The bitmap takes the view's laid-out size, so the picture matches the
        // w360dp-h720dp-xhdpi configuration.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(dir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}

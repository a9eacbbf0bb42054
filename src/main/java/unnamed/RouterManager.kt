/*
 * Maps a path to a new fragment: navigation gives a fresh AboutUsFragment for its one known path,
 * otherwise null.
 */
package unnamed

import com.brivalio.v.show.ui.fragment.AboutUsFragment

/** Finds pages by path. */
object RouterManager {
    fun getInstance() = this

    fun build(path: String) = Postcard(path)

    class Postcard(private val path: String) {
        fun navigation(): Any? = when (path) {
            "/b_video_show/AboutUsFragment" -> AboutUsFragment()
            else -> null
        }
    }
}

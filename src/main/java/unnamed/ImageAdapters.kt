package unnamed

import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.widget.ImageView
import java.net.URL
import java.util.WeakHashMap
import kotlin.concurrent.thread

/** Binding adapters for images: the placeholder at once, then the picture at url when it has loaded. */
object ImageAdapters {
    private val requested = WeakHashMap<ImageView, String?>()

    @JvmStatic
    fun loadImage(view: ImageView, url: String?, placeholder: Drawable?) {
        requested[view] = url
        view.setImageDrawable(placeholder)
        if (url.isNullOrEmpty()) return
        thread {
            val bitmap = runCatching { URL(url).openStream().use { BitmapFactory.decodeStream(it) } }.getOrNull()
            if (bitmap != null) {
                view.post { if (requested[view] == url) view.setImageBitmap(bitmap) }
            }
        }
    }
}

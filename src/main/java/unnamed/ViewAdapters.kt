package unnamed

import android.view.View

/** Binding adapters for plain views. */
object ViewAdapters {
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}

/*
 * Puts plain text on the system clipboard through one shared instance; with a null activity or no
 * clipboard service, copy returns without doing anything.
 */
package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.fragment.app.FragmentActivity

class ClipHelper {
    fun copy(text: String, activity: FragmentActivity?) {
        val manager = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        manager.setPrimaryClip(ClipData.newPlainText("text", text))
    }

    companion object {
        val instance = ClipHelper()
    }
}

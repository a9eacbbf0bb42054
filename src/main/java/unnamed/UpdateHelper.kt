/*
 * Shows an update dialog titled with the version name, falling back to bean.version when the name
 * is null; confirming opens the bean's url in a viewer when it has one, and the other button only
 * closes the dialog.
 */
package unnamed

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import com.garrilix.common.bean.UpdateInfoBean

class UpdateHelper {
    /** The update dialog: its confirm opens the download link. */
    fun show(fragment: Fragment, bean: UpdateInfoBean) {
        val context = fragment.requireContext()
        AlertDialog.Builder(context)
            .setTitle("发现新版本 " + (bean.version_name ?: bean.version))
            .setMessage(bean.content)
            .setPositiveButton("立即更新") { _, _ ->
                bean.url?.let { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
            }
            .setNegativeButton("以后再说", null)
            .show()
    }
}

package unnamed

import android.app.Activity
import java.lang.ref.WeakReference

object ResumeHelper {
    private var resumed: WeakReference<Activity>? = null

    /** The activity last resumed, while it lives; AppRouter opens pages over it when given none. */
    val current: Activity? get() = resumed?.get()?.takeUnless { it.isFinishing || it.isDestroyed }

    fun onActivityResume(activity: Activity) {
        resumed = WeakReference(activity)
    }
}

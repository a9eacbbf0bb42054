/*
 * Holds only a companion helper that writes debug logs under the DPDramaVideoFragment tag.
 */
package com.brivalio.v.show.ui.fragment

import android.util.Log
import androidx.fragment.app.Fragment

class DPDramaVideoFragment : Fragment() {
    companion object {
        fun log(msg: String) {
            Log.d("DPDramaVideoFragment", msg)
        }
    }
}

/*
 * Builds a centred TextView in code, showing the app label from the package manager on one line
 * and the version name from AppUtils on the next.
 */
package com.brivalio.v.show.ui.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import unnamed.AppUtils

/** 关于我们: the app's name and version. */
class AboutUsFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            gravity = Gravity.CENTER
            text = "${context.applicationInfo.loadLabel(context.packageManager)}\n版本 ${AppUtils.getVersionName()}"
        }
}

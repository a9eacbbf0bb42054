/*
 * Shows the account destruction page in a plain WebView, loading the link stored in preferences
 * under KEY_DESTROY_ACCOUNT_LINK.
 */
package com.garrilix.common.destroy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import unnamed.SpUtil

/** The destroy-account page, at the link the user page stored. */
class LogOutFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(inflater.context).apply {
            // Setting a WebViewClient keeps tapped links inside this WebView instead of handing
            // them to another app.
            webViewClient = WebViewClient()
            loadUrl(SpUtil.get("KEY_DESTROY_ACCOUNT_LINK"))
        }
}

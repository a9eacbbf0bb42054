/*
 * Builds its whole content from one WebView created in code, with no layout file.
 */
package com.garrilix.common.webview

import android.app.Activity
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient

/** Shows the page given by the extras "web_url" and "web_title". */
class WebActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("web_title")
        setContentView(WebView(this).apply {
            // A plain WebViewClient keeps link taps inside this WebView instead of passing them to
            // another app.
            webViewClient = WebViewClient()
            loadUrl(intent.getStringExtra("web_url") ?: "")
        })
    }
}

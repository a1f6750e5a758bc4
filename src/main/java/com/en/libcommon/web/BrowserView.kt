/*
 * Configures a WebView once in its constructor and installs default clients. The nested clients
 * are open, so a screen can subclass them and install its own through the two setters, which
 * replace the defaults outright. Every navigation decision passes through shouldOverrideUrlLoading
 * of whichever BrowserViewClient is current at the time.
 */
package com.en.libcommon.web

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * WebView for the app's own pages: JavaScript and DOM storage on, links opened in place.
 */
@SuppressLint("SetJavaScriptEnabled")
class BrowserView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.webViewStyle
) : WebView(context, attrs, defStyleAttr) {

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        webViewClient = BrowserViewClient()
        // The chrome client keeps a reference to this view, so subclasses can reach it through
        // webView.
        webChromeClient = BrowserChromeClient(this)
    }

    fun setBrowserViewClient(client: BrowserViewClient) {
        webViewClient = client
    }

    fun setBrowserChromeClient(client: BrowserChromeClient) {
        webChromeClient = client
    }

    /**
     * Opens http(s) links in this view; other schemes are left to the system.
     */
    open class BrowserViewClient : WebViewClient() {
        @Deprecated("Deprecated in Java")
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            if (url.startsWith("http://") || url.startsWith("https://")) {
                view.loadUrl(url)
                // Returning true after loadUrl tells WebView the navigation is handled, so it does
                // not also load the URL itself.
                return true
            }
            try {
                // With no app for the scheme, the exception is swallowed and nothing opens; true
                // is still returned, so WebView never tries the URL either way.
                view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: ActivityNotFoundException) {
            }
            return true
        }
    }

    open class BrowserChromeClient(protected val webView: BrowserView) : WebChromeClient()
}

/*
 * Mirrors page loading into the UI. Progress from 0 to 100 goes to the optional bar, and a
 * received title becomes the title of the given activity, or else of the fragment's current host.
 */
package com.welmenia.media.youzan.utils

import android.app.Activity
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.welmenia.media.style.widget.WebProgressBar

class YouzanWebChromeClient(
    private val activity: Activity? = null,
    private val fragment: Fragment? = null,
    private val progressBar: WebProgressBar? = null
) : WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        progressBar?.progress = newProgress
    }

    override fun onReceivedTitle(view: WebView?, title: String?) {
        (activity ?: fragment?.activity)?.title = title
    }
}

// Stand-in for the Youzan SDK's browser; its page calls it as "YouzanJSBridge".
package com.youzan.androidsdk.basic

import android.content.Context
import android.util.AttributeSet
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.youzan.androidsdk.YouzanToken
import com.youzan.androidsdk.event.AbsAuthEvent
import com.youzan.androidsdk.event.AbsStateEvent

open class YouzanBasicSDKAdapter

class YouzanBrowser(context: Context, attrs: AttributeSet?) : WebView(context, attrs) {
    private val events = mutableListOf<Any>()

    init {
        settings.javaScriptEnabled = true
        addJavascriptInterface(this, "YouzanJSBridge")
    }

    fun subscribe(event: Any) = events.add(event)

    fun sync(token: YouzanToken) {
        CookieManager.getInstance().setCookie(url, "${token.cookieKey}=${token.cookieValue}")
        reload()
    }

    @JavascriptInterface
    fun needLogin(needLogin: Boolean) = post { events.filterIsInstance<AbsAuthEvent>().forEach { it.call(context, needLogin) } }

    @JavascriptInterface
    fun state() = post { events.filterIsInstance<AbsStateEvent>().forEach { it.call(context) } }
}

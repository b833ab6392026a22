// Stand-in for the Youzan SDK, which no registry serves: only the members the app calls.
package com.youzan.androidsdk

import android.content.Context
import android.webkit.CookieManager
import com.youzan.androidsdk.basic.YouzanBasicSDKAdapter

object YouzanSDK {
    private var ready = false

    fun init(context: Context, config: InitConfig) {
        ready = config.clientId.isNotEmpty() && config.appkey.isNotEmpty()
        config.callback(ready, if (ready) "ok" else "clientId or appkey is empty")
    }

    fun isReady() = ready

    fun userLogout(context: Context) = CookieManager.getInstance().removeAllCookies(null)
}

object YouzanLog {
    fun isDebug(debug: Boolean) {}
}

class YouzanToken(val accessToken: String, val cookieKey: String, val cookieValue: String)

class InitConfig {
    var clientId = ""
    var appkey = ""
    var callback: (Boolean, String) -> Unit = { _, _ -> }
    fun clientId(v: String) = apply { clientId = v }
    fun appkey(v: String) = apply { appkey = v }
    fun adapter(v: YouzanBasicSDKAdapter) = this
    fun initCallBack(v: (Boolean, String) -> Unit) = apply { callback = v }
    fun build() = this

    companion object {
        fun builder() = InitConfig()
    }
}

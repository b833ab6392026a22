/*
 * Exposes YouzanManager through the YouzanService interface as a router service provider, with
 * guards: the SDK starts only when both keys are configured, and logout runs only once the SDK
 * reports ready.
 */
package com.welmenia.media.youzan

import android.content.Context
import com.blankj.utilcode.util.Utils
import com.welmenia.media.router.YouzanService
import com.therouter.inject.ServiceProvider

@ServiceProvider
class YouzanServiceImpl : YouzanService {

    override fun getYouZanAppKey(): String = YouzanManager.getYouZanAppKey()

    override fun getYouZanClientId(): String = YouzanManager.getYouZanClientId()

    override fun isEnable(): Boolean = YouzanManager.isEnable()

    override fun initSdk(context: Context) {
        if (isEnable()) {
            YouzanManager.initSdk(context)
        }
    }

    override fun isReady() = YouzanManager.isReady()

    override fun userLogout() {
        // Errors from the ready check or from logout are printed and swallowed.
        try {
            if (isReady()) {
                YouzanManager.userLogout(Utils.getApp().applicationContext)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

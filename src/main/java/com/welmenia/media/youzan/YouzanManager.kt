/*
 * Reads the Youzan client id and app key from the app's manifest meta-data and uses them to
 * configure and start the Youzan SDK, and also exposes its ready state and logout. initSdk does
 * not itself check that the keys are present. YouzanServiceImpl checks isEnable before calling it.
 */
package com.welmenia.media.youzan

import android.content.Context
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.MetaDataUtils
import com.welmenia.media.extensions.logE
import com.youzan.androidsdk.InitConfig
import com.youzan.androidsdk.YouzanLog
import com.youzan.androidsdk.YouzanSDK
import com.youzan.androidsdk.basic.YouzanBasicSDKAdapter

object YouzanManager {

    /** clientId 的 meta-data key */
    private const val CLIENT_ID = "youzan_client_id"

    /** appkey 的 meta-data key */
    private const val APP_KEY = "youzan_app_key"

    /**
     * True only when both meta-data values are non-empty.
     */
    fun isEnable(): Boolean = getYouZanClientId().isNotEmpty() && getYouZanAppKey().isNotEmpty()

    fun getYouZanAppKey(): String = MetaDataUtils.getMetaDataInApp(APP_KEY)

    fun getYouZanClientId(): String = MetaDataUtils.getMetaDataInApp(CLIENT_ID)

    /**
     * 初始化有赞SDK
     */
    fun initSdk(context: Context) {
        // Any exception while building the config or starting the SDK is printed and swallowed,
        // and the callback only logs the outcome, so no caller learns of a failure.
        try {
            // 是否debug模式
            YouzanLog.isDebug(AppUtils.isAppDebug())
            // 初始化
            YouzanSDK.init(
                context, InitConfig.builder()
                    .clientId(getYouZanClientId())
                    .appkey(getYouZanAppKey())
                    .adapter(YouzanBasicSDKAdapter())
                    .initCallBack { success, message ->
                        logE("有赞初始化回调:$success  $message", "YouzanManager")
                    }
                    .build()
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



    fun isReady() = YouzanSDK.isReady()

    fun userLogout(context: Context) = YouzanSDK.userLogout(context)
}

/*
 * Router-exposed contract for the shop SDK: keys, enablement, startup, readiness, logout.
 */
package com.welmenia.media.router

import android.content.Context

interface YouzanService {
    fun getYouZanAppKey(): String
    fun getYouZanClientId(): String
    fun isEnable(): Boolean
    fun initSdk(context: Context)
    fun isReady(): Boolean
    fun userLogout()
}

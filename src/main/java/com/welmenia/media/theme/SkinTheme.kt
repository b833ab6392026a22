/*
 * Reads the primary theme color from the application's resources.
 */
package com.welmenia.media.theme

import com.blankj.utilcode.util.Utils
import com.welmenia.media.youzan.R

object SkinTheme {
    fun colorPrimary() = Utils.getApp().getColor(R.color.colorPrimary)
}

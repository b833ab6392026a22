/*
 * Horizontal Material progress bar for page loading, with a settable tint plus show and hide
 * helpers. Hide uses GONE, so the bar gives up its layout space.
 */
package com.welmenia.media.style.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.ProgressBar

class WebProgressBar(context: Context, attrs: AttributeSet?) :
    ProgressBar(context, attrs, 0, android.R.style.Widget_Material_ProgressBar_Horizontal) {

    fun setColor(color: Int) {
        progressTintList = ColorStateList.valueOf(color)
    }

    fun show() = setVisibility(VISIBLE)

    fun hide() = setVisibility(GONE)
}

/*
 * Picks the screen for a jump: a null or blank URL opens the detail activity with the jump id,
 * otherwise the shop activity with the URL. For example, jumpUrl " " still opens the detail page.
 */
package com.welmenia.media.style.common

import android.content.Context
import android.content.Intent
import com.welmenia.media.news.ui.activity.GraphicLivingDetailActivity
import com.welmenia.media.youzan.ui.YouZanActivity

fun startDetails(
    jumpType: String?, jumpContentType: String?, jumpId: String?,
    jumpUrl: String? = null, title: String? = null, context: Context
) = context.startActivity(
    if (jumpUrl.isNullOrBlank()) Intent(context, GraphicLivingDetailActivity::class.java).putExtra("jumpId", jumpId)
    else Intent(context, YouZanActivity::class.java).putExtra("youzanUrl", jumpUrl)
)

/*
 * Opens the screen for a tapped component item from its jump fields and this provider's context.
 * No URL is passed, so startDetails always picks the detail activity.
 */
package com.welmenia.media.news.ui.adapter.layout.component

import android.content.Context
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.model.ComponentStyleModel

class ComponentKingKongHorizontalProvider(private val context: Context) {

    fun startKingKong(item: ComponentStyleModel, columnCount: String) =
        item.propValue.run { startDetails(jumpType, jumpContentType, jumpId, context = context) }
}

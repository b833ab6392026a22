/*
 * Handles a click on one component item, usable as a plain (View) -> Unit listener: a blank or "5"
 * jump type sends the item and column count to the provider's startKingKong, and any other jump
 * type opens details.
 */
package com.welmenia.media.news.ui.adapter.layout.component

import android.view.View
import com.welmenia.media.style.common.startDetails
import com.welmenia.media.style.model.ComponentStyleModel

class ComponentKingKongClick(
    private val item: ComponentStyleModel,
    private val provider: ComponentKingKongHorizontalProvider,
    private val columnCount: String
) : ((View) -> Unit) {

    override fun invoke(view: View) {
        if (item.propValue.jumpType.isNullOrBlank()) {
            provider.startKingKong(item, columnCount)
        } else {
            when (item.propValue.jumpType) {
                "5" -> provider.startKingKong(item, columnCount)
                else -> {
                    val id = item.propValue.jumpId
                    val type = item.propValue.jumpContentType
                    // startDetails receives the clicked view's context along with the jump type,
                    // content type and id.
                    startDetails(item.propValue.jumpType, type, id, context = view.context)
                }
            }
        }
    }
}

/*
 * Handler type for shop page state events, called with the page's context.
 */
package com.welmenia.media.youzan.ui

import android.content.Context
import com.youzan.androidsdk.event.AbsStateEvent

class YouZanActivityEvent : AbsStateEvent() {
    override fun call(context: Context?) {
    }
}

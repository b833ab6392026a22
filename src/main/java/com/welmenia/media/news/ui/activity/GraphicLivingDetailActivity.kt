/*
 * Screen with no layout whose mJumpId is exposed as a plain field.
 */
package com.welmenia.media.news.ui.activity

import com.welmenia.media.style.base.BaseActivity

class GraphicLivingDetailActivity : BaseActivity(0) {

    @JvmField
    var mJumpId: String? = null
}

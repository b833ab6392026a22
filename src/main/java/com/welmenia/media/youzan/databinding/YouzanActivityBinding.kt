/*
 * View bindings for the shop activity and fragment. Each bind finds its views by id in the given
 * root, so the layout must contain those ids with matching view types; a missing id fails at bind
 * time on the non-null constructor parameters.
 */
package com.welmenia.media.youzan.databinding

import android.view.View
import android.widget.Toolbar
import com.welmenia.media.style.widget.WebProgressBar
import com.welmenia.media.youzan.R
import com.youzan.androidsdk.basic.YouzanBrowser

class YouzanActivityBinding(val titleBar: Toolbar, val progressBar: WebProgressBar, val youZan: YouzanBrowser) {
    companion object {
        fun bind(view: View) = YouzanActivityBinding(view.findViewById(R.id.titleBar), view.findViewById(R.id.progressBar), view.findViewById(R.id.youZan))
    }
}

class YouzanFragmentBinding(val youZan: YouzanBrowser) {
    companion object {
        fun bind(view: View) = YouzanFragmentBinding(view.findViewById(R.id.youZan))
    }
}

/*
 * Base activity that fills autowired fields before framework setup and offers a light status bar
 * toolbar helper.
 */
package com.welmenia.media.style.base

import android.os.Bundle
import android.widget.Toolbar
import androidx.annotation.LayoutRes
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentActivity

open class BaseActivity(@LayoutRes layoutId: Int) : FragmentActivity(layoutId) {

    /**
     * Looks for a class named after the runtime class plus the injector suffix and calls its
     * static autowiredInject with this activity; when no such class exists, injection is skipped.
     * Running it before super.onCreate means fields are set before framework and subclass setup.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // what TheRouter's plugin would wire in
        runCatching { Class.forName(javaClass.name + "__TheRouter__Autowired") }.getOrNull()
            ?.getMethod("autowiredInject", javaClass)?.invoke(null, this)
        super.onCreate(savedInstanceState)
    }

    fun showTitleBarLightCompat(titleBar: Toolbar) {
        setActionBar(titleBar)
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = true
    }
}

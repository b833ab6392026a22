/*
 * Base for layout-backed fragments that runs the subclass's init once the view exists and ties
 * back handling to the view lifecycle.
 */
package com.welmenia.media.base

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.welmenia.media.extensions.addOnBackPressed

abstract class BaseFragment(@LayoutRes layoutId: Int) : Fragment(layoutId) {

    abstract fun init()

    open fun onBackClick() = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        init()
        // When onBackClick returns true, which is the default, the press passes on; when it
        // returns false, the press is swallowed.
        addOnBackPressed(requireActivity(), viewLifecycleOwner) { !onBackClick() }
    }
}

/*
 * Reacts to registration results: a success starts the shop login through the activity-scoped view
 * model, and an error shows its message as a toast.
 */
package com.welmenia.media.youzan.ui

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.welmenia.media.extensions.toast
import com.welmenia.media.network.state.UiState
import com.welmenia.media.youzan.viewmodels.YouZanViewModel
import kotlinx.coroutines.flow.FlowCollector

class UiStateCollector(private val activity: FragmentActivity) : FlowCollector<UiState> {

    override suspend fun emit(value: UiState) {
        when (value) {
            // Fetched per activity, so this is the same view model instance that other code gets
            // for that activity.
            UiState.Success -> ViewModelProvider(activity)[YouZanViewModel::class.java].yzLogin()
            is UiState.Error -> toast(value.message)
        }
    }
}

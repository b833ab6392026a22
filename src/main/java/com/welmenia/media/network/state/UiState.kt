/*
 * Outcome of a request: plain success, or failure carrying a message.
 */
package com.welmenia.media.network.state

sealed class UiState {
    object Success : UiState()
    data class Error(val message: String) : UiState()
}

/*
 * Component item whose propValue carries the fields used to open details.
 */
package com.welmenia.media.style.model

data class ComponentStyleModel(val propValue: PropValue) {
    data class PropValue(val jumpType: String?, val jumpId: String?, val jumpContentType: String?)
}

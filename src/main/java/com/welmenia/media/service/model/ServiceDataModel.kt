/*
 * Service groups flagged by isRecord, and entries holding jump fields, a URL and a name.
 */
package com.welmenia.media.service.model

data class ServiceDataModel(val isRecord: Boolean, val list: List<ServiceItemModel>)

data class ServiceItemModel(val jumpType: String?, val jumpContentType: String?, val jumpId: String?, val jumpUrl: String?, val name: String?)

/*
 * Handles a tap in a service list: finds the tapped entry, posts it on the event bus as a new
 * service record unless the list shows records, then opens its details screen with the service
 * adapter's context.
 */
package com.welmenia.media.service.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.welmenia.media.service.model.ServiceDataModel
import com.welmenia.media.service.model.ServiceItemModel
import com.welmenia.media.style.common.startDetails

class ServiceItemClickListener(
    private val quickAdapter: BaseQuickAdapter<*, *>,
    private val item: ServiceDataModel,
    private val serviceAdapter: ServiceAdapter
) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Reads from the stored quickAdapter rather than the adapter argument; a position with no
        // item gives null, which is still posted and passed on as null jump fields.
        val itemOrNull = quickAdapter.getItemOrNull(position) as ServiceItemModel?
        // 非记录列表时，发送添加服务记录事件
        if (!item.isRecord) {
            LiveEventBus.get("ADD_SERVICE_RECORD", ServiceItemModel::class.java)
                .post(itemOrNull)
        }
        startDetails(
            itemOrNull?.jumpType, itemOrNull?.jumpContentType, itemOrNull?.jumpId,
            itemOrNull?.jumpUrl, itemOrNull?.name, context = serviceAdapter.context
        )
    }
}

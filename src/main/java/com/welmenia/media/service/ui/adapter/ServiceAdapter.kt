/*
 * Renders service groups as nested lists. Each group row is itself a RecyclerView whose inner
 * adapter shows entry names, and that adapter's clicks go to a listener that is given the inner
 * adapter, the group and this outer adapter.
 */
package com.welmenia.media.service.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welmenia.media.service.model.ServiceDataModel
import com.welmenia.media.service.model.ServiceItemModel
import com.welmenia.media.youzan.R

class ServiceAdapter : BaseQuickAdapter<ServiceDataModel, BaseViewHolder>(R.layout.service_group) {

    override fun convert(holder: BaseViewHolder, item: ServiceDataModel) {
        // Rebuilt on every bind from a copy of this group's entries, so a recycled row never keeps
        // an earlier group's items.
        val innerAdapter = object : BaseQuickAdapter<ServiceItemModel, BaseViewHolder>(R.layout.service_item, item.list.toMutableList()) {
            override fun convert(holder: BaseViewHolder, item: ServiceItemModel) {
                holder.setText(R.id.name, item.name)
            }
        }
        innerAdapter.setOnItemClickListener(ServiceItemClickListener(innerAdapter, item, this))
        (holder.itemView as RecyclerView).adapter = innerAdapter
    }
}

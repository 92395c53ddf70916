/*
 * Binds a title-and-description payload into observable fields that its data-bound row layout
 * reads. bind runs the base class first and then casts the payload. shouldUpdate reruns bind only
 * when the change payload carries the TITLE_DESCRIPTION type.
 */
package com.melneren.oneapp.ui.rsa.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.melneren.oneapp.databinding.ItemRsaTitleDescriptionBinding
import listitems.DescribedItem
import listitems.RoadsideAssistanceItemWrapper
import oneapp.design.helpers.BindingTextSource
import oneapp.utils.bases.binding.ObservableFieldKt
import app.resources.LayoutIds

class RoadsideAssistanceTitleDescriptionItemVM : RoadsideAssistanceBaseItemVM(), DescribedItem {

    override val layoutId = LayoutIds.item_rsa_title_description

    override val title = ObservableFieldKt<String?>()
    override val description = ObservableFieldKt<BindingTextSource?>()

    override fun bind(data: RoadsideAssistanceItemWrapper) {
        super.bind(data)
        // Any other payload returns early after the base bind, so the fields keep whatever values
        // they held before.
        val payload = data.item as? RoadsideAssistanceItemPayload.TitleAndDescription ?: return

        title.set(payload.title)
        // Only the description is wrapped for HTML rendering; the title is set as plain text.
        description.set(BindingTextSource(msg = payload.description, withHtml = true))
    }

    override fun inflateLayout(pParent: ViewGroup, layoutId: Int): ViewDataBinding =
        DataBindingUtil.inflate<ItemRsaTitleDescriptionBinding>(
            LayoutInflater.from(pParent.context),
            layoutId,
            pParent,
            false
        ).apply {
            // Attaching this VM lets the inflated layout read title and description directly from
            // it.
            this.setViewModel(this@RoadsideAssistanceTitleDescriptionItemVM)
        }

    override fun shouldUpdate(
        data: RoadsideAssistanceItemWrapper,
        payload: RoadsideAssistanceAdapter.RoadsideAssistancePayload,
    ): Boolean =
        if (payload?.type == RoadsideAssistanceItemType.TITLE_DESCRIPTION) {
            bind(data)
            true
        } else false
}

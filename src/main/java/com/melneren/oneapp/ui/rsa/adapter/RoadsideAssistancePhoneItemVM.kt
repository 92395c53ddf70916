/*
 * Row view model for a phone entry. bind fills the title, number, opening-hours text and an
 * enabled flag from a Phone item, and shouldUpdate rebinds only for a PHONE payload. A click
 * forwards the bound wrapper through the row's action callback together with the holder's size.
 */
package com.melneren.oneapp.ui.rsa.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import app.info.AppInfoSource
import app.resources.LayoutIds
import app.result.ItemCounter
import app.rowlist.RowBinder
import app.rowlist.RowItem
import com.melneren.oneapp.databinding.ItemRsaPhoneBinding
import listitems.RoadsideAssistanceItemWrapper
import listitems.TitledToggleActions
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utilsnative.extensions.letBoth
import oneapp.utilsnative.extensions.orEmpty

/**
 * applicationManager decides whether the number counts as a valid phone, which sets the row's
 * enabled state.
 */
class RoadsideAssistancePhoneItemVM(
    private val applicationManager : AppInfoSource
) : RoadsideAssistanceBaseItemVM(), TitledToggleActions {

    override val layoutId: Int = LayoutIds.item_rsa_phone

    override val title = ObservableFieldKt<String>()
    override val subtitle = ObservableFieldKt<String>()
    override val description = ObservableFieldKt<String>()
    override val enabled = ObservableBoolean()

    override fun bind(data: RoadsideAssistanceItemWrapper) {
        super.bind(data)
        // Items other than Phone only update wrapper through super and leave every field
        // unchanged.
        when (val item = data.item) {
            is RoadsideAssistanceItemPayload.Phone -> {
                title.set(item.phone.title)
                subtitle.set(item.phone.phoneNumber)
                val opHours = item.openingHours
                // Without opening hours the description is set to null, replacing any text from an
                // earlier bind.
                description.set(opHours?.description)
                enabled.set(applicationManager.isValidPhone(item.phone.phoneNumber.orEmpty()))
            }
            else -> Unit
        }
    }

    /**
     * Inflated unattached, with this view model set on the binding so the four observable fields
     * drive the layout.
     */
    override fun inflateLayout(pParent: ViewGroup, layoutId: Int): ViewDataBinding {
        val binding = DataBindingUtil.inflate<ItemRsaPhoneBinding>(LayoutInflater.from(pParent.context), layoutId, pParent, false)
        binding.setViewModel(this)
        return binding
    }

    /**
     * A PHONE payload rebinds from data and reports true. Any other type reports false, and the
     * adapter answers that result with a full bind.
     */
    override fun shouldUpdate(data: RoadsideAssistanceItemWrapper, payload: RoadsideAssistanceAdapter.RoadsideAssistancePayload): Boolean? {
        return if (payload?.type == RoadsideAssistanceItemType.PHONE) {
            bind(data)
            true
        } else {
            // do not recognize the payload or ignore it.
            false
        }
    }

    override fun onClick() {
        letBoth(holder, actionCallback) { holder, action ->
            sendAction(this@RoadsideAssistancePhoneItemVM, holder, action)
        }
    }

    companion object {

        /**
         * Send an action via RowBinder
         */
        private fun sendAction(
            viewModel : RoadsideAssistancePhoneItemVM,
            holder : ItemCounter,
            action : RowBinder<in RoadsideAssistanceItemWrapper>
        ) {
            // The RowItem carries the holder's size and the current wrapper, so this must only run
            // after bind.
            action.bind(RowItem(holder.getSize(), viewModel.wrapper, null))
        }
    }
}

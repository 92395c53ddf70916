/*
 * Row view model for the costs-and-terms entry. bind copies the item's title into an observable
 * field shown by the inflated layout, and shouldUpdate rebinds only for a COST_AND_TERMS payload.
 * A click forwards the bound wrapper through the row's action callback.
 */
package com.melneren.oneapp.ui.rsa.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.result.ItemCounter
import app.resources.LayoutIds
import app.rowlist.RowBinder
import app.rowlist.RowItem
import com.melneren.oneapp.databinding.ItemRsaCostsAndTermsBinding
import listitems.RoadsideAssistanceItemWrapper
import listitems.TitledActions
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utilsnative.extensions.letBoth

class RoadsideAssistanceCostsAndTermsItemVM : RoadsideAssistanceBaseItemVM(), TitledActions {

    override val layoutId: Int = LayoutIds.item_rsa_costs_and_terms

    override val title = ObservableFieldKt<String>()

    override fun bind(data: RoadsideAssistanceItemWrapper) {
        super.bind(data)
        // Item kinds other than CostsAndTerms leave the title as it was.
        when (val item = data.item) {
            is RoadsideAssistanceItemPayload.CostsAndTerms -> title.set(item.costAndTerms.title)
            else -> Unit
        }
    }

    /**
     * The layout is inflated without attaching to the parent, since the recycler attaches it. The
     * binding is given this view model so its title field drives the view.
     */
    override fun inflateLayout(pParent: ViewGroup, layoutId: Int): ViewDataBinding {
        val binding = DataBindingUtil.inflate<ItemRsaCostsAndTermsBinding>(LayoutInflater.from(pParent.context), layoutId, pParent, false)
        binding.setViewModel(this)
        return binding
    }

    /**
     * A COST_AND_TERMS payload rebinds from data and reports true. Any other type reports false,
     * and the adapter answers that result with a full bind.
     */
    override fun shouldUpdate(data: RoadsideAssistanceItemWrapper, payload: RoadsideAssistanceAdapter.RoadsideAssistancePayload): Boolean? {
        return if (payload?.type == RoadsideAssistanceItemType.COST_AND_TERMS) {
            bind(data)
            true
        } else {
            // do not recognize the payload or ignore it.
            false
        }
    }

    /**
     * Applies letBoth to holder and actionCallback, handing them to sendAction together with this
     * view model.
     */
    override fun onClick() {
        letBoth(holder, actionCallback) { holder, action ->
            sendAction(this@RoadsideAssistanceCostsAndTermsItemVM, holder, action)
        }
    }

    companion object {

        /**
         * Send an action via RowBinder
         */
        private fun sendAction(
            viewModel: RoadsideAssistanceCostsAndTermsItemVM,
            holder: ItemCounter,
            action: RowBinder<in RoadsideAssistanceItemWrapper>
        ) {
            // The RowItem carries the holder's size and the current wrapper, so this must only run
            // after bind.
            action.bind(RowItem(holder.getSize(), viewModel.wrapper, null))
        }
    }
}

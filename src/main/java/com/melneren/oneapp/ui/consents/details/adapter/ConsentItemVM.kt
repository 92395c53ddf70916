/*
 * Backs one consent row in a recycler list: bind copies the title, description and checked state
 * of a ConsentItemWrapper into observable fields that the inflated layout reads through the
 * ConsentViewModel properties. User actions travel back the other way: setChecked rewrites the
 * held wrapper, and both it and the more-info end action report through actionCallback as a
 * RowItem whose position is holder.getSize(). A checked change carries a null tag and a more-info
 * tap carries EVENT_TAG_MORE_INFO. bind must run before setChecked or either dispatch, because
 * wrapper is lateinit.
 */
package com.melneren.oneapp.ui.consents.details.adapter

import android.text.method.LinkMovementMethod
import android.text.method.MovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import app.consent.ConsentItemWrapper
import app.consent.ConsentViewModel
import consent.ConsentTexts
import app.resources.LayoutIds
import app.resources3.StringResourceIds
import app.result.ItemCounter
import app.rowlist.RowBinder
import app.rowlist.RowItem
import app.strings.StringResolver
import app.ui.endaction.EndActionConfig
import com.melneren.oneapp.databinding.ItemConsentDetailsBinding
import oneapp.design.widgets.universalrecycler.BaseRecyclerViewModelWithPayload
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utilsnative.extensions.safeLet

class ConsentItemVM(private val stringProvider: StringResolver) :
    BaseRecyclerViewModelWithPayload<ConsentItemWrapper, ConsentItemsAdapter.ConsentPayloadObject, ViewDataBinding>(),
    ConsentViewModel {

    /**
     * Replaced on every bind and every setChecked; reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    lateinit var wrapper: ConsentItemWrapper
    override val layoutId: Int= LayoutIds.item_consent_details
    private val descriptionText = ObservableFieldKt<String>()
    private val titleText = ObservableFieldKt<String>()
    private val checked =ObservableBoolean(false)
    private val linkMovementMethod = ObservableFieldKt<MovementMethod>(LinkMovementMethod.getInstance())

    private fun onMoreInfoClicked() {
        requestMoreInfo()
    }

    /**
     * Built once when the instance is constructed, so the more-info label is resolved only then; a
     * tap on the end action goes through onMoreInfoClicked to requestMoreInfo.
     */
    private val moreInfoAction = EndActionConfig(
            ellipsizedTextCallback = ::onMoreInfoClicked,
            enableEndAction = true,
            endActionText = stringProvider.getLabel(StringResourceIds.general_moreInfo),
            maxLines = null)

    override fun inflateLayout(pParent: ViewGroup, layoutId: Int): ViewDataBinding {
        val binding = DataBindingUtil.inflate<ItemConsentDetailsBinding>(LayoutInflater.from(pParent.context), layoutId, pParent, false)
        binding.setViewModel(this)
        return binding
    }

    /**
     * Ignores the payload and rebinds from data, then returns true so the adapter skips its own
     * bind for this payload.
     */
    override fun shouldUpdate(data: ConsentItemWrapper, payload: ConsentItemsAdapter.ConsentPayloadObject): Boolean? {
        bind(data)
        return true
    }

    override val description: ObservableFieldKt<String> get() {
        return descriptionText
    }

    override val title: ObservableFieldKt<String> get() {
        return titleText
    }

    /**
     * Setting isChecked here dispatches nothing, since only setChecked calls requestCheckedChange.
     */
    override fun bind(data: ConsentItemWrapper) {
        wrapper = data
        titleText.set(stringProvider.getStringOrKey(ConsentTexts.getTitle(data.item.consentKey)))
        descriptionText.set(stringProvider.getStringOrKey(ConsentTexts.getDescription(data.item.consentKey)))
        isChecked.set(wrapper.item.isChecked)
    }

    override val actionLink get() = moreInfoAction

    override val isChecked get() = checked



    /**
     * Only the wrapper copy changes; the checked observable keeps its old value until bind is
     * called again.
     */
    override fun setChecked(isChecked: Boolean) {
        wrapper = (wrapper.copy(item = wrapper.item.copy(isChecked = isChecked)))
        requestCheckedChange()
    }

    private fun requestCheckedChange() {
        safeLet(actionCallback, holder,::dispatchCheckedChange)
    }

    /**
     * The position sent is holder.getSize(), not an adapter index.
     */
    private fun dispatchCheckedChange(action: RowBinder<in ConsentItemWrapper>, holder: ItemCounter) {
        action.bind(RowItem(position = holder.getSize(), item = wrapper,tag = null))
    }

    private fun requestMoreInfo() {
        safeLet(actionCallback,holder,::dispatchMoreInfo)
    }

    private fun dispatchMoreInfo(action: RowBinder<in ConsentItemWrapper>,holder: ItemCounter){
        action.bind(RowItem(position = holder.getSize(), item = wrapper, tag = EVENT_TAG_MORE_INFO))
    }



    override val movementMethod: ObservableFieldKt<MovementMethod> get() {
        return linkMovementMethod
    }

    companion object {
        /**
         * Set only on more-info RowItems; checked changes send a null tag.
         */
        const val EVENT_TAG_MORE_INFO="CONSENTS_DETAILS_INFO"
    }
}

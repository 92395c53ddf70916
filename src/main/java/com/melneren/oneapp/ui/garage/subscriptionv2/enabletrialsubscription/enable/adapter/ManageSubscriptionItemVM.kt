/*
 * Backs one checkable trial subscription row: bind takes a list wrapper, and when it holds an
 * AddTrialSubscriptionItem it fills the observable title, description, checked and visible fields
 * that the inflated layout reads. The description is built from the product code: active items get
 * an expiration label, and other items get an availability label, with extra detail added when the
 * feature toggle is on. User input flows back through onCheckedChanged, which rewrites the stored
 * wrapper and sends ItemToggle, and through onClick, which sends ServiceDetailClick. The inherited
 * wrapper field is the state shared between binding and these callbacks, so a toggle acts on
 * whatever item the last bind stored.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.enabletrialsubscription.enable.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import app.resources.LayoutIds
import app.resources3.StringResourceIds
import app.settings.placeholder.FeatureToggle
import app.strings.StringResolver
import app.subscriptions2.SubscriptionLabels
import com.melneren.oneapp.databinding.ItemEnableTrialSubscriptionBinding
import com.melneren.oneapp.ui.garage.subscriptionv2.enabletrialsubscription.enable.ManageSubscriptionVM
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utilsnative.extensions.orEmpty
import subscription.text.ExpirationKeyProvider
import subscription.text.ProductCodeTextProvider
import managesubscription.ManageSubscriptionItemWrapper
import managesubscription.TrialSubscriptionViewModel

class ManageSubscriptionItemVM(
    private val stringProvider: StringResolver,
    private val expirationKeyProvider: ExpirationKeyProvider,
    private val stringFactory: ProductCodeTextProvider,
    private val manageSubscriptionsBrandUiStrategy: FeatureToggle,
) : BaseManageSubscriptionVM(), TrialSubscriptionViewModel {
    override val layoutId = LayoutIds.item_enable_trial_subscription

    override val description = ObservableFieldKt<String>()
    override val title = ObservableFieldKt<String>()
    override val isChecked = ObservableFieldKt(false, true)
    override val visible = ObservableBoolean(false)

    override val onCheckedChanged: (Boolean) -> Unit = { checked ->
        handleCheckedChange(checked)
    }

    // Active items show the expiration label; others show the availability label,
    // followed by extra detail when the brand strategy asks for it.
    private fun buildDescription(
        isActive: Boolean,
        expirationDate: String?,
        pcs: String,
    ) = when (isActive) {
        // Active items get the expiration label built from the active-subscription string and the
        // visible end date, which may be null.
        true -> expirationKeyProvider.getExpirationLabel(StringResourceIds.subscriptions_active, expirationDate)
        false -> {
            val base = SubscriptionLabels.getSubscriptionAvailableLabel(pcs).let { stringProvider.getLabel(it) }
            val additionalDetail = stringFactory.getAdditionalDetail(pcs.orEmpty())
            // With the toggle on, a base of A and a detail of B give the two-line text A, newline,
            // B; with it off, only A is shown.
            if (manageSubscriptionsBrandUiStrategy.isEnabled) base + "\n" + additionalDetail
            else base
        }
    }

    private fun updateDescription(item: EnableTrialItem.TrialSubscriptionItem.AddTrialSubscriptionItem) {
        // The visible expiration date is derived from the product code and the raw end date before
        // the label is built.
        buildDescription(
            isActive = item.isActive,
            expirationDate = SubscriptionLabels.getVisibleExpirationDate(item.productCode, item.subscriptionEndDate),
            pcs = item.productCode
        ).also { newDescription ->
            description.set(newDescription)
        }
    }

    override fun inflateLayout(parent: ViewGroup, layoutId: Int): ViewDataBinding {
        val binding = DataBindingUtil.inflate<ItemEnableTrialSubscriptionBinding>(
            LayoutInflater.from(parent.context),
            layoutId,
            parent,
            false
        )
        binding.setViewModel(this)
        return binding
    }

    override fun bind(data: ManageSubscriptionItemWrapper) {
        val trialSubscription = data.item
        // Other item kinds are ignored, which leaves the wrapper and every observable from the
        // previous bind untouched.
        if (trialSubscription is EnableTrialItem.TrialSubscriptionItem.AddTrialSubscriptionItem) {
            wrapper = data
            title.set(stringFactory.getTitle(trialSubscription.productCode))
            updateDescription(trialSubscription)
            isChecked.set(trialSubscription.isChecked)
            visible.set(data.item.parentSubscription != null)
        }
    }

    private fun handleCheckedChange(checked: Boolean) {
        // If the stored item is not an add item, the toggle is dropped and no action is sent.
        val current = (wrapper.item as? EnableTrialItem.TrialSubscriptionItem.AddTrialSubscriptionItem) ?: return
        // Keeps the stored wrapper in step with the user's choice; the isChecked observable itself
        // is not written here.
        wrapper = wrapper.withItem(current.copy(isChecked = checked))
        triggerAction(ManageSubscriptionVM.ListAction.ItemToggle)
    }

    override fun onClick() {
        triggerAction(ManageSubscriptionVM.ListAction.ServiceDetailClick)
    }

    /**
     * The payload is ignored: the whole item is rebound, and the result is always true.
     */
    override fun shouldUpdate(
        item: ManageSubscriptionItemWrapper,
        payload: ManageSubscriptionAdapter.ManagePayloadObject,
    ): Boolean {
        bind(item)
        return true
    }

    companion object
}

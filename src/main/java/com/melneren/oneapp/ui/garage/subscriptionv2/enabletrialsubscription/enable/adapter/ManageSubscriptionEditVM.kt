/*
 * Row view model for a manageable trial subscription. bind accepts only
 * ManageTrialSubscriptionItem wrappers and fills the observable title, description and visibility
 * fields that the layout reads. The description is built from activity state, end date, product
 * code and a feature toggle. The adapter's payload path calls shouldUpdate, which rebinds in
 * place, and a click reports ServiceDetailClick through triggerAction.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.enabletrialsubscription.enable.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import app.settings.placeholder.FeatureToggle
import com.melneren.oneapp.databinding.ItemManageEnableTrialSubscriptionBinding
import com.melneren.oneapp.ui.garage.subscriptionv2.enabletrialsubscription.enable.ManageSubscriptionVM
import app.subscriptions2.SubscriptionLabels
import managesubscription.ManageSubscriptionItemWrapper
import managesubscription.ManageSubscriptionViewModel
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utilsnative.extensions.orEmpty
import app.resources.LayoutIds
import app.resources3.StringResourceIds
import app.strings.StringResolver
import subscription.text.ExpirationKeyProvider
import subscription.text.ProductCodeTextProvider

/**
 * Row view model for a manageable trial subscription item.
 */
class ManageSubscriptionEditVM internal constructor(
    private val stringProvider: StringResolver,
    private val expirationKeyProvider: ExpirationKeyProvider,
    private val stringFactory: ProductCodeTextProvider,
    private val manageSubscriptionsBrandUiStrategy: FeatureToggle
) : BaseManageSubscriptionVM(), ManageSubscriptionViewModel {

    override val layoutId = LayoutIds.item_manage_enable_trial_subscription

    override val description = ObservableFieldKt<String>()
    override val title = ObservableFieldKt<String>()
    /**
     * Starts false and becomes true only when a bound item has a parentSubscription.
     */
    override val visible = ObservableBoolean(false)

    /**
     * Active: expiration label with the end date. Inactive: the product's availability label,
     * followed by a newline and the product's additional detail when the toggle is enabled,
     * otherwise the label alone.
     */
    private fun buildDescription(isActive: Boolean, subscriptionEndDate: String?, productCode: String): String = if (isActive) {
        expirationKeyProvider.getExpirationLabel(StringResourceIds.subscriptions_active, subscriptionEndDate)
    } else {
        val availableForLabel = SubscriptionLabels.getSubscriptionAvailableLabel(productCode)
        val upgradeFrom = stringProvider.getLabel(availableForLabel)
        val upgradeFromDetails = stringFactory.getAdditionalDetail(productCode.orEmpty())
        when (manageSubscriptionsBrandUiStrategy.isEnabled) {
            true -> "$upgradeFrom\n$upgradeFromDetails"
            else -> upgradeFrom
        }
    }

    private fun updateDescription(item: EnableTrialItem.TrialSubscriptionItem.ManageTrialSubscriptionItem) {
        // The raw end date is first passed through getVisibleExpirationDate with the product code,
        // so the label gets whatever date that returns.
        description.set(buildDescription(item.isActive, SubscriptionLabels.getVisibleExpirationDate(item.productCode, item.subscriptionEndDate), item.productCode))
    }

    override fun inflateLayout(pParent: ViewGroup, layoutId: Int): ViewDataBinding {
        val binding: ItemManageEnableTrialSubscriptionBinding = DataBindingUtil.inflate(
            LayoutInflater.from(pParent.context), layoutId, pParent, false
        )
        binding.setViewModel(this)
        return binding
    }

    override fun shouldUpdate(data: ManageSubscriptionItemWrapper, payload: ManageSubscriptionAdapter.ManagePayloadObject): Boolean {
        // Rebinds in place and returns true, so the adapter's payload path does no further binding
        // for this row.
        bind(data)
        return true
    }

    override fun bind(data: ManageSubscriptionItemWrapper) {
        // Other item types are ignored, leaving the previous wrapper and fields in place.
        if (data.item is EnableTrialItem.TrialSubscriptionItem.ManageTrialSubscriptionItem) {
            wrapper = data
            title.set(stringFactory.getTitle((data.item as EnableTrialItem.TrialSubscriptionItem.ManageTrialSubscriptionItem).productCode))
            updateDescription(data.item as EnableTrialItem.TrialSubscriptionItem.ManageTrialSubscriptionItem)
            visible.set((data.item as EnableTrialItem.TrialSubscriptionItem.ManageTrialSubscriptionItem).parentSubscription != null)
        }
    }

    override fun onClick() {
        triggerAction(ManageSubscriptionVM.ListAction.ServiceDetailClick)
    }
}

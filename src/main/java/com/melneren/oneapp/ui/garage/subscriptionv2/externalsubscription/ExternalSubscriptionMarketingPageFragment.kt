/*
 * Shows a marketing page for one external subscription. Once the binding is ready, the fragment
 * passes the VIN and the JSON-parsed subscription from its navigation arguments to the view model.
 * It then renders each state the view model emits. View model events either open a URL in the
 * browser or send a fragment result back to the caller. That result says whether the subscription
 * status changed and whether the page came from a deep link. Each interaction finds the view model
 * as the first entry in viewModels that implements IExternalSubscriptionMarketingPageVM.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.externalsubscription

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import app.binding2.bindTextStrings
import com.melneren.oneapp.base.fragment.UIDataBindingFragment
import com.melneren.oneapp.databinding.FragmentExternalSubscriptionMarketingPageBinding
import drawable.DrawableSource
import app.intents.IntentLauncher
import oneapp.design.widgets.button.OAButtonContainer
import oneapp.domain.dto.subscriptions.ExternalSubscription
import oneapp.utils.extensions.collectFlow
import oneapp.utils.extensions.loadImageUrl
import app.resources.DrawableIds
import app.resources.LayoutIds
import app.viewmodel2.ViewModelConfig

/**
 * Marketing page for an external subscription.
 */
class ExternalSubscriptionMarketingPageFragment : UIDataBindingFragment<FragmentExternalSubscriptionMarketingPageBinding>(
    ViewModelConfig(ExternalSubscriptionMarketingPageVM::class),
) {

    companion object {}

    private val args: ExternalSubscriptionMarketingPageFragmentArgs by navArgs()

    override fun getLayoutResId(): Int = LayoutIds.fragment_external_subscription_marketing_page

    private fun observeEvents() {
        // Events are collected with this fragment as owner. OpenBrowser launches the URL and
        // SubscriptionResult is sent back as a fragment result.
        with(viewModels.first { it is IExternalSubscriptionMarketingPageVM } as IExternalSubscriptionMarketingPageVM) {
            collectFlow(this@ExternalSubscriptionMarketingPageFragment, this.getEvents()) {
                when (it) {
                    is MarketingPageEvent.OpenBrowser -> openUrl(it.url)
                    is MarketingPageEvent.SubscriptionResult -> sendStatusChangedResult(it.statusChanged)
                }
            }
        }
    }

    private fun observeState() {
        with(viewModels.first { it is IExternalSubscriptionMarketingPageVM } as IExternalSubscriptionMarketingPageVM) {
            // Each emitted state is rendered in full, so every field on the page is rewritten on
            // each emission.
            collectFlow(this@ExternalSubscriptionMarketingPageFragment, this.state) {
                renderState(it)
            }
        }
    }

    private fun openUrl(url: String) {
        IntentLauncher.openWebsite(context, url)
    }

    private fun sendStatusChangedResult(statusChanged: Boolean) {
        // The listener must use this exact request key and these bundle keys. The deep-link flag
        // is copied from the navigation arguments so the receiver can tell how the page was
        // opened.
        setFragmentResult(
            "REQUEST_EXTERNAL_SUBSCRIPTION_STATUS_CHANGED",
            bundleOf(
                "KEY_EXTERNAL_SUBSCRIPTION_STATUS_CHANGED" to statusChanged,
                "KEY_IS_DEEP_LINK" to args.isDeepLink,
            ),
        )
    }

    private fun renderState(state: ExternalSubscriptionMarketingPageState) {
        setTitleText(state.title)

        // If the image URL cannot be loaded, the image_not_found drawable is shown instead.
        dataBinding.imageView.loadImageUrl(
            state.imageUrl,
            DrawableSource.ResourceDrawable(DrawableIds.image_not_found),
        )

        dataBinding.descriptionText.text = state.description

        dataBinding.activationDateText.text = state.activationDate

        // Sets up a single primary button labelled with state.buttonText. Its click calls the view
        // model's onOpenBrowserClicked instead of opening a URL here.
        dataBinding.actionContainer.bindTextStrings(
            state.buttonText,
            null,
            0,
            View.OnClickListener {
                (viewModels.first { it is IExternalSubscriptionMarketingPageVM } as IExternalSubscriptionMarketingPageVM).onOpenBrowserClicked()
            },
            null,
            true,
            null,
            true,
            null,
            OAButtonContainer.ButtonType.PRIMARY,
            null,
        )
        // These two settings run after every bindTextStrings call, so each render turns off the
        // container shadow and restores the default padding.
        dataBinding.actionContainer.setWithShadow(false)
        dataBinding.actionContainer.setNeedDefaultPadding(true)
    }

    override fun onBindingReady(dataBinding: FragmentExternalSubscriptionMarketingPageBinding) {
        with(viewModels.first { it is IExternalSubscriptionMarketingPageVM } as IExternalSubscriptionMarketingPageVM) {
            // The subscription argument arrives as a JSON string and is parsed here with the
            // shared Gson instance before loading. Gson throws if the string is malformed.
            this.loadSubscription(args.vin, gsonDomain.gson.fromJson(args.subscription, ExternalSubscription::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
        (viewModels.first { it is IExternalSubscriptionMarketingPageVM } as IExternalSubscriptionMarketingPageVM).onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both collectors are started on every view creation, so a recreated view observes the
        // view model again.
        observeEvents()
        observeState()
    }
}

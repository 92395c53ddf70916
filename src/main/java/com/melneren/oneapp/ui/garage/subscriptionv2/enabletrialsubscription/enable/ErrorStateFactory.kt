package com.melneren.oneapp.ui.garage.subscriptionv2.enabletrialsubscription.enable

import app.resources3.StringResourceIds
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.utils.bases.binding.vm.BaseViewModel
import subscription.SubscriptionProduct

/**
 * Creates the error states for the subscription screen.
 */
class ErrorStateFactory(
    private val stringFactory: EnableTrialSubscriptionStrings,
) {

    /**
     * Creates the default error state - a generic unexpected error
     */
    fun createDefaultState(): BaseViewModel.ErrorEvent {
        return BaseViewModel.ErrorEvent.UnexpectedError()
    }

    /**
     * Creates an error state for when no subscriptions are available
     */
    fun createNoSubscriptionsError(closeCallback: () -> Unit): BaseViewModel.ErrorEvent {
        // Dismissing this dialog runs closeCallback. The go-to-service option is off.
        return BaseViewModel.ErrorEvent.CustomError(
            errorTitle = DialogTextModel(StringResourceIds.error_error),
            errorMessage = DialogTextModel(StringResourceIds.subscriptions_no_subscriptions_available_error_description),
            positiveLabel = DialogTextModel(StringResourceIds.general_ok),
            withGoToServiceOption = false,
            closeCallback = closeCallback
        )
    }

    /**
     * Creates an error state for a general redirection
     */
    fun createRedirectionError(closeCallback: () -> Unit): BaseViewModel.ErrorEvent {
        return BaseViewModel.ErrorEvent.CustomError(
            errorTitle = DialogTextModel(StringResourceIds.error_error),
            errorMessage = DialogTextModel(StringResourceIds.subscriptions_general_redirection_error),
            positiveLabel = DialogTextModel(StringResourceIds.general_ok),
            withGoToServiceOption = false,
            closeCallback = closeCallback
        )
    }

    /**
     * Creates an error state for when the user should be redirected to a specific service
     */
    fun createServiceRedirectionError(productCode: SubscriptionProduct): BaseViewModel.ErrorEvent {
        // This is the only state here that offers a go-to-service option. The product's display
        // name fills the description's format argument. It passes no onDismissCallback, unlike the
        // other two custom errors.
        return BaseViewModel.ErrorEvent.CustomError(
            errorTitle = DialogTextModel(StringResourceIds.error_error),
            errorMessage = DialogTextModel(
                StringResourceIds.subscriptions_service_redirection_error,
                DialogTextModel.FormatArg.StringArg(stringFactory.getProductName(productCode))
            ),
            positiveLabel = DialogTextModel(StringResourceIds.general_ok),
            withGoToServiceOption = true
        )
    }


}

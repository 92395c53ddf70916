/*
 * A view model for a bottom sheet that shows an invitation and lets the user accept or reject it.
 * The screen must call bind first, because it stores the invitation that both actions read and
 * sets the title text. acceptInvitation and rejectInvitation each start an async call through
 * launchSubscribeState, with a config built from the dispatchers, an error handler that sends
 * failures to showErrors, a success block and a loading callback. Results reach the UI through the
 * inherited toast, loading and analytics events, and through dismissEvent.
 */
package com.melneren.oneapp.ui.olddashboard

import androidx.annotation.VisibleForTesting
import analytics.AnalyticsEventData
import app.context.CoroutineDispatchers
import app.errorlog.logErrors
import app.info.ResourceResolver
import app.resources3.StringResourceIds
import app.strings.StringResolver
import app.valneto.UserConnectUseCase
import app.valneto.PrivorioAccessUseCase
import app.valneto.PrivorioFeature
import app.valneto.PrivorioStateFlagsUseCase
import com.melneren.oneapp.base.vm.UIViewModel
import com.melneren.oneapp.extensions.toToast
import oneapp.analytics.flows.AnalyticsScreen
import oneapp.analytics.flows.VehicleAnalyticsFlow
import oneapp.analytics.utils.ActionType
import oneapp.analytics.utils.AnalyticsEvent
import oneapp.domain.dto.privorio.Privorio
import oneapp.domain.dto.privorio.PrivorioStatusError
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.domain.internal.toasts.OAToast
import oneapp.utils.api.ServiceErrorHandler
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.space

class PrivorioInvitationBottomSheetVM(
    private val acceptPrivorioInvitationUC: PrivorioAccessUseCase,
    private val rejectPrivorioInvitationUC: UserConnectUseCase,
    private val contextProvider: CoroutineDispatchers,
    private val stringProvider: StringResolver,
    private val resourceProvider: ResourceResolver
) : UIViewModel(), PrivorioInvitationEvents {

    companion object {}

    /**
     * This is lateinit, so calling acceptInvitation or rejectInvitation before bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var invitation: Privorio.InvitationsModel.Invitation

    /**
     * This is emitted only after a successful accept. A reject never emits it.
     */
    val dismissEvent = SingleLiveEvent<PrivorioInvitationEvents.Action>()

    /**
     * This stays empty until bind sets the formatted title.
     */
    val invitationText = ObservableFieldKt(String.empty)

    /**
     * This returns the same generic error resource for any error list, including an empty one.
     */
    private fun getErrorMessageRes(errors: List<Resource.Error<*>>): Int {
        return StringResourceIds.error_error_occurred
    }

    private fun showErrors(errors: List<Resource.Error<*>>) {
        // The errors are logged under this class before any toast is chosen.
        errors.logErrors(PrivorioInvitationBottomSheetVM::class.java)
        // A privorio-specific toast from PrivorioStatusError wins. When fromErrors yields null, fall
        // back to the generic error message resource.
        defaultToastEvent.value = PrivorioStatusError.fromErrors(errors)?.toToast(stringProvider, resourceProvider)
            ?: OAToast(OAToast.Type.ERROR, DialogTextModel(getErrorMessageRes(errors)))
    }

    /**
     * The space is added only when the first name is not empty. For example, "A" and "B" give "A
     * B", "" and "B" give "B", and "A" and "" give "A " with a trailing space.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun formatTitle(invitation: Privorio.InvitationsModel.Invitation): String {
        return stringProvider.getFormattedString(
            StringResourceIds.calmelio_user_invitation_title,
            "${invitation.inviterFirstName}${if(invitation.inviterFirstName.isEmpty()) String.empty else String.space}${invitation.inviterLastName}"
        )
    }

    /**
     * This must run before either action. Calling it again replaces the stored invitation and the
     * title.
     */
    fun bind(invitation: Privorio.InvitationsModel.Invitation) {
        this.invitation = invitation
        invitationText.set(formatTitle(invitation))
    }

    fun acceptInvitation() {
        val config = SubscribeStateConfig(contextProvider)
        // Service errors go to showErrors. serviceCallback is inherited from UIViewModel.
        val handler = object : ServiceErrorHandler<PrivorioFeature>(serviceCallback) {
            override fun onError(errors: List<Resource.Error<*>>, state: PrivorioFeature?) {
                showErrors(errors)
            }
        }
        // The arguments are the call to run, the config, the error handler, the success block and
        // a loading callback that mirrors the loading flag into loadingScreenEvent.
        launchSubscribeState({
            acceptPrivorioInvitationUC.grantAccess(invitation.inviteeEmail, invitation.serialNumber)
        }, config, handler, {
            // The success toast is set before the dismiss, so both events are posted when the call
            // succeeds.
            defaultToastEvent.value =
                OAToast(OAToast.Type.SUCCESS, DialogTextModel(StringResourceIds.calmelio_user_invitation_accepted_toast_message))
            dismissEvent.value = PrivorioInvitationEvents.Action.Dismiss
        }, { loading, _ -> loadingScreenEvent.value = loading })

        // This runs right after the call is launched, so the click is logged whether the call
        // later succeeds or fails.
        logAcceptClick()
    }

    fun rejectInvitation() {
        val config = SubscribeStateConfig(contextProvider)
        val handler = object : ServiceErrorHandler<PrivorioStateFlagsUseCase>(serviceCallback) {
            override fun onError(errors: List<Resource.Error<*>>, state: PrivorioStateFlagsUseCase?) {
                showErrors(errors)
            }
        }
        launchSubscribeState({
            rejectPrivorioInvitationUC.connectUser(invitation.inviteeEmail, invitation.serialNumber)
        }, config, handler, {
            // A result that arrives but is not ready is shown as an error, the same way as the
            // handler's error path. A ready result gets the declined toast, but the sheet is not
            // dismissed.
            if (!it.isReady) {
                showErrors(it.errors)
            } else {
                defaultToastEvent.value =
                    OAToast(OAToast.Type.SUCCESS, DialogTextModel(StringResourceIds.calmelio_user_invitation_declined_toast_message))
            }
        }, { loading, _ -> loadingScreenEvent.value = loading })

        // As with accept, the click is logged without waiting for the result.
        logDeclineClick()
    }

    @VisibleForTesting
    private fun logAcceptClick() {
        // The event fields are the same as in logDeclineClick, except for actionType.
        logEventAction.value = AnalyticsEventData(
            AnalyticsEvent.ClickCTA.eventName,
            analyticsScreen = AnalyticsScreen.VehicleScreen(VehicleAnalyticsFlow.FlowRoute.MyCarRoute),
            assetType = VehicleAnalyticsFlow.AssetType.PrivorioInvite.type,
            actionType = ActionType.Accept.id
        )
    }

    @VisibleForTesting
    private fun logDeclineClick() {
        logEventAction.value = AnalyticsEventData(
            AnalyticsEvent.ClickCTA.eventName,
            analyticsScreen = AnalyticsScreen.VehicleScreen(VehicleAnalyticsFlow.FlowRoute.MyCarRoute),
            assetType = VehicleAnalyticsFlow.AssetType.PrivorioInvite.type,
            actionType = ActionType.Decline.id
        )
    }
}

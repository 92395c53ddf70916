/*
 * Keeps the countdown, status and submit data of one subscription flow screen and turns them into
 * one-shot view events. The view calls initialize first, so that later navigation sees the stored
 * state and the deep-link flag. calculateNextScreen merges any passed values with the stored ones
 * and asks the injected navigator for a destination. navigate then posts it unless it is this
 * screen's own class. Subscription failures and mileage errors become dialogs on the inherited
 * defaultErrorEvent. Subclasses only have to supply screenClass.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.melranix.utils

import androidx.annotation.VisibleForTesting
import androidx.compose.runtime.internal.StabilityInferred
import app.resources3.StringResourceIds
import com.melneren.oneapp.base.vm.UIViewModel
import melranix.MVNavigationData
import melranix.MelraNixCountDown
import melranix.MelraNixStatus
import oneapp.data.subscriptions.SubscriptionException
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.dialogs.DialogTextModel
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utils.bases.binding.vm.BaseViewModel
import subscription.SubmitSubscriptionData
import kotlin.reflect.KClass

@StabilityInferred(parameters = 0)
abstract class MVBaseVM constructor(
    private val mvRouteNavigatorProvider: MelraNixNavigator
) : UIViewModel(), MVViewModelContract {

    /**
     * One-shot events the view reads through getViewEvent. In this class only OpenSelectedScreen
     * and Dismiss are posted.
     */
    sealed class ViewEvent2 {
        object Idle : ViewEvent2()

        data class ChangeToolbarVisibility(val isToolbarVisible: Boolean) : ViewEvent2()

        data class FinishWithSuccess(val isDeepLink: Boolean) : ViewEvent2()

        data class OpenSelectedScreen(val mvNavigation: MelraNixNavArgs) : ViewEvent2()

        object Dismiss : ViewEvent2()
    }

    /**
     * These stay null until initialize or a setter runs, so they should not be read before then.
     */
    private var melraNixCountDown: MelraNixCountDown? = null
    private var melraNixStatus: MelraNixStatus? = null
    private var submitSubscriptionData: SubmitSubscriptionData? = null
    private var isDeepLink: Boolean = false

    private val viewEvent = SingleLiveEvent<ViewEvent2>()

    override fun getViewEvent(): SingleLiveEvent<ViewEvent2> = viewEvent

    // Opens the target screen unless it is the screen this view model belongs to
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    open fun navigate(mvNavigation: MelraNixNavArgs) {
        // Compares KClass objects, not instances. If the computed destination has the same class
        // as screenClass, nothing is posted and the current screen stays shown instead of being
        // opened again.
        if (screenClass != mvNavigation::class) {
            getViewEvent().value =
                ViewEvent2.OpenSelectedScreen(mvNavigation)
        }
    }

    override fun getSubmitSubscriptionData() = submitSubscriptionData

    override fun initialize(
        melraNixCountDown: MelraNixCountDown?,
        melraNixStatus: MelraNixStatus?,
        submitSubscriptionData: SubmitSubscriptionData?,
        isDeepLink: Boolean
    ) {
        setMelraNixCountDown(melraNixCountDown)
        setMelraNixStatus(melraNixStatus)
        setSubmitSubscriptionData(submitSubscriptionData)
        this.isDeepLink = isDeepLink
    }

    /**
     * A non-null argument overrides the stored value, and a null one falls back to the getter. For
     * example, calculateNextScreen(melraNixStatus = s) uses s with the stored countdown. A stored
     * value therefore cannot be cleared from here.
     */
    protected fun calculateNextScreen(
        melraNixCountDown: MelraNixCountDown? = null,
        melraNixStatus: MelraNixStatus? = null,
        isCorrectMileage: Boolean? = null
    ): MelraNixNavArgs {
        // startOfTheFlow is fixed to false here, whereas handleBaseReturnNavigation defaults it to
        // true. isCorrectMileage is passed through unchanged and is null when omitted.
        val navigationData = MVNavigationData(
            melraNixCountDown = melraNixCountDown ?: getMelraNixCountDown(),
            melraNixStatus = melraNixStatus ?: getMelraNixStatus(),
            submitSubscriptionData = getSubmitSubscriptionData(),
            startOfTheFlow = false,
            isCorrectMileage = isCorrectMileage
        )

        return mvRouteNavigatorProvider.getNavigationDestination(
            mvNavigationData = navigationData,
            isDeepLink = isDeepLink
        )
    }

    /**
     * Same merging rules as calculateNextScreen, so a destination equal to screenClass is still
     * suppressed by navigate.
     */
    protected fun calculateNextScreenAndOpen(
        melraNixCountDown: MelraNixCountDown? = null,
        melraNixStatus: MelraNixStatus? = null,
        isCorrectMileage: Boolean? = null
    ) {
        navigate(calculateNextScreen(melraNixCountDown, melraNixStatus, isCorrectMileage))
    }

    /**
     * Compared against the class of each computed destination in navigate.
     */
    abstract val screenClass: KClass<out MelraNixNavArgs>

    /**
     * Throwables that are not SubscriptionException are dropped, and only their codes are kept.
     * The whole list yields a single dialog.
     */
    protected fun showSubscriptionErrors(errors: List<Resource.Error<*>>) {
        val subscriptionErrors = errors.map { it.throwable }
            .filterIsInstance<SubscriptionException>()
            .map { it.code }

        // If any error carries ORCH_8028, a dialog with an OK button is shown, and closing it
        // posts Dismiss to leave the flow. Any other case falls to the general dialog, including
        // an empty list or one with no SubscriptionException.
        val singleError = if (subscriptionErrors.contains(SubscriptionException.Code.ORCH_8028)) {
            BaseViewModel.ErrorEvent.CustomError(
                errorMessage = DialogTextModel(StringResourceIds.verifyPhysicalAccessToVehicle_userNotVerified_error),
                positiveLabel = DialogTextModel(StringResourceIds.general_ok),
                closeCallback = {
                    getViewEvent().value = ViewEvent2.Dismiss
                }
            )
        } else {
            BaseViewModel.ErrorEvent.CustomError(
                errorMessage = DialogTextModel(StringResourceIds.verifyPhysicalAccessToVehicle_getVerificationStatus_error)
            )
        }

        defaultErrorEvent.value = singleError
    }

    /**
     * These accessors are open, and calculateNextScreen reads state through them, so overrides
     * change what navigation sees.
     */
    open fun getMelraNixCountDown() = melraNixCountDown

    open fun getMelraNixStatus() = melraNixStatus

    open fun setMelraNixCountDown(countDown: MelraNixCountDown?) {
        this.melraNixCountDown = countDown
    }

    open fun setMelraNixStatus(status: MelraNixStatus?) {
        this.melraNixStatus = status
    }

    open fun setSubmitSubscriptionData(submitSubscriptionData: SubmitSubscriptionData?) {
        this.submitSubscriptionData = submitSubscriptionData
    }

    fun isDeepLink() = isDeepLink

    override fun showIncorrectMileageError(
        mileageCounterMessage: MelraNixNavArgs.MileageCounterDestination
    ) {
        // The remaining attempts are formatted as a string argument of the message. For example, 2
        // becomes "2".
        defaultErrorEvent.value = BaseViewModel.ErrorEvent.CustomError(
            errorMessage = DialogTextModel(
                StringResourceIds.verifyPhysicalAccessToVehicle_incorrectMileage_error,
                *arrayOf(DialogTextModel.FormatArg.StringArg(mileageCounterMessage.remainingAttempts.toString()))
            )
        )
    }
}

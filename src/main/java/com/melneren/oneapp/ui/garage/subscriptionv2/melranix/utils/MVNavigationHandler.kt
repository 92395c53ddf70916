/*
 * Supplies default navigation behaviour for screens of the subscription flow through interface
 * methods, with empty hooks for implementers to override. handleBaseReturnNavigation reads the
 * flow state from a returned Bundle as JSON strings parsed with Gson. It then hands that state to
 * handleAuthorization, which sends NOT_AUTHORISED to handleNavigationData, BLACKLISTED to
 * handleFinish and anything else to elseAction. navigateToScreen either shows the mileage error or
 * navigates with NavController, popping back to the manage-subscription fragment.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.melranix.utils

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import app.resources.ViewIds
import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.utils.MelraNixNavArgs.MileageCounterDestination
import json.GsonDomain
import melranix.MVNavigationData
import melranix.MelraNixCountDown
import melranix.MelraNixStatus
import oneapp.domain.dto.subscriptions.SubscriptionAuthorization
import oneapp.domain.dto.subscriptions.SubscriptionAuthorization.AUTHORISED
import oneapp.domain.dto.subscriptions.SubscriptionAuthorization.BLACKLISTED
import oneapp.domain.dto.subscriptions.SubscriptionAuthorization.NOT_AUTHORISED
import oneapp.utils.extensions.getParcelableOrDefault
import resources.AnimationResources
import subscription.SubmitSubscriptionData

interface MVNavigationHandler {

    /**
     * Empty unless overridden, so a NOT_AUTHORISED return does nothing by default.
     */
    fun handleNavigationData(
        mvNavigationData: MVNavigationData,
        isDeepLink: Boolean
    ) {
        //Optional implementation
    }

    fun handleFinish(isDeepLink: Boolean) {
        //Optional implementation
    }

    fun showIncorrectMileageError(mileageCounterMessage: MileageCounterDestination) {
        //Optional implementation
    }

    /**
     * Pop-up target used by navigateToScreen. Overriding it changes how far the back stack is
     * cleared.
     */
    fun getManageSubscriptionFragmentId(): Int = ViewIds.manageSubscriptionFragment

    fun handleAuthorization(
        authorization: SubscriptionAuthorization?,
        data: MVNavigationData,
        isDeepLink: Boolean,
        elseAction: () -> Unit
    ) {
        // null and AUTHORISED both fall to the else branch.
        when (authorization) {
            NOT_AUTHORISED -> handleNavigationData(data, isDeepLink)
            BLACKLISTED -> handleFinish(isDeepLink)
            else -> elseAction()
        }
    }

    fun navigateToScreen(mvNavigation: MelraNixNavArgs, navController: NavController) {
        // A mileage destination is shown as an error dialog instead of being navigated to, which
        // only has an effect if showIncorrectMileageError is overridden.
        if (mvNavigation is MileageCounterDestination) {
            showIncorrectMileageError(mvNavigation)
        } else {
            // inclusive is false, so every entry above the manage-subscription fragment is popped
            // and the fragment itself stays.
            navController.navigate(
                resId = mvNavigation.destinationId,
                args = mvNavigation.toBundle(),
                navOptions = NavOptions.Builder()
                    .setPopUpTo(getManageSubscriptionFragmentId(), false)
                    .setEnterAnim(AnimationResources.slide_in_right)
                    .setExitAnim(AnimationResources.slide_out_left)
                    .build()
            )
        }
    }

    fun handleBaseReturnNavigation(
        bundle: Bundle?,
        startOfTheFlow: Boolean = true,
        gsonDomain: GsonDomain,
        isDeepLink: Boolean,
        elseAction: () -> Unit
    ) {
        // A missing key or a null bundle yields null for that value. A malformed JSON string makes
        // Gson throw rather than return null.
        val countDown = bundle?.getString("MV_TIME_STAMP")?.let {
            gsonDomain.gson.fromJson(it, MelraNixCountDown::class.java)
        }

        val status = bundle?.getString("MV_STATUS")?.let {
            gsonDomain.gson.fromJson(it, MelraNixStatus::class.java)
        }

        val submitSubscriptionData = bundle?.getString("MV_SUBMIT_DATA")?.let {
            gsonDomain.gson.fromJson(it, SubmitSubscriptionData::class.java)
        }

        // A null bundle gives a null authorization, which, like AUTHORISED, ends in elseAction.
        // The sender stores the value with putSerializable, so it is read back the same way.
        handleAuthorization(
            authorization = bundle?.let { (it.getSerializable("RETURN_FLOW_TYPE") as? SubscriptionAuthorization) ?: AUTHORISED },
            data = MVNavigationData(
                melraNixCountDown = countDown,
                melraNixStatus = status,
                submitSubscriptionData = submitSubscriptionData,
                startOfTheFlow = startOfTheFlow
            ),
            isDeepLink = isDeepLink,
            elseAction = elseAction
        )
    }
}

/*
 * Picks the mileage verification screen to open from a snapshot of status, countdown, attempts and
 * the mileage check result. The public entry point hands straight to resolveNavigation, which
 * checks in a fixed order: an expired status first, then a rejected mileage, then the sub-state.
 * Failed paths go through navigationForAttempt, and the trip-mileage case uses remainingSeconds to
 * compare elapsed time against the countdown timeout. Every destination except the mileage counter
 * receives the same countdown, status, submission data and the shared gsonDomain.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.melranix.utils

import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.utils.MelraNixNavArgs.CountDownDestination
import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.utils.MelraNixNavArgs.InstructionsDestination
import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.utils.MelraNixNavArgs.MileageCounterDestination
import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.utils.MelraNixNavArgs.MileageDestination
import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.utils.MelraNixNavArgs.ProfileInstallationStepOneDestination
import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.utils.MelraNixNavArgs.StartEngineDestination
import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.utils.MelraNixNavArgs.VerificationDestination
import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.utils.MelraNixNavArgs.WaitingForDeviceDestination
import app.datetime.DateFormatter
import json.GsonDomain
import melranix.MVNavigationData
import oneapp.domain.dto.melranix.MelraNixStatusState
import oneapp.domain.dto.melranix.MelraNixStatusSubState
import java.util.concurrent.TimeUnit

/**
 * Resolves navigation destinations for the mileage verification flow based on
 * MV status, sub-state, attempts and the remaining countdown time.
 */
class MelraNixNavigator(
    private val gsonDomain: GsonDomain,
    private val dateTimeManager: DateFormatter
) {
    /**
     * Resolves the correct [MelraNixNavArgs] for the given navigation data.
     */
    fun getNavigationDestination(
        mvNavigationData: MVNavigationData,
        isDeepLink: Boolean
    ): MelraNixNavArgs {
        return resolveNavigation(mvNavigationData, isDeepLink)
    }

    /**
     * Returns the destination [MelraNixNavArgs] that matches the
     * current verification status.
     */
    private fun resolveNavigation(
        mvNavigationData: MVNavigationData,
        isDeepLink: Boolean
    ): MelraNixNavArgs {
        val status = mvNavigationData.melraNixStatus

        // An EXPIRED state wins over everything else, including a rejected mileage; a null status
        // falls through to the later checks.
        if (status?.state == MelraNixStatusState.EXPIRED) {
            return InstructionsDestination(
                isDeepLink = isDeepLink,
                melraNixCountDown = mvNavigationData.melraNixCountDown,
                melraNixStatus = mvNavigationData.melraNixStatus,
                submitSubscriptionData = mvNavigationData.submitSubscriptionData,
                gsonDomain = gsonDomain
            )
        }

        val countDown = mvNavigationData.melraNixCountDown
        // Without a countdown the timeout is 0, so only the null-timestamp branch can apply later.
        val countDownTime = countDown?.timeout ?: 0
        val remainingSeconds = remainingSeconds(countDown?.timeStamp, countDownTime)
        val attempts = status?.attempts ?: 0
        // Only an explicit false counts as a failure; a null isCorrectMileage means no answer yet
        // and falls through to the sub-state.
        val showFailure = mvNavigationData.isCorrectMileage == false

        // A rejected mileage overrides the sub-state, and because isCorrectMileage is non-null
        // here, navigationForAttempt never picks the counter screen on this path.
        if (showFailure) {
            return navigationForAttempt(attempts, mvNavigationData, mvNavigationData.isCorrectMileage, isDeepLink)
        }

        // The when is an expression without else, so it must name null and every sub-state
        // constant.
        return when (status?.subState) {
            MelraNixStatusSubState.WAITING_FOR_IGNITION -> {
                // This sub-state and WAITING_FOR_DEVICE_MILEAGE both lead to the same waiting
                // screen.
                WaitingForDeviceDestination(
                    isDeepLink = isDeepLink,
                    melraNixCountDown = mvNavigationData.melraNixCountDown,
                    melraNixStatus = mvNavigationData.melraNixStatus,
                    submitSubscriptionData = mvNavigationData.submitSubscriptionData,
                    gsonDomain = gsonDomain
                )
            }

            MelraNixStatusSubState.WAITING_FOR_TRIP_MILEAGE -> {
                when {
                    // Branches are tried top to bottom; for example, with a timeout of 60 and a
                    // timestamp set 70 s ago, the remainder is -10, so the engine-start screen
                    // opens.
                    remainingSeconds != null && remainingSeconds <= 1 ->
                        StartEngineDestination(
                            isDeepLink,
                            mvNavigationData.melraNixCountDown,
                            mvNavigationData.melraNixStatus,
                            mvNavigationData.submitSubscriptionData,
                            gsonDomain
                        )

                    // With a timeout of 60 and a timestamp 20 s old, the remainder is 40, so the
                    // countdown screen opens.
                    remainingSeconds != null && remainingSeconds <= countDownTime ->
                        CountDownDestination(
                            isDeepLink,
                            mvNavigationData.melraNixCountDown,
                            mvNavigationData.melraNixStatus,
                            mvNavigationData.submitSubscriptionData,
                            gsonDomain
                        )

                    // This branch catches a remainder above the timeout, as when the timestamp
                    // lies in the future.
                    remainingSeconds != null && remainingSeconds > countDownTime ->
                        StartEngineDestination(
                            isDeepLink,
                            mvNavigationData.melraNixCountDown,
                            mvNavigationData.melraNixStatus,
                            mvNavigationData.submitSubscriptionData,
                            gsonDomain
                        )

                    else ->
                        StartEngineDestination(
                            isDeepLink,
                            mvNavigationData.melraNixCountDown,
                            mvNavigationData.melraNixStatus,
                            mvNavigationData.submitSubscriptionData,
                            gsonDomain
                        )
                }
            }

            MelraNixStatusSubState.FAILED -> {
                // Here isCorrectMileage may still be null, so the counter screen can be chosen.
                navigationForAttempt(attempts, mvNavigationData, mvNavigationData.isCorrectMileage, isDeepLink)
            }

            MelraNixStatusSubState.WAITING_FOR_MILEAGE_PROFILE_INSTALLATION -> {
                ProfileInstallationStepOneDestination(
                    isDeepLink,
                    mvNavigationData.melraNixCountDown,
                    mvNavigationData.melraNixStatus,
                    mvNavigationData.submitSubscriptionData,
                    gsonDomain
                )
            }

            MelraNixStatusSubState.WAITING_FOR_USER_MILEAGE -> {
                MileageDestination(
                    isDeepLink,
                    mvNavigationData.melraNixCountDown,
                    mvNavigationData.melraNixStatus,
                    mvNavigationData.submitSubscriptionData,
                    gsonDomain
                )
            }

            MelraNixStatusSubState.WAITING_FOR_DEVICE_MILEAGE -> {
                WaitingForDeviceDestination(
                    isDeepLink = isDeepLink,
                    melraNixCountDown = mvNavigationData.melraNixCountDown,
                    melraNixStatus = mvNavigationData.melraNixStatus,
                    submitSubscriptionData = mvNavigationData.submitSubscriptionData,
                    gsonDomain = gsonDomain
                )
            }

            MelraNixStatusSubState.SUCCESS -> {
                VerificationDestination(
                    VerificationConfig.Success,
                    isDeepLink,
                    mvNavigationData.melraNixCountDown,
                    mvNavigationData.melraNixStatus,
                    mvNavigationData.submitSubscriptionData,
                    gsonDomain
                )
            }

            // A missing sub-state sends the user back to the instructions, the same as the
            // terminal or unknown sub-states.
            null,
            MelraNixStatusSubState.EXPIRED,
            MelraNixStatusSubState.NOT_FOUND,
            MelraNixStatusSubState.UNKNOWN -> {
                InstructionsDestination(
                    isDeepLink,
                    mvNavigationData.melraNixCountDown,
                    mvNavigationData.melraNixStatus,
                    mvNavigationData.submitSubscriptionData,
                    gsonDomain
                )
            }
        }
    }

    /**
     * Allows three attempts: 0–2 attempts stay in the flow, and 3 or more lead to the
     * no-more-tries verification screen.
     */
    private fun navigationForAttempt(
        attempts: Int,
        mvNavigationData: MVNavigationData,
        isCorrectMileage: Boolean?,
        isDeepLink: Boolean
    ): MelraNixNavArgs {
        return when {
            attempts < 3 -> {
                // The mileage entry screen is shown at the start of the flow or once a mileage
                // result exists; otherwise the counter screen is shown.
                if (mvNavigationData.startOfTheFlow || isCorrectMileage != null) {
                    MileageDestination(
                        isDeepLink,
                        mvNavigationData.melraNixCountDown,
                        mvNavigationData.melraNixStatus,
                        mvNavigationData.submitSubscriptionData,
                        gsonDomain
                    )
                } else {
                    // The counter receives the attempts left; for example, 1 attempt used gives 2.
                    MileageCounterDestination(3 - attempts)
                }
            }

            else -> {
                VerificationDestination(
                    VerificationConfig.NoMoreTries,
                    isDeepLink,
                    mvNavigationData.melraNixCountDown,
                    mvNavigationData.melraNixStatus,
                    mvNavigationData.submitSubscriptionData,
                    gsonDomain
                )
            }
        }
    }

    /** Seconds left of [timeOut] since [timeStamp], or null without a time stamp. */
    private fun remainingSeconds(timeStamp: Long?, timeOut: Int): Int? {
        return timeStamp?.let {
            // Elapsed milliseconds are truncated to whole seconds, so 2,500 ms counts as 2 s. The
            // result goes negative once the timeout has passed, for example 30 - 45 = -15.
            timeOut - TimeUnit.MILLISECONDS.toSeconds(dateTimeManager.getNow().millis - it).toInt()
        }
    }

    companion object
}

/*
 * Turns each screen of one multi-step flow into a destination id plus a navigation Bundle for that
 * screen. Each nested destination keeps the shared flow state: a deep-link flag, an optional
 * countdown, an optional status and optional subscription data. Its toBundle serializes the three
 * optional objects to JSON strings with the injected GsonDomain and hands them, in order, to that
 * screen's generated fragment Args class, whose own toBundle builds the result. Callers read
 * destinationId to pick the screen and call toBundle for its arguments. Hand-written equals and
 * hashCode let two destinations built from the same state compare as equal.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.melranix.utils

import android.os.Bundle

import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.countdown.MVCountDownFragmentArgs
import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.instructions.MVInstructionsFragmentArgs
import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.mileage.MVMileageFragmentArgs
import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.profileinstallation.MVProfileInstallationStepOneFragmentArgs
import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.profileinstallation.MVProfileInstallationStepThreeFragmentArgs
import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.profileinstallation.MVProfileInstallationStepTwoFragmentArgs
import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.startengine.MVStartEngineFragmentArgs
import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.stopengine.MVStopEngineFragmentArgs
import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.verification.MVVerificationFragmentArgs
import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.waitingfordevice.MVWaitingForDeviceFragmentArgs

import app.resources.ViewIds

import json.GsonDomain

import melranix.MelraNixCountDown
import melranix.MelraNixStatus

import oneapp.domain.dto.melranix.MelraNixTimeOut

import subscription.SubmitSubscriptionData

/**
 * destinationId defaults to -1 for a destination that names no screen; every screen destination
 * below passes its own ViewIds constant instead. Because the class is sealed, a when over a
 * MelraNixNavArgs can cover every subclass in this file without an else branch.
 */
sealed class MelraNixNavArgs(val destinationId: Int = -1) {
    /**
     * The base result is a fresh empty Bundle; only MileageCounterDestination keeps it, so that
     * destination carries no arguments.
     */
    open fun toBundle(): Bundle = Bundle()

    /**
     * Holds the shared flow state for the instructions screen. The gsonDomain field is used only
     * to serialize, but equals, hashCode and toString include it too.
     */
    class InstructionsDestination(
        private val isDeepLink: Boolean,
        private val melraNixCountDown: MelraNixCountDown?,
        private val melraNixStatus: MelraNixStatus?,
        private val submitSubscriptionData: SubmitSubscriptionData?,
        private val gsonDomain: GsonDomain
    ) : MelraNixNavArgs(ViewIds.mvInstructionsFragment) {

        // Each nullable object goes through ?.let, so a null field becomes a null argument and
        // toJson is never called with null. Otherwise the object is written as a JSON string, and
        // the screen must read it back with the same class.
        override fun toBundle(): Bundle {
            // The Args constructor is called positionally, so the argument order here must match
            // the order of MVInstructionsFragmentArgs's parameters.
            return MVInstructionsFragmentArgs(
                isDeepLink,
                melraNixCountDown?.let {
                    // Passing MelraNixCountDown::class.java tells Gson to serialize against the
                    // declared class rather than the runtime class of the instance.
                    gsonDomain.gson.toJson(it, MelraNixCountDown::class.java)
                },
                melraNixStatus?.let {
                    gsonDomain.gson.toJson(it, MelraNixStatus::class.java)
                },
                submitSubscriptionData?.let {
                    gsonDomain.gson.toJson(it, SubmitSubscriptionData::class.java)
                }
            ).toBundle()
        }

        // Two instances are equal only when both are InstructionsDestination and all five fields
        // match. A null field equals a null field, and each non-null field uses its own type's
        // equals.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // The is-check also rejects a different destination that holds identical state,
            // because each subclass compares only against its own type.
            if (other !is InstructionsDestination) return false

            if (isDeepLink != other.isDeepLink) return false
            if (melraNixCountDown != other.melraNixCountDown) return false
            if (melraNixStatus != other.melraNixStatus) return false
            if (submitSubscriptionData != other.submitSubscriptionData) return false
            // gsonDomain is compared as well, so two destinations with the same flow state but
            // different GsonDomain instances are unequal unless GsonDomain's equals says
            // otherwise.
            if (gsonDomain != other.gsonDomain) return false

            return true
        }

        // The hash folds the fields in the same order that equals checks them, multiplying by 31
        // before each step, so equal instances always hash alike.
        override fun hashCode(): Int {
            // On the JVM a Boolean hashes to 1231 for true and 1237 for false, so this seed is one
            // of those two values.
            var result = isDeepLink.hashCode()
            // A null field adds 0. Worked example: isDeepLink false with all three nullables null
            // gives 1237, then 38347, 1188757 and 36851467 before the last step.
            result = 31 * result + (melraNixCountDown?.hashCode() ?: 0)
            result = 31 * result + (melraNixStatus?.hashCode() ?: 0)
            result = 31 * result + (submitSubscriptionData?.hashCode() ?: 0)
            // Continuing the example, 31 * 36851467 is 1142395477, plus gsonDomain's hash. Int
            // arithmetic wraps on overflow, which is harmless for a hash.
            result = 31 * result + gsonDomain.hashCode()
            return result
        }

        // The label drops the Destination suffix, and every field, including gsonDomain, is
        // printed through its own toString.
        override fun toString(): String {
            return "Instructions(isDeepLink=$isDeepLink, melraNixCountDown=$melraNixCountDown, melraNixStatus=$melraNixStatus, submitSubscriptionData=$submitSubscriptionData, gsonDomain=$gsonDomain)"
        }
    }

    /**
     * Same state and the same behaviour as InstructionsDestination, but it targets the mileage
     * screen and builds MVMileageFragmentArgs.
     */
    class MileageDestination(
        private val isDeepLink: Boolean,
        private val melraNixCountDown: MelraNixCountDown?,
        private val melraNixStatus: MelraNixStatus?,
        private val submitSubscriptionData: SubmitSubscriptionData?,
        private val gsonDomain: GsonDomain
    ) : MelraNixNavArgs(ViewIds.mvMileageFragment) {

        /**
         * Nulls stay null and the objects become JSON strings, as for instructions, in positional
         * order for MVMileageFragmentArgs.
         */
        override fun toBundle(): Bundle = MVMileageFragmentArgs(
            isDeepLink,
            melraNixCountDown?.let {
                gsonDomain.gson.toJson(it, MelraNixCountDown::class.java)
            },
            melraNixStatus?.let {
                gsonDomain.gson.toJson(it, MelraNixStatus::class.java)
            },
            submitSubscriptionData?.let {
                gsonDomain.gson.toJson(it, SubmitSubscriptionData::class.java)
            }
        ).toBundle()

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MileageDestination) return false

            if (isDeepLink != other.isDeepLink) return false
            if (melraNixCountDown != other.melraNixCountDown) return false
            if (melraNixStatus != other.melraNixStatus) return false
            if (submitSubscriptionData != other.submitSubscriptionData) return false
            if (gsonDomain != other.gsonDomain) return false

            return true
        }

        override fun hashCode(): Int {
            var result = isDeepLink.hashCode()
            result = 31 * result + (melraNixCountDown?.hashCode() ?: 0)
            result = 31 * result + (melraNixStatus?.hashCode() ?: 0)
            result = 31 * result + (submitSubscriptionData?.hashCode() ?: 0)
            result = 31 * result + gsonDomain.hashCode()
            return result
        }

        override fun toString(): String {
            return "Mileage(isDeepLink=$isDeepLink, melraNixCountDown=$melraNixCountDown, melraNixStatus=$melraNixStatus, submitSubscriptionData=$submitSubscriptionData, gsonDomain=$gsonDomain)"
        }
    }

    /**
     * verificationConfig is the only public field of any screen destination, so callers can read
     * it back. It comes first in the constructor but second in the Args call.
     */
    class VerificationDestination(
        val verificationConfig: VerificationConfig,
        private val isDeepLink: Boolean,
        private val melraNixCountDown: MelraNixCountDown?,
        private val melraNixStatus: MelraNixStatus?,
        private val submitSubscriptionData: SubmitSubscriptionData?,
        private val gsonDomain: GsonDomain
    ) : MelraNixNavArgs(ViewIds.mvVerificationFragment) {

        /**
         * verificationConfig goes right after isDeepLink and is passed as an object, not as a JSON
         * string. Only the three optional flow objects are serialized.
         */
        override fun toBundle(): Bundle = MVVerificationFragmentArgs(
            isDeepLink,
            verificationConfig,
            melraNixCountDown?.let {
                // A null countdown skips serialization and reaches the Args as null, just as
                // status and subscription data do below.
                gsonDomain.gson.toJson(it, MelraNixCountDown::class.java)
            },
            melraNixStatus?.let {
                gsonDomain.gson.toJson(it, MelraNixStatus::class.java)
            },
            submitSubscriptionData?.let {
                gsonDomain.gson.toJson(it, SubmitSubscriptionData::class.java)
            }
        ).toBundle()

        /**
         * The check covers six fields, verificationConfig first, so instances that differ only in
         * their config are unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is VerificationDestination) return false

            // verificationConfig is not nullable here, so this comparison relies on
            // VerificationConfig's own equals.
            if (verificationConfig != other.verificationConfig) return false
            if (isDeepLink != other.isDeepLink) return false
            if (melraNixCountDown != other.melraNixCountDown) return false
            if (melraNixStatus != other.melraNixStatus) return false
            if (submitSubscriptionData != other.submitSubscriptionData) return false
            if (gsonDomain != other.gsonDomain) return false

            return true
        }

        /**
         * The hash is seeded with verificationConfig rather than the Boolean, which keeps the
         * field order of equals.
         */
        override fun hashCode(): Int {
            // No null guard is used because the declared type of verificationConfig is not
            // nullable.
            var result = verificationConfig.hashCode()
            result = 31 * result + isDeepLink.hashCode()
            result = 31 * result + (melraNixCountDown?.hashCode() ?: 0)
            result = 31 * result + (melraNixStatus?.hashCode() ?: 0)
            result = 31 * result + (submitSubscriptionData?.hashCode() ?: 0)
            result = 31 * result + gsonDomain.hashCode()
            return result
        }

        /**
         * Printed as Verification(...), with the config listed first.
         */
        override fun toString(): String {
            return "Verification(verificationConfig=$verificationConfig, isDeepLink=$isDeepLink, melraNixCountDown=$melraNixCountDown, melraNixStatus=$melraNixStatus, submitSubscriptionData=$submitSubscriptionData, gsonDomain=$gsonDomain)"
        }
    }

    /**
     * Same state and behaviour as InstructionsDestination, but it targets the start-engine screen
     * with MVStartEngineFragmentArgs.
     */
    class StartEngineDestination(
        private val isDeepLink: Boolean,
        private val melraNixCountDown: MelraNixCountDown?,
        private val melraNixStatus: MelraNixStatus?,
        private val submitSubscriptionData: SubmitSubscriptionData?,
        private val gsonDomain: GsonDomain
    ) : MelraNixNavArgs(ViewIds.mvStartEngineFragment) {

        /**
         * Three optional JSON strings follow isDeepLink, with null kept as null, matching
         * MVStartEngineFragmentArgs's parameter order.
         */
        override fun toBundle(): Bundle = MVStartEngineFragmentArgs(
            isDeepLink,
            melraNixCountDown?.let {
                gsonDomain.gson.toJson(it, MelraNixCountDown::class.java)
            },
            melraNixStatus?.let {
                gsonDomain.gson.toJson(it, MelraNixStatus::class.java)
            },
            submitSubscriptionData?.let {
                gsonDomain.gson.toJson(it, SubmitSubscriptionData::class.java)
            }
        ).toBundle()

        /**
         * Equality needs the same subclass and matching fields, so a StartEngineDestination never
         * equals a StopEngineDestination that holds the same state.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is StartEngineDestination) return false

            if (isDeepLink != other.isDeepLink) return false
            if (melraNixCountDown != other.melraNixCountDown) return false
            if (melraNixStatus != other.melraNixStatus) return false
            if (submitSubscriptionData != other.submitSubscriptionData) return false
            if (gsonDomain != other.gsonDomain) return false

            return true
        }

        /**
         * Same 31-based fold as the other five-field destinations, so equal instances produce
         * equal hashes.
         */
        override fun hashCode(): Int {
            var result = isDeepLink.hashCode()
            result = 31 * result + (melraNixCountDown?.hashCode() ?: 0)
            result = 31 * result + (melraNixStatus?.hashCode() ?: 0)
            result = 31 * result + (submitSubscriptionData?.hashCode() ?: 0)
            result = 31 * result + gsonDomain.hashCode()
            return result
        }

        /**
         * Printed as StartEngine(...).
         */
        override fun toString(): String {
            return "StartEngine(isDeepLink=$isDeepLink, melraNixCountDown=$melraNixCountDown, melraNixStatus=$melraNixStatus, submitSubscriptionData=$submitSubscriptionData, gsonDomain=$gsonDomain)"
        }
    }

    /**
     * Carries the shared flow state to the countdown screen through MVCountDownFragmentArgs.
     */
    class CountDownDestination(
        private val isDeepLink: Boolean,
        private val melraNixCountDown: MelraNixCountDown?,
        private val melraNixStatus: MelraNixStatus?,
        private val submitSubscriptionData: SubmitSubscriptionData?,
        private val gsonDomain: GsonDomain
    ) : MelraNixNavArgs(ViewIds.mvCountDownFragment) {

        /**
         * The countdown object itself is sent as a JSON string, and a null countdown gives a null
         * argument.
         */
        override fun toBundle(): Bundle = MVCountDownFragmentArgs(
            isDeepLink,
            melraNixCountDown?.let {
                gsonDomain.gson.toJson(it, MelraNixCountDown::class.java)
            },
            melraNixStatus?.let {
                gsonDomain.gson.toJson(it, MelraNixStatus::class.java)
            },
            submitSubscriptionData?.let {
                gsonDomain.gson.toJson(it, SubmitSubscriptionData::class.java)
            }
        ).toBundle()

        /**
         * Compares the same five fields as the other countdown-free destinations, in the same
         * order.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is CountDownDestination) return false

            if (isDeepLink != other.isDeepLink) return false
            if (melraNixCountDown != other.melraNixCountDown) return false
            if (melraNixStatus != other.melraNixStatus) return false
            if (submitSubscriptionData != other.submitSubscriptionData) return false
            if (gsonDomain != other.gsonDomain) return false

            return true
        }

        /**
         * Hash fold over the five fields, with 0 for each null.
         */
        override fun hashCode(): Int {
            var result = isDeepLink.hashCode()
            result = 31 * result + (melraNixCountDown?.hashCode() ?: 0)
            result = 31 * result + (melraNixStatus?.hashCode() ?: 0)
            result = 31 * result + (submitSubscriptionData?.hashCode() ?: 0)
            result = 31 * result + gsonDomain.hashCode()
            return result
        }

        /**
         * Printed as CountDown(...).
         */
        override fun toString(): String {
            return "CountDown(isDeepLink=$isDeepLink, melraNixCountDown=$melraNixCountDown, melraNixStatus=$melraNixStatus, submitSubscriptionData=$submitSubscriptionData, gsonDomain=$gsonDomain)"
        }
    }

    /**
     * melraNixTimeOut defaults to Warning but is declared first. A caller who wants the
     * default must pass the remaining parameters by name, since positional arguments would
     * otherwise start filling this slot.
     */
    class WaitingForDeviceDestination(
        private val melraNixTimeOut: MelraNixTimeOut = MelraNixTimeOut.Warning,
        private val isDeepLink: Boolean,
        private val melraNixCountDown: MelraNixCountDown?,
        private val melraNixStatus: MelraNixStatus?,
        private val submitSubscriptionData: SubmitSubscriptionData?,
        private val gsonDomain: GsonDomain
    ) : MelraNixNavArgs(ViewIds.mvWaitingForDeviceFragment) {

        /**
         * melraNixTimeOut is passed second as the value itself, not serialized, and the three
         * optional objects follow as JSON strings.
         */
        override fun toBundle(): Bundle = MVWaitingForDeviceFragmentArgs(
            isDeepLink,
            melraNixTimeOut,
            melraNixCountDown?.let {
                gsonDomain.gson.toJson(it, MelraNixCountDown::class.java)
            },
            melraNixStatus?.let {
                gsonDomain.gson.toJson(it, MelraNixStatus::class.java)
            },
            submitSubscriptionData?.let {
                gsonDomain.gson.toJson(it, SubmitSubscriptionData::class.java)
            }
        ).toBundle()

        /**
         * Equal only when the timeout and all five shared fields match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is WaitingForDeviceDestination) return false

            // A Warning timeout and any other timeout value make otherwise identical destinations
            // unequal.
            if (melraNixTimeOut != other.melraNixTimeOut) return false
            if (isDeepLink != other.isDeepLink) return false
            if (melraNixCountDown != other.melraNixCountDown) return false
            if (melraNixStatus != other.melraNixStatus) return false
            if (submitSubscriptionData != other.submitSubscriptionData) return false
            if (gsonDomain != other.gsonDomain) return false

            return true
        }

        /**
         * The hash is seeded with the timeout's hash, matching the field order in equals.
         */
        override fun hashCode(): Int {
            // melraNixTimeOut is not nullable, so its hashCode is called directly with no null
            // guard.
            var result = melraNixTimeOut.hashCode()
            result = 31 * result + isDeepLink.hashCode()
            result = 31 * result + (melraNixCountDown?.hashCode() ?: 0)
            result = 31 * result + (melraNixStatus?.hashCode() ?: 0)
            result = 31 * result + (submitSubscriptionData?.hashCode() ?: 0)
            result = 31 * result + gsonDomain.hashCode()
            return result
        }

        /**
         * Printed as WaitingForDevice(...), with the timeout first.
         */
        override fun toString(): String {
            return "WaitingForDevice(melraNixTimeOut=$melraNixTimeOut, isDeepLink=$isDeepLink, melraNixCountDown=$melraNixCountDown, melraNixStatus=$melraNixStatus, submitSubscriptionData=$submitSubscriptionData, gsonDomain=$gsonDomain)"
        }
    }

    /**
     * Same state and behaviour as InstructionsDestination, but it targets the stop-engine screen
     * with MVStopEngineFragmentArgs.
     */
    class StopEngineDestination(
        private val isDeepLink: Boolean,
        private val melraNixCountDown: MelraNixCountDown?,
        private val melraNixStatus: MelraNixStatus?,
        private val submitSubscriptionData: SubmitSubscriptionData?,
        private val gsonDomain: GsonDomain
    ) : MelraNixNavArgs(ViewIds.mvStopEngineFragment) {

        /**
         * Null objects stay null, and the others become JSON strings in MVStopEngineFragmentArgs's
         * parameter order.
         */
        override fun toBundle(): Bundle = MVStopEngineFragmentArgs(
            isDeepLink,
            melraNixCountDown?.let {
                gsonDomain.gson.toJson(it, MelraNixCountDown::class.java)
            },
            melraNixStatus?.let {
                gsonDomain.gson.toJson(it, MelraNixStatus::class.java)
            },
            submitSubscriptionData?.let {
                gsonDomain.gson.toJson(it, SubmitSubscriptionData::class.java)
            }
        ).toBundle()

        /**
         * Field-by-field equality, limited to the StopEngineDestination type.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is StopEngineDestination) return false

            if (isDeepLink != other.isDeepLink) return false
            if (melraNixCountDown != other.melraNixCountDown) return false
            if (melraNixStatus != other.melraNixStatus) return false
            if (submitSubscriptionData != other.submitSubscriptionData) return false
            if (gsonDomain != other.gsonDomain) return false

            return true
        }

        /**
         * Same 31-based hash fold as the other five-field destinations.
         */
        override fun hashCode(): Int {
            var result = isDeepLink.hashCode()
            result = 31 * result + (melraNixCountDown?.hashCode() ?: 0)
            result = 31 * result + (melraNixStatus?.hashCode() ?: 0)
            result = 31 * result + (submitSubscriptionData?.hashCode() ?: 0)
            result = 31 * result + gsonDomain.hashCode()
            return result
        }

        /**
         * Printed as StopEngine(...).
         */
        override fun toString(): String {
            return "StopEngine(isDeepLink=$isDeepLink, melraNixCountDown=$melraNixCountDown, melraNixStatus=$melraNixStatus, submitSubscriptionData=$submitSubscriptionData, gsonDomain=$gsonDomain)"
        }
    }

    /**
     * First of three profile-installation destinations that share the same fields and differ only
     * in their screen id and Args class.
     */
    class ProfileInstallationStepOneDestination(
        private val isDeepLink: Boolean,
        private val melraNixCountDown: MelraNixCountDown?,
        private val melraNixStatus: MelraNixStatus?,
        private val submitSubscriptionData: SubmitSubscriptionData?,
        private val gsonDomain: GsonDomain
    ) : MelraNixNavArgs(ViewIds.mvProfileInstallationStepOneFragment) {

        /**
         * Builds MVProfileInstallationStepOneFragmentArgs from the deep-link flag and three
         * optional JSON strings.
         */
        override fun toBundle(): Bundle = MVProfileInstallationStepOneFragmentArgs(
            isDeepLink,
            melraNixCountDown?.let {
                gsonDomain.gson.toJson(it, MelraNixCountDown::class.java)
            },
            melraNixStatus?.let {
                gsonDomain.gson.toJson(it, MelraNixStatus::class.java)
            },
            submitSubscriptionData?.let {
                gsonDomain.gson.toJson(it, SubmitSubscriptionData::class.java)
            }
        ).toBundle()

        /**
         * The type check keeps step one apart from steps two and three even when all the fields
         * match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ProfileInstallationStepOneDestination) return false

            if (isDeepLink != other.isDeepLink) return false
            if (melraNixCountDown != other.melraNixCountDown) return false
            if (melraNixStatus != other.melraNixStatus) return false
            if (submitSubscriptionData != other.submitSubscriptionData) return false
            if (gsonDomain != other.gsonDomain) return false

            return true
        }

        /**
         * Field-order hash that matches equals, with 0 for each null.
         */
        override fun hashCode(): Int {
            var result = isDeepLink.hashCode()
            result = 31 * result + (melraNixCountDown?.hashCode() ?: 0)
            result = 31 * result + (melraNixStatus?.hashCode() ?: 0)
            result = 31 * result + (submitSubscriptionData?.hashCode() ?: 0)
            result = 31 * result + gsonDomain.hashCode()
            return result
        }

        /**
         * Printed as ProfileInstallationStepOne(...).
         */
        override fun toString(): String {
            return "ProfileInstallationStepOne(isDeepLink=$isDeepLink, melraNixCountDown=$melraNixCountDown, melraNixStatus=$melraNixStatus, submitSubscriptionData=$submitSubscriptionData, gsonDomain=$gsonDomain)"
        }
    }

    /**
     * Second profile-installation destination, built with
     * MVProfileInstallationStepTwoFragmentArgs.
     */
    class ProfileInstallationStepTwoDestination(
        private val isDeepLink: Boolean,
        private val melraNixCountDown: MelraNixCountDown?,
        private val melraNixStatus: MelraNixStatus?,
        private val submitSubscriptionData: SubmitSubscriptionData?,
        private val gsonDomain: GsonDomain
    ) : MelraNixNavArgs(ViewIds.mvProfileInstallationStepTwoFragment) {

        /**
         * Same null-preserving JSON step as step one, in positional order.
         */
        override fun toBundle(): Bundle = MVProfileInstallationStepTwoFragmentArgs(
            isDeepLink,
            melraNixCountDown?.let {
                gsonDomain.gson.toJson(it, MelraNixCountDown::class.java)
            },
            melraNixStatus?.let {
                gsonDomain.gson.toJson(it, MelraNixStatus::class.java)
            },
            submitSubscriptionData?.let {
                gsonDomain.gson.toJson(it, SubmitSubscriptionData::class.java)
            }
        ).toBundle()

        /**
         * Equal only to another step-two destination with matching fields.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ProfileInstallationStepTwoDestination) return false

            if (isDeepLink != other.isDeepLink) return false
            if (melraNixCountDown != other.melraNixCountDown) return false
            if (melraNixStatus != other.melraNixStatus) return false
            if (submitSubscriptionData != other.submitSubscriptionData) return false
            if (gsonDomain != other.gsonDomain) return false

            return true
        }

        /**
         * Same hash fold as step one, so only the type check tells the two steps apart.
         */
        override fun hashCode(): Int {
            var result = isDeepLink.hashCode()
            result = 31 * result + (melraNixCountDown?.hashCode() ?: 0)
            result = 31 * result + (melraNixStatus?.hashCode() ?: 0)
            result = 31 * result + (submitSubscriptionData?.hashCode() ?: 0)
            result = 31 * result + gsonDomain.hashCode()
            return result
        }

        /**
         * Printed as ProfileInstallationStepTwo(...).
         */
        override fun toString(): String {
            return "ProfileInstallationStepTwo(isDeepLink=$isDeepLink, melraNixCountDown=$melraNixCountDown, melraNixStatus=$melraNixStatus, submitSubscriptionData=$submitSubscriptionData, gsonDomain=$gsonDomain)"
        }
    }

    /**
     * Third profile-installation destination, built with
     * MVProfileInstallationStepThreeFragmentArgs.
     */
    class ProfileInstallationStepThreeDestination(
        private val isDeepLink: Boolean,
        private val melraNixCountDown: MelraNixCountDown?,
        private val melraNixStatus: MelraNixStatus?,
        private val submitSubscriptionData: SubmitSubscriptionData?,
        private val gsonDomain: GsonDomain
    ) : MelraNixNavArgs(ViewIds.mvProfileInstallationStepThreeFragment) {

        /**
         * Null objects stay null and the others become JSON strings for the step-three Args.
         */
        override fun toBundle(): Bundle = MVProfileInstallationStepThreeFragmentArgs(
            isDeepLink,
            melraNixCountDown?.let {
                gsonDomain.gson.toJson(it, MelraNixCountDown::class.java)
            },
            melraNixStatus?.let {
                gsonDomain.gson.toJson(it, MelraNixStatus::class.java)
            },
            submitSubscriptionData?.let {
                gsonDomain.gson.toJson(it, SubmitSubscriptionData::class.java)
            }
        ).toBundle()

        /**
         * Equal only to another step-three destination with matching fields.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ProfileInstallationStepThreeDestination) return false

            if (isDeepLink != other.isDeepLink) return false
            if (melraNixCountDown != other.melraNixCountDown) return false
            if (melraNixStatus != other.melraNixStatus) return false
            if (submitSubscriptionData != other.submitSubscriptionData) return false
            if (gsonDomain != other.gsonDomain) return false

            return true
        }

        /**
         * Field-order hash with 0 for each null, the same as the other steps.
         */
        override fun hashCode(): Int {
            var result = isDeepLink.hashCode()
            result = 31 * result + (melraNixCountDown?.hashCode() ?: 0)
            result = 31 * result + (melraNixStatus?.hashCode() ?: 0)
            result = 31 * result + (submitSubscriptionData?.hashCode() ?: 0)
            result = 31 * result + gsonDomain.hashCode()
            return result
        }

        /**
         * Printed as ProfileInstallationStepThree(...).
         */
        override fun toString(): String {
            return "ProfileInstallationStepThree(isDeepLink=$isDeepLink, melraNixCountDown=$melraNixCountDown, melraNixStatus=$melraNixStatus, submitSubscriptionData=$submitSubscriptionData, gsonDomain=$gsonDomain)"
        }
    }

    /**
     * A data class, so equals and hashCode come from remainingAttempts alone. It keeps the default
     * destinationId of -1 and the empty Bundle from the base class, so the attempt count is read
     * from the field, not from a bundle.
     */
    data class MileageCounterDestination(
        val remainingAttempts: Int
    ) : MelraNixNavArgs() {
        /**
         * This override replaces the data-class toString and prints the label
         * MileageCounterMessage with the attempt count.
         */
        override fun toString(): String = "MileageCounterMessage(remainingAttempts=$remainingAttempts)"
    }
}

/*
 * Carries the verification screen's arguments to and from a Bundle under fixed string keys.
 * toBundle writes every field, storing verificationConfig as Parcelable or Serializable depending
 * on what its class implements. fromBundle requires every key to be present, even for nullable
 * strings, and rejects a null config. equals, hashCode and toString are written out over the same
 * five fields.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.melranix.verification

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.melneren.oneapp.ui.garage.subscriptionv2.melranix.utils.VerificationConfig
import java.io.Serializable

data class MVVerificationFragmentArgs(
    val isDeepLink: Boolean,
    val verificationConfig: VerificationConfig,
    val melraNixCountDown: String?,
    val melraNixStatus: String?,
    val submitSubscriptionData: String?,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isDeepLink", this.isDeepLink)
        // The check runs on the class, not the instance, so it gives the same answer on every
        // call; Parcelable is preferred when both apply.
        if (Parcelable::class.java.isAssignableFrom(VerificationConfig::class.java)) {
            result.putParcelable("verificationConfig", this.verificationConfig as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(VerificationConfig::class.java)) {
            result.putSerializable("verificationConfig", this.verificationConfig as Serializable)
        } else {
            throw UnsupportedOperationException(
                VerificationConfig::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.",
            )
        }
        // putString still records the key when the value is null, so fromBundle's presence checks
        // pass for a bundle made here.
        result.putString("melraNixCountDown", this.melraNixCountDown)
        result.putString("melraNixStatus", this.melraNixStatus)
        result.putString("submitSubscriptionData", this.submitSubscriptionData)
        return result
    }

    override fun hashCode(): Int {
        // Each field is folded in with the factor 31, and null strings count as 0.
        var result = isDeepLink.hashCode()
        result = 31 * result + verificationConfig.hashCode()
        result = 31 * result + (melraNixCountDown?.hashCode() ?: 0)
        result = 31 * result + (melraNixStatus?.hashCode() ?: 0)
        result = 31 * result + (submitSubscriptionData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MVVerificationFragmentArgs(isDeepLink=$isDeepLink, verificationConfig=$verificationConfig, melraNixCountDown=$melraNixCountDown, melraNixStatus=$melraNixStatus, submitSubscriptionData=$submitSubscriptionData)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MVVerificationFragmentArgs) return false
        var equals = true
        // The non-short-circuit and compares every field even after a mismatch; the result equals
        // a plain conjunction.
        equals = equals and (this.isDeepLink == other.isDeepLink)
        equals = equals and (this.verificationConfig == other.verificationConfig)
        equals = equals and (this.melraNixCountDown == other.melraNixCountDown)
        equals = equals and (this.melraNixStatus == other.melraNixStatus)
        equals = equals and (this.submitSubscriptionData == other.submitSubscriptionData)
        return equals
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MVVerificationFragmentArgs {
            // Setting the class loader lets the bundle unmarshal the config class when it is read.
            bundle.classLoader = MVVerificationFragmentArgs::class.java.classLoader
            // getBoolean would silently return false for a missing key, so absence is rejected
            // explicitly.
            if (bundle.containsKey("isDeepLink").not()) {
                throw IllegalArgumentException("Required argument \"isDeepLink\" is missing and does not have an android:defaultValue")
            }

            val isDeepLink = bundle.getBoolean("isDeepLink")
            if (bundle.containsKey("verificationConfig").not()) {
                throw IllegalArgumentException("Required argument \"verificationConfig\" is missing and does not have an android:defaultValue")
            }

            if (Parcelable::class.java.isAssignableFrom(VerificationConfig::class.java) ||
                Serializable::class.java.isAssignableFrom(VerificationConfig::class.java)
            ) {
                // A stored null raises IllegalArgumentException; a stored value of another type
                // would fail the cast instead.
                @Suppress("UNCHECKED_CAST")
                val verificationConfig = bundle.get("verificationConfig") as VerificationConfig? ?: throw IllegalArgumentException(
                    "Argument \"verificationConfig\" is marked as non-null but was passed a null value."
                )
                // These strings may be null, but their keys must still be present.
                if (bundle.containsKey("melraNixCountDown").not()) {
                    throw IllegalArgumentException("Required argument \"melraNixCountDown\" is missing and does not have an android:defaultValue")
                }

                val melraNixCountDown = bundle.getString("melraNixCountDown")
                if (bundle.containsKey("melraNixStatus").not()) {
                    throw IllegalArgumentException("Required argument \"melraNixStatus\" is missing and does not have an android:defaultValue")
                }

                val melraNixStatus = bundle.getString("melraNixStatus")
                if (bundle.containsKey("submitSubscriptionData").not()) {
                    throw IllegalArgumentException("Required argument \"submitSubscriptionData\" is missing and does not have an android:defaultValue")
                }

                val submitSubscriptionData = bundle.getString("submitSubscriptionData")
                return MVVerificationFragmentArgs(
                    isDeepLink,
                    verificationConfig,
                    melraNixCountDown,
                    melraNixStatus,
                    submitSubscriptionData
                )
            } else {
                // Reached only when the config class is neither Parcelable nor Serializable, which
                // mirrors the branch in toBundle.
                throw UnsupportedOperationException(
                    VerificationConfig::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
            }
        }
    }
}

/*
 * Holds the waiting-for-device screen's five navigation arguments and converts them to and from a
 * Bundle. toBundle writes each field under its own name, and fromBundle reads them back.
 * fromBundle requires every key to be present, even for the nullable strings, and rejects a
 * missing or null timeout. The timeout is stored as Parcelable when its class implements
 * Parcelable, otherwise as Serializable. Both directions throw UnsupportedOperationException if it
 * is neither.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.melranix.waitingfordevice

import android.os.Bundle
import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import androidx.navigation.NavArgs
import oneapp.domain.dto.melranix.MelraNixTimeOut
import java.io.Serializable

@StabilityInferred(parameters = 1)
data class MVWaitingForDeviceFragmentArgs(
  val isDeepLink: Boolean,
  val melraNixTimeOut: MelraNixTimeOut,
  val melraNixCountDown: String?,
  val melraNixStatus: String?,
  val submitSubscriptionData: String?
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isDeepLink", this.isDeepLink)
    // The check is made on the class, not the instance, so the branch is fixed by the type. If the
    // class implements both interfaces, Parcelable wins.
    if (Parcelable::class.java.isAssignableFrom(MelraNixTimeOut::class.java)) {
      result.putParcelable("melraNixTimeOut",
          this.melraNixTimeOut as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(MelraNixTimeOut::class.java)) {
      result.putSerializable("melraNixTimeOut",
          this.melraNixTimeOut as Serializable)
    } else {
      throw UnsupportedOperationException(MelraNixTimeOut::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    // putString accepts null, so a null string field is still written as a key with a null value.
    // This keeps fromBundle's containsKey checks passing for it.
    result.putString("melraNixCountDown", this.melraNixCountDown)
    result.putString("melraNixStatus", this.melraNixStatus)
    result.putString("submitSubscriptionData", this.submitSubscriptionData)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MVWaitingForDeviceFragmentArgs {
      // The class loader is set before any read so that a Parcelable or Serializable timeout can
      // be rebuilt with this app's classes.
      bundle.classLoader = MVWaitingForDeviceFragmentArgs::class.java.classLoader
      val __isDeepLink : Boolean
      if (bundle.containsKey("isDeepLink")) {
        __isDeepLink = bundle.getBoolean("isDeepLink")
      } else {
        throw IllegalArgumentException(
            "Required argument \"isDeepLink\" is missing and does not have an android:defaultValue")
      }
      val __melraNixTimeOut : MelraNixTimeOut?
      if (bundle.containsKey("melraNixTimeOut")) {
        if (Parcelable::class.java.isAssignableFrom(MelraNixTimeOut::class.java) ||
            Serializable::class.java.isAssignableFrom(MelraNixTimeOut::class.java)) {
          // bundle.get returns the value whichever way toBundle stored it, so one read covers both
          // storage forms. The cast throws ClassCastException if the stored value has another
          // type.
          __melraNixTimeOut =
              bundle.get("melraNixTimeOut") as MelraNixTimeOut?
        } else {
          throw UnsupportedOperationException(MelraNixTimeOut::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // An explicit null stored under the key passes the containsKey check, so it is rejected
        // here instead.
        if (__melraNixTimeOut == null) {
          throw IllegalArgumentException("Argument \"melraNixTimeOut\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException(
            "Required argument \"melraNixTimeOut\" is missing and does not have an android:defaultValue")
      }
      // For the nullable strings only the key must exist. A stored null is accepted and passed on
      // as null.
      val __melraNixCountDown : String?
      if (bundle.containsKey("melraNixCountDown")) {
        __melraNixCountDown = bundle.getString("melraNixCountDown")
      } else {
        throw IllegalArgumentException(
            "Required argument \"melraNixCountDown\" is missing and does not have an android:defaultValue")
      }
      val __melraNixStatus : String?
      if (bundle.containsKey("melraNixStatus")) {
        __melraNixStatus = bundle.getString("melraNixStatus")
      } else {
        throw IllegalArgumentException(
            "Required argument \"melraNixStatus\" is missing and does not have an android:defaultValue")
      }
      val __submitSubscriptionData : String?
      if (bundle.containsKey("submitSubscriptionData")) {
        __submitSubscriptionData = bundle.getString("submitSubscriptionData")
      } else {
        throw IllegalArgumentException(
            "Required argument \"submitSubscriptionData\" is missing and does not have an android:defaultValue")
      }
      return MVWaitingForDeviceFragmentArgs(__isDeepLink, __melraNixTimeOut,
          __melraNixCountDown, __melraNixStatus, __submitSubscriptionData)
    }
  }
}

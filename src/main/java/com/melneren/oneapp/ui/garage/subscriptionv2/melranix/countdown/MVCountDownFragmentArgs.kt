/*
 * Carries the countdown screen's four navigation arguments and converts them to and from a Bundle.
 * Both directions use the same four string keys, so a key renamed on one side alone would break
 * the round trip. fromBundle insists on every key, including the nullable strings, and throws
 * IllegalArgumentException for any key that is missing.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.melranix.countdown

import android.os.Bundle
import androidx.navigation.NavArgs

data class MVCountDownFragmentArgs(
  val isDeepLink: Boolean,
  val melraNixCountDown: String?,
  val melraNixStatus: String?,
  val submitSubscriptionData: String?
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // The key names written here must match those checked in fromBundle, or reading the arguments
    // back throws.
    result.putBoolean("isDeepLink", this.isDeepLink)
    result.putString("melraNixCountDown", this.melraNixCountDown)
    result.putString("melraNixStatus", this.melraNixStatus)
    result.putString("submitSubscriptionData", this.submitSubscriptionData)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): MVCountDownFragmentArgs {
      // The class loader is set on the bundle before any value is read from it.
      bundle.setClassLoader(MVCountDownFragmentArgs::class.java.classLoader)
      val __isDeepLink : Boolean
      // Presence is tested with containsKey rather than by value, so a string key stored with a
      // null value is accepted and yields null. A key that is missing entirely is rejected, even
      // though the argument type is nullable.
      if (bundle.containsKey("isDeepLink")) {
        __isDeepLink = bundle.getBoolean("isDeepLink")
      } else {
        throw IllegalArgumentException("Required argument \"isDeepLink\" is missing and does not have an android:defaultValue")
      }
      val __melraNixCountDown : String?
      if (bundle.containsKey("melraNixCountDown")) {
        __melraNixCountDown = bundle.getString("melraNixCountDown")
      } else {
        throw IllegalArgumentException("Required argument \"melraNixCountDown\" is missing and does not have an android:defaultValue")
      }
      val __melraNixStatus : String?
      if (bundle.containsKey("melraNixStatus")) {
        __melraNixStatus = bundle.getString("melraNixStatus")
      } else {
        throw IllegalArgumentException("Required argument \"melraNixStatus\" is missing and does not have an android:defaultValue")
      }
      val __submitSubscriptionData : String?
      if (bundle.containsKey("submitSubscriptionData")) {
        __submitSubscriptionData = bundle.getString("submitSubscriptionData")
      } else {
        throw IllegalArgumentException("Required argument \"submitSubscriptionData\" is missing and does not have an android:defaultValue")
      }
      // The values are passed in constructor order: the flag first, then the countdown, status and
      // submission strings.
      return MVCountDownFragmentArgs(__isDeepLink, __melraNixCountDown,
          __melraNixStatus, __submitSubscriptionData)
    }
  }
}

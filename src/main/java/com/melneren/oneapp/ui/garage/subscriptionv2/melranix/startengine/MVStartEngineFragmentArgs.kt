/*
 * Carries the start-engine screen's navigation arguments and converts them to and from a Bundle
 * under the same four keys. toBundle writes every field, including null strings, and fromBundle
 * reads them back. A bundle produced by toBundle therefore always passes fromBundle's presence
 * checks.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.melranix.startengine

import android.os.Bundle
import androidx.navigation.NavArgs

public data class MVStartEngineFragmentArgs(
  public val isDeepLink: Boolean,
  public val melraNixCountDown: String?,
  public val melraNixStatus: String?,
  public val submitSubscriptionData: String?
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("isDeepLink", this.isDeepLink)
    // putString also stores a null value under its key, so the key still exists for fromBundle
    // when the string is null.
    result.putString("melraNixCountDown", this.melraNixCountDown)
    result.putString("melraNixStatus", this.melraNixStatus)
    result.putString("submitSubscriptionData", this.submitSubscriptionData)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): MVStartEngineFragmentArgs {
      // The class loader is set on the bundle before any value is read from it.
      bundle.classLoader = MVStartEngineFragmentArgs::class.java.classLoader
      val __isDeepLink : Boolean
      // Every key must be present, even when its value may be null. A missing key throws
      // IllegalArgumentException instead of falling back to a default.
      if (bundle.containsKey("isDeepLink")) {
        __isDeepLink = bundle.getBoolean("isDeepLink")
      } else {
        throw IllegalArgumentException("Required argument \"isDeepLink\" is missing and does not have an android:defaultValue")
      }
      // The check is containsKey, not a null test. A key stored with a null value gives a null
      // field, while an absent key throws.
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
      return MVStartEngineFragmentArgs(__isDeepLink, __melraNixCountDown,
          __melraNixStatus, __submitSubscriptionData)
    }
  }
}

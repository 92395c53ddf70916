/*
 * Holds the screen's navigation arguments and rebuilds them from a Bundle, in which isDeepLink is
 * required.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.noauthorised

import android.os.Bundle
import androidx.navigation.NavArgs

data class NoAuthorisedFragmentArgs(
  val isDeepLink: Boolean
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): NoAuthorisedFragmentArgs {
      bundle.classLoader = NoAuthorisedFragmentArgs::class.java.classLoader
      val __isDeepLink : Boolean
      // A missing key throws IllegalArgumentException instead of defaulting to false.
      if (bundle.containsKey("isDeepLink")) {
        __isDeepLink = bundle.getBoolean("isDeepLink")
      } else {
        throw IllegalArgumentException("Required argument \"isDeepLink\" is missing and does not have an android:defaultValue")
      }
      return NoAuthorisedFragmentArgs(__isDeepLink
      )
    }
  }
}

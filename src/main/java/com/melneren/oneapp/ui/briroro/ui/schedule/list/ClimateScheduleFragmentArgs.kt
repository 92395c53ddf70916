/*
 * Carries the single navigation argument, a nullable climate type string, and reads it from a
 * Bundle. The key must be present, but its value may be null.
 */
package com.melneren.oneapp.ui.briroro.ui.schedule.list

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class ClimateScheduleFragmentArgs(
  @get:JvmName(name = "climateType")
  public val climateType: String?,
) : NavArgs {
  /**
   * Two instances are equal only when their runtime classes match and their climateType values are
   * equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as ClimateScheduleFragmentArgs

    if (climateType != other.climateType) return false

    return true
  }

  public override fun hashCode(): Int {
    // A null climateType hashes to 0.
    var result = climateType?.hashCode() ?: 0
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): ClimateScheduleFragmentArgs {
      // The class loader is set before anything is read from the bundle.
      bundle.setClassLoader(ClimateScheduleFragmentArgs::class.java.classLoader)
      val __climateType : String?
      if (bundle.containsKey("climateType")) {
        __climateType = bundle.getString("climateType")
      } else {
        throw IllegalArgumentException("Required argument \"climateType\" is missing and does not have an android:defaultValue")
      }
      return ClimateScheduleFragmentArgs(__climateType)
    }
  }
}

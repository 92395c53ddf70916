/*
 * Reads the arguments for the charging-time screen from a Bundle and gives them value equality.
 * statusType must be present, while a missing initialTime becomes -1, the same marker the activity
 * writes for an absent time.
 */
package oneapp.app.ui.brilelix.ui.chargingtime

import android.os.Bundle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * A class holding args which are passed to chargingTimeVM.
 */
class ChargingTimeFragmentArgs(
  /**
   * Ordinal of the EV status type (EV or PHEV)
   */
  val statusType: Int,
  val initialTime: Long
) : NavArgs {

  override fun equals(other : Any?) : Boolean {
    if(this === other) return true
    if(other !is ChargingTimeFragmentArgs) return false
    if(statusType != other.statusType) return false
    if(initialTime != other.initialTime) return false
    return true
  }

  override fun hashCode() : Int {
    // Combines the same two fields that equals compares: statusType 1 and initialTime 0 give 31 *
    // 1 + 0 = 31.
    var result = statusType
    result = 31 * result + initialTime.hashCode()
    return result
  }

  override fun toString() : String = "ChargingTimeFragmentArgs(statusType=$statusType, initialTime=$initialTime)"

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ChargingTimeFragmentArgs {
      // The class loader is set before the bundle is read.
      bundle.classLoader = ChargingTimeFragmentArgs::class.java.classLoader
      val __statusType: Int
      if (bundle.containsKey("statusType")) {
        __statusType = bundle.getInt("statusType")
      } else {
        throw IllegalArgumentException("Required argument \"statusType\" is missing and does not have an android:defaultValue")
      }
      val __initialTime: Long = if(bundle.containsKey("initialTime")) {
        bundle.getLong("initialTime")
      } else -1
      return ChargingTimeFragmentArgs(__statusType, __initialTime)
    }
  }
}

/*
 * Holds three boolean navigation flags that all default to false. It gives them value-based
 * equality, hashing and text output, and rebuilds them from a Bundle through fromBundle.
 */
package oneapp.app.ui.dashboard

import android.os.Bundle
import androidx.navigation.NavArgs

data class ManageDashboardActivityArgs(
  val remoteControl: Boolean = false,
  val evreZa: Boolean = false,
  val calmeLio: Boolean = false
) : NavArgs {
  /**
   * Two instances are equal only when all three flags match.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ManageDashboardActivityArgs) return false
    if (remoteControl != other.remoteControl) return false
    if (evreZa != other.evreZa) return false
    if (calmeLio != other.calmeLio) return false
    return true
  }

  /**
   * Each step multiplies by 31 and adds the next flag's hash. Boolean hashes are 1231 for true and
   * 1237 for false, so all false gives 1237, then 39584, then 1228341.
   */
  override fun hashCode(): Int {
    var result = remoteControl.hashCode()
    result = 31 * result + evreZa.hashCode()
    result = 31 * result + calmeLio.hashCode()
    return result
  }

  override fun toString(): String {
    return "ManageDashboardActivityArgs(" +
            "remoteControl=$remoteControl, " +
            "evreZa=$evreZa, " +
            "calmeLio=$calmeLio" +
            ")"
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ManageDashboardActivityArgs {
      // Setting the loader first lets any parcelled values in the bundle unmarshal with this
      // class's loader before keys are read.
      bundle.classLoader = ManageDashboardActivityArgs::class.java.classLoader
      val __remoteControl : Boolean
      // A missing key falls back to false, the same as the constructor default. An empty bundle
      // therefore gives all three flags false.
      if (bundle.containsKey("remoteControl")) {
        __remoteControl = bundle.getBoolean("remoteControl")
      } else {
        __remoteControl = false
      }
      val __evreZa : Boolean
      if (bundle.containsKey("evreZa")) {
        __evreZa = bundle.getBoolean("evreZa")
      } else {
        __evreZa = false
      }
      val __calmeLio : Boolean
      if (bundle.containsKey("calmeLio")) {
        __calmeLio = bundle.getBoolean("calmeLio")
      } else {
        __calmeLio = false
      }
      // The arguments are positional, so they must stay in the constructor's declared order.
      return ManageDashboardActivityArgs(__remoteControl, __evreZa, __calmeLio)
    }
  }
}

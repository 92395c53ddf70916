package oneapp.app.ui.privorio.add.bluetoothconnect

import android.os.Bundle
import androidx.navigation.NavDirections
import oneapp.app.ViewIds

/**
 * Factory for the navigation action from the privorio loading screen to the details screen.
 */
class PrivoRioLoadingFragmentDirections private constructor() {
  companion object {
    fun actionAddPrivoRioLoadingFragmentToEnterPrivoRioDetailsFragment(serialCode: String?,
        countryCode: String?): NavDirections =
        ActionAddPrivoRioLoadingFragmentToEnterPrivoRioDetailsFragment(serialCode, countryCode)
  }

  private class ActionAddPrivoRioLoadingFragmentToEnterPrivoRioDetailsFragment(
    private val serialCode: String?,
    private val countryCode: String?,
  ) : NavDirections {
    override val actionId: Int =
        ViewIds.action_addPrivoRioLoadingFragment_to_enterPrivoRioDetailsFragment

    override val arguments: Bundle
      get() {
        val result =
            Bundle().apply {
              // These keys must match the ones EnterPrivoRioDetailsFragmentArgs.fromBundle reads,
              // which throws if either key is absent. A null value still stores the key, so null
              // codes pass through.
              putString("serial_code", this@ActionAddPrivoRioLoadingFragmentToEnterPrivoRioDetailsFragment.serialCode)
              putString("country_code", this@ActionAddPrivoRioLoadingFragmentToEnterPrivoRioDetailsFragment.countryCode)
            }
        return result
      }

    /**
     * Equality and hashCode use only the two codes, so two actions with the same codes are equal.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ActionAddPrivoRioLoadingFragmentToEnterPrivoRioDetailsFragment) return false

      if (serialCode != other.serialCode) return false
      if (countryCode != other.countryCode) return false

      return true
    }

    override fun hashCode(): Int {
      var result = serialCode?.hashCode() ?: 0
      result = 31 * result + (countryCode?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "ActionAddPrivoRioLoadingFragmentToEnterPrivoRioDetailsFragment(serialCode=$serialCode, countryCode=$countryCode)"
    }
  }
}

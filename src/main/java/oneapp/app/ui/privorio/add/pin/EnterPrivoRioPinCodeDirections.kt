/*
 * Builds the navigation action that leaves the PIN entry screen for the wall loading screen,
 * carrying serial code, country code and PIN in a Bundle. The private constructor leaves the
 * companion factory as the only way to get an instance. The action class compares and hashes by
 * its three values, so two actions with equal values count as the same.
 */
package oneapp.app.ui.privorio.add.pin

import android.os.Bundle
import androidx.navigation.NavDirections
import oneapp.app.ViewIds

/**
 * Navigation directions from the EnterPrivoRioPinCode screen.
 */
class EnterPrivoRioPinCodeDirections private constructor() {
  private class ActionToEnterWallLoadingFragment(
    private val serialCode: String?,
    private val countryCode: String?,
    private val pin: String?
  ) : NavDirections {
    override val actionId: Int = ViewIds.action_enterPrivoRioPinCodeFragment_to_enterWallLoadingFragment

    /**
     * Builds a fresh Bundle on each read, and null values are stored as null strings under their
     * keys. The keys must match the argument names the destination reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("serial_code", this.serialCode)
        result.putString("country_code", this.countryCode)
        result.putString("pin", this.pin)
        return result
      }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is ActionToEnterWallLoadingFragment) {
        return false
      }

      other as ActionToEnterWallLoadingFragment

      if (this.serialCode != other.serialCode) {
        return false
      }
      if (this.countryCode != other.countryCode) {
        return false
      }
      if (this.pin != other.pin) {
        return false
      }

      return true
    }

    /**
     * Combines the three hashes with multiplier 31 and counts null as 0, so equal actions hash
     * alike.
     */
    override fun hashCode(): Int {
      var result = serialCode?.hashCode() ?: 0
      result = 31 * result + (countryCode?.hashCode() ?: 0)
      result = 31 * result + (pin?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String =
        "ActionEnterPrivoRioPinCodeFragmentToEnterWallLoadingFragment(serialCode=" + serialCode + ", countryCode=" +
            countryCode + ", pin=" + pin + ")"
  }

  companion object {
    /**
     * Navigates to the wall box loading screen.
     */
    fun actionToEnterWallLoading(
      serialCode: String?,
      countryCode: String?,
      pin: String?
    ): NavDirections = ActionToEnterWallLoadingFragment(serialCode, countryCode, pin)
  }
}

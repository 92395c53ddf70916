/*
 * Builds the navigation action from the create-PIN screen to the confirm screen. The factory wraps
 * pin and flowName in a private data class. Its arguments getter builds a new Bundle with the keys
 * "pin" and "flowName" on every read, paired with the confirm action id.
 */
package com.melneren.oneapp.ui.accountsettings.profilepin

import android.os.Bundle
import androidx.navigation.NavDirections
import app.resources.ViewIds

public class CreatePinFragmentDirections private constructor() {
    private data class ActionConfirmPinFragment(
        public val pin: String,
        public val flowName: String
    ) : NavDirections {
        public override val actionId: Int = ViewIds.action_ConfirmPinFragment

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("pin", this.pin)
                result.putString("flowName", this.flowName)
                return result
            }
    }

    public companion object {
        public fun actionConfirmPinFragment(pin: String, flowName: String): NavDirections =
                ActionConfirmPinFragment(pin, flowName)
    }
}

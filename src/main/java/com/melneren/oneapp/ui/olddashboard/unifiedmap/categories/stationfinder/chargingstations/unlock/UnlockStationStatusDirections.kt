/*
 * Builds the navigation action from the unlock status screen to manual entry. The companion
 * factory wraps four values in a private NavDirections whose argument bundle is assembled each
 * time it is read.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.chargingstations.unlock

import android.os.Bundle
import androidx.navigation.NavDirections
import app.resources.ViewIds

class UnlockStationStatusDirections private constructor() {
    private data class ActionEnterManual(
        private val unlockFrom: String = "",
        private val unlockMethod: String = "",
        private val availableEvseIds: Array<String>? = null,
        private val shouldShowError: Boolean = false
    ) : NavDirections {
        override val actionId: Int = ViewIds.action_enter_manual

        /**
         * Rebuilt on every read. A null availableEvseIds is stored as a null array under its key
         * rather than being left out, and the destination must read these exact key strings.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("unlockFrom", this.unlockFrom)
                result.putString("unlockMethod", this.unlockMethod)
                result.putStringArray("available_evse_ids", this.availableEvseIds)
                result.putBoolean("shouldShowError", this.shouldShowError)
                return result
            }
    }

    companion object {
        /**
         * Returns only the interface type, and all four values must be passed here even though the
         * class has defaults.
         */
        fun actionEnterManual(unlockFrom: String, unlockMethod: String, availableEvseIds: Array<String>?, shouldShowError: Boolean): NavDirections
            = ActionEnterManual(unlockFrom, unlockMethod, availableEvseIds, shouldShowError)
    }
}

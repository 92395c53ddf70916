/*
 * Wraps the enter-ID-to-unlock navigation action and its four arguments. The data class is
 * private, so callers get a NavDirections from the companion factory. The navigation library reads
 * actionId and arguments from it.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.categories.stationfinder.chargingstations.unlock

import android.os.Bundle
import androidx.navigation.NavDirections
import app.resources.ViewIds

class EnterIdToUnlockDirections {
  private data class ActionEnterIdToUnlock(
    public val evseId: String = "",
    public val unlockFrom: String = "",
    public val unlockMethod: String = "",
    public val dataAreFromQr: Boolean = false,
  ) : NavDirections {
    public override val actionId: Int = ViewIds.action_enter_id_to_unlock

    /**
     * Builds a new Bundle on each read, keyed by the destination's argument names. Every key is
     * always written, with an empty string or false when the caller gave no value.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("evseId", this.evseId)
        result.putString("unlockFrom", this.unlockFrom)
        result.putString("unlockMethod", this.unlockMethod)
        result.putBoolean("dataAreFromQr", this.dataAreFromQr)
        return result
      }
  }

  public companion object {
    public fun actionEnterIdToUnlock(
      evseId: String = "",
      unlockFrom: String = "",
      unlockMethod: String = "",
      dataAreFromQr: Boolean = false,
    ): NavDirections = ActionEnterIdToUnlock(evseId, unlockFrom, unlockMethod, dataAreFromQr)
  }
}

/*
 * Holds LegalInfoFragment's single outgoing route, an argument-free action to the privacy policy
 * fragment, taken on cancel events.
 */
package com.melneren.oneapp.ui.accountsettings.legalinfo

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.resources.ViewIds

class LegalInfoFragmentDirections {
  companion object {
    fun getPrivacyPolicyDirections(): NavDirections =
        ActionOnlyNavDirections(ViewIds.action_legalInfoFragment_to_privacyPolicyFragment)
  }
}

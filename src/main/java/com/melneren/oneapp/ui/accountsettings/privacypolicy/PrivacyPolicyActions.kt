/*
 * Declares the single action the privacy policy screen can trigger.
 */
package com.melneren.oneapp.ui.accountsettings.privacypolicy

interface PrivacyPolicyActions {
    fun openPrivacyPolicy()
}

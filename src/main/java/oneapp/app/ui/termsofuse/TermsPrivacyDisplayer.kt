/*
 * Shows terms or privacy content in a bottom sheet over the given activity, dismissing any sheet
 * already shown under the same tag first. The list of locale content is serialised to JSON with
 * the supplied Gson and passed, together with the terms flag, as the new sheet's arguments.
 */
package oneapp.app.ui.termsofuse

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import json.GsonDomain
import oneapp.domain.dto.reaceptterms.LocaleTermsPrivacy
import oneapp.domain.internal.compress.CompressedItem
import org.forgerock.android.auth.ui.page.IShowTermsOfUse

class TermsPrivacyDisplayer : IShowTermsOfUse  {
    override fun invoke(
        activity: FragmentActivity?,
        displayContent: List<LocaleTermsPrivacy<CompressedItem<String>>>,
        isTerms: Boolean,
        gsonDomain: GsonDomain
    ) {

        // A null activity makes the whole call a no-op.
        activity?.apply {
            // The same tag is used for lookup and for show.
            val fragment = supportFragmentManager.findFragmentByTag("TERMS_PRIVACY") as ShowTermsPrivacyBottomSheet?

            fragment?.dismiss()
            ShowTermsPrivacyBottomSheet.newInstance().also { termsPrivacyBottomSheet ->
                termsPrivacyBottomSheet.arguments = Bundle().apply {
                    putString("displayValue", gsonDomain.gson.toJson(displayContent))
                    putBoolean("isTerms", isTerms)
                }
            }.show(supportFragmentManager, "TERMS_PRIVACY")

        }

    }

    companion object
}

/*
 * Builds one content fragment per pager tab, handing each fragment that tab's compressed terms as
 * JSON under the TERMS_CONTENT argument.
 */
package oneapp.app.ui.termsofuse.viewpager

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.tabs.CompressedTermsTab
import json.GsonDomain
import oneapp.app.ui.termsofuse.ShowTermsPrivacyContentFragment
import oneapp.design.widgets.viewpagers.BaseVPFragmentAdapter

class TermsPrivacyViewPagerAdapter(
    fragment: Fragment,
    private val gsonDomain: GsonDomain
) : BaseVPFragmentAdapter<CompressedTermsTab>(fragment) {

    override fun createFragment(position: Int): Fragment {
        val item = getItemAt(position)
        return ShowTermsPrivacyContentFragment().apply {
            arguments = Bundle().apply {
                val compressedTerms = item.compressedTerms
                // Passing the runtime class makes Gson serialise the object's actual type rather
                // than a declared generic type.
                putString("TERMS_CONTENT", gsonDomain.gson.toJson(compressedTerms, compressedTerms.javaClass))
            }
        }
    }
}

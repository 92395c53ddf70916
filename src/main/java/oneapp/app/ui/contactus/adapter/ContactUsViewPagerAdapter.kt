/*
 * Builds one ContactUsCountryContentFragment for each TabData tab. Each fragment gets that tab's
 * data as a JSON string in its arguments, serialized with the data's runtime class.
 */
package oneapp.app.ui.contactus.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.tabs2.TabData
import json.GsonDomain
import oneapp.app.ui.contactus.countrycontent.ContactUsCountryContentFragment
import oneapp.design.widgets.viewpagers.BaseVPFragmentAdapter

class ContactUsViewPagerAdapter(
    fragment: Fragment,
    private val gsonDomain: GsonDomain
) : BaseVPFragmentAdapter<TabData>(fragment) {

    override fun createFragment(position: Int): Fragment {
        val tabItem = getItemAt(position)
        val fragment = ContactUsCountryContentFragment()
        val bundle = Bundle()
        val data = tabItem.data
        // The country's contact entries are handed over as JSON
        val dataJson = gsonDomain.gson.toJson(data, data.javaClass)
        // The key must match the one ContactUsCountryContentFragment reads, or its view model is
        // initialised with null instead of this tab's entries.
        bundle.putString("CONTACT_US_DATA", dataJson)
        fragment.arguments = bundle
        return fragment
    }

}

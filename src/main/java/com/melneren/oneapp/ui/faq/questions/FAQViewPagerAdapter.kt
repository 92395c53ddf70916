/*
 * Creates one page fragment per tab and puts that tab's question-answer list into its arguments as
 * Gson JSON.
 */
package com.melneren.oneapp.ui.faq.questions

import android.os.Bundle
import androidx.fragment.app.Fragment
import json.GsonDomain
import oneapp.design.widgets.viewpagers.BaseVPFragmentAdapter

class FAQViewPagerAdapter(fragment: Fragment, private val gsonDomain: GsonDomain) :
    BaseVPFragmentAdapter<FAQTabItem>(fragment) {
    override fun createFragment(position: Int): Fragment {
        val tab = getItemAt(position)
        return FAQQuestionTabFragment().apply {
            arguments = Bundle().apply {
                // The receiving fragment must read the same FAQ_TAB_ARG_QA key.
                putString("FAQ_TAB_ARG_QA", gsonDomain.gson.toJson(tab.qa))
            }
        }
    }
}

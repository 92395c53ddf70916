/*
 * Produces the fragment passed to its constructor on every call, with no lookup or copying.
 */
package com.melneren.oneapp.ui.olddashboard

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0

class OwnerFragmentProvider9(private val fragment: Fragment) : Function0<Fragment> {

    override fun invoke(): Fragment {
        return fragment
    }
}

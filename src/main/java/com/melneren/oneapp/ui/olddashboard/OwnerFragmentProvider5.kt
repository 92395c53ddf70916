/*
 * Returns the stored fragment on each invoke, usable wherever a () -> Fragment is expected.
 */
package com.melneren.oneapp.ui.olddashboard

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0

class OwnerFragmentProvider5(private val fragment: Fragment) : Function0<Fragment> {

    override fun invoke(): Fragment {
        return fragment
    }
}

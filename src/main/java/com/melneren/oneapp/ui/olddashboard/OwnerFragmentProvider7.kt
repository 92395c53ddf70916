/*
 * Wraps one fragment as a Function0; every invoke returns that same instance.
 */
package com.melneren.oneapp.ui.olddashboard

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0

class OwnerFragmentProvider7(private val fragment: Fragment) : Function0<Fragment> {

    override fun invoke(): Fragment {
        return fragment
    }
}

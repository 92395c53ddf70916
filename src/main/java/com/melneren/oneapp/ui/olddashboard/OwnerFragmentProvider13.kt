/*
 * Hands back the same constructor-supplied fragment each time it is invoked, never a new one.
 */
package com.melneren.oneapp.ui.olddashboard

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0

class OwnerFragmentProvider13(private val fragment: Fragment) : Function0<Fragment> {

    override fun invoke(): Fragment {
        return fragment
    }
}

/*
 * Always yields the fragment it was built with; Fragment being a ViewModelStoreOwner, it can serve
 * as ownerProducer.
 */
package com.melneren.oneapp.ui.olddashboard

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0

class OwnerFragmentProvider15(private val fragment: Fragment) : Function0<Fragment> {

    override fun invoke(): Fragment {
        return fragment
    }
}

// Stand-in for the Datadog Android SDK (1.x API): which fragments are tracked as RUM views (nothing is tracked here).
package com.datadog.android.rum.tracking

import androidx.fragment.app.Fragment

/** Decides whether a fragment is tracked; all are by default. */
open class c_2 {
    open fun accept(component: Fragment): Boolean = true
}

class FragmentViewTrackingStrategy(val trackArguments: Boolean, val supportFragmentComponentPredicate: c_2)

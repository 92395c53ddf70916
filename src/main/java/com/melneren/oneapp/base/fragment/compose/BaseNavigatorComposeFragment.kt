package com.melneren.oneapp.base.fragment.compose

import navigator.intents.ActivityNavigator
import oneapp.utils.bases.binding.UtilsComposeBindingFragment

abstract class BaseNavigatorComposeFragment : UtilsComposeBindingFragment() {

    /**
     * Resolved once when the fragment is constructed, not lazily on first use.
     */
    val navigator: ActivityNavigator =
        fz.b_2.a(this).k().d().e(ActivityNavigator::class, null, null)

}

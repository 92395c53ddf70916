package com.melneren.oneapp.base.fragment.compose

import navigator.intents.ActivityNavigator
import oneapp.utils.bases.binding.UtilsComposeBindingFragment
import org.koin.android.ext.android.getKoin

abstract class BaseNavigatorComposeFragment : UtilsComposeBindingFragment() {

    /**
     * Resolved once when the fragment is constructed, not lazily on first use.
     */
    val navigator: ActivityNavigator =
        getKoin().scopeRegistry.rootScope.get(ActivityNavigator::class, null, null)

}

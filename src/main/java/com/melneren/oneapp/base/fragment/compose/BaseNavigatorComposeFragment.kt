/*
 * Abstract Compose fragment base that gives subclasses an ActivityNavigator for building activity
 * intents.
 */
package com.melneren.oneapp.base.fragment.compose

import navigator.intents.ActivityNavigator
import oneapp.utils.bases.binding.UtilsComposeBindingFragment
import org.koin.android.ext.android.getKoin
import org.koin.core.annotation.KoinInternalApi

abstract class BaseNavigatorComposeFragment : UtilsComposeBindingFragment() {

    /**
     * Resolved eagerly from the Koin root scope when the fragment object is constructed.
     */
    @OptIn(KoinInternalApi::class)
    val navigator: ActivityNavigator =
        getKoin().scopeRegistry.rootScope.get(ActivityNavigator::class, null, null)

}

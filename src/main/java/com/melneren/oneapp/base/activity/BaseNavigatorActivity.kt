/*
 * Takes the ActivityNavigator from the root dependency scope while the activity is being
 * constructed, so subclasses can build screen intents from it.
 */
package com.melneren.oneapp.base.activity

import androidx.compose.runtime.internal.StabilityInferred

import org.koin.android.ext.android.getKoin
import org.koin.core.annotation.KoinInternalApi
import navigator.intents.ActivityNavigator

@StabilityInferred(parameters = 0)
abstract class BaseNavigatorActivity : BaseEventsActivity() {

    @OptIn(KoinInternalApi::class)
    val navigator: ActivityNavigator = getKoin()
        .scopeRegistry
        .rootScope
        .get(ActivityNavigator::class, null, null)
}

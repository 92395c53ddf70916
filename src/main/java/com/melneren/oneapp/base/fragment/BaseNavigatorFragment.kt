package com.melneren.oneapp.base.fragment

import navigator.intents.ActivityNavigator
import oneapp.utils.bases.views.BasePermissionFragment
import org.koin.android.ext.android.getKoin

abstract class BaseNavigatorFragment : BasePermissionFragment() {
    /**
     * This is resolved from Koin when the fragment is constructed, so the definition must already
     * be registered by then.
     */
    val navigator: ActivityNavigator = getKoin().get()
}

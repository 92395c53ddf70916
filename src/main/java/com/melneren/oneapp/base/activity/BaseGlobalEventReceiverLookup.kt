/*
 * A function object that looks up BaseGlobalEventReceiver in the dependency scope of the given
 * ComponentCallbacks on each call. BaseEventsActivity uses it as the synchronized lazy initializer
 * of its event receiver.
 */
package com.melneren.oneapp.base.activity

import android.content.ComponentCallbacks

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import app.koin2.getScope

import com.melneren.oneapp.base.base.BaseGlobalEventReceiver

class BaseGlobalEventReceiverLookup(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters : Function0<ParametersHolder>?) : Function0<BaseGlobalEventReceiver> {
    override fun invoke(): BaseGlobalEventReceiver {
        return callbacks.getScope().get(BaseGlobalEventReceiver::class, qualifier, parameters)
    }
}

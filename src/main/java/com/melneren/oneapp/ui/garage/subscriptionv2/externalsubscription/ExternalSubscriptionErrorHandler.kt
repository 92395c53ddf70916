/*
 * Handles failures of the external subscription refresh by passing the whole error list to
 * logErrors, tagged with this handler's class; the state argument is ignored.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.externalsubscription

import app.errorlog.logErrors
import app.subscriptions.ExternalSubscriptionState
import oneapp.domain.internal.bases.source.Resource
import oneapp.utils.api.ServiceErrorCallbacks
import oneapp.utils.api.ServiceErrorHandler

class ExternalSubscriptionErrorHandler(
    serviceCallbacks: ServiceErrorCallbacks
) : ServiceErrorHandler<ExternalSubscriptionState>(serviceCallbacks) {

    override fun onError(errors: List<Resource.Error<*>>, state: ExternalSubscriptionState?) {
        errors.logErrors(ExternalSubscriptionErrorHandler::class.java)
    }
}

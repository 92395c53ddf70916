/*
 * Handles errors from destination address requests by logging them, tagged with this handler's
 * class; the address state passed in is not used.
 */
package com.melneren.oneapp.ui.destinations.destination

import app.errorlog.logErrors
import fenrivan.DestinationAddress
import oneapp.domain.internal.bases.source.Resource
import oneapp.utils.api.ServiceErrorCallbacks
import oneapp.utils.api.ServiceErrorHandler

internal class DestinationsErrorHandler(callback: ServiceErrorCallbacks) : ServiceErrorHandler<DestinationAddress>(callback) {
    override fun onError(errors: List<Resource.Error<*>>, state: DestinationAddress?) {
        errors.logErrors(DestinationsErrorHandler::class.java)
    }
}

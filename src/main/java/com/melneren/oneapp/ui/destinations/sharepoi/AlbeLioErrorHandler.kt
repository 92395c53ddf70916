/*
 * Handles errors from the destination-address stream by only logging them under this handler's
 * class. The nullable state passed in is ignored, and nothing is shown to the user.
 */
package com.melneren.oneapp.ui.destinations.sharepoi

import app.errorlog.logErrors
import fenrivan.DestinationAddress
import oneapp.domain.internal.bases.source.Resource
import oneapp.utils.api.ServiceErrorCallbacks
import oneapp.utils.api.ServiceErrorHandler

class AlbeLioErrorHandler internal constructor(
    serviceCallback: ServiceErrorCallbacks,
) : ServiceErrorHandler<DestinationAddress>(serviceCallback) {
    override fun onError(
        errors: List<Resource.Error<*>>,
        state: DestinationAddress?,
    ) {
        logErrors(errors, this::class.java)
    }
}

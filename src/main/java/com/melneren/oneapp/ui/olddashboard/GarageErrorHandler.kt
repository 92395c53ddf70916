/*
 * Logs each reported error under GarageErrorHandler's class and leaves the NotificationFeed state
 * untouched, so failures are only recorded.
 */
package com.melneren.oneapp.ui.olddashboard

import app.errorlog.logErrors
import app.notification4.NotificationFeed
import oneapp.domain.internal.bases.source.Resource
import oneapp.utils.api.ServiceErrorHandler

class GarageErrorHandler : ServiceErrorHandler<NotificationFeed>(null) {
    override fun onError(errors: List<Resource.Error<*>>, state: NotificationFeed?) {
        errors.logErrors(GarageErrorHandler::class.java)
    }
}

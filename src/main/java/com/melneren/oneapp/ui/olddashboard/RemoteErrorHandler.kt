/*
 * Logs each reported error under RemoteErrorHandler's class and ignores the UserFlagUseCase state,
 * so nothing else reacts here.
 */
package com.melneren.oneapp.ui.olddashboard

import app.errorlog.logErrors
import oneapp.domain.internal.bases.source.Resource
import oneapp.utils.api.ServiceErrorHandler
import userprofile.UserFlagUseCase

class RemoteErrorHandler : ServiceErrorHandler<UserFlagUseCase>(null) {
    override fun onError(errors: List<Resource.Error<*>>, state: UserFlagUseCase?) {
        errors.logErrors(RemoteErrorHandler::class.java)
    }
}

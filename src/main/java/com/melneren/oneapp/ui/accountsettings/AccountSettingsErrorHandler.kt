/*
 * Sends service errors from the app-feature subscription to the error log under the account
 * settings view model class, and changes no screen state.
 */
package com.melneren.oneapp.ui.accountsettings

import app.appfeatures.AppFeatureUseCase
import app.errorlog.logErrors
import oneapp.domain.internal.bases.source.Resource
import oneapp.utils.api.ServiceErrorHandler

internal class AccountSettingsErrorHandler : ServiceErrorHandler<AppFeatureUseCase>(null) {
    override fun onError(errors: List<Resource.Error<*>>, state: AppFeatureUseCase?) {
        logErrors(errors, AccountSettingsViewModel::class.java)
    }
}

/*
 * Handles errors from the MY_REWARDS feature subscription by logging them under this class's name;
 * it changes no state and sends nothing to the UI.
 */
package com.melneren.oneapp.ui.olddashboard.rewards

import app.appfeatures.AppFeatureUseCase
import com.melneren.oneapp.ui.accountsettings.AccountSettingsViewModel
import app.errorlog.logErrors
import oneapp.domain.internal.bases.source.Resource
import oneapp.utils.api.ServiceErrorHandler

internal class RewardsErrorHandler : ServiceErrorHandler<AppFeatureUseCase>(null) {
    override fun onError(errors: List<Resource.Error<*>>, state: AppFeatureUseCase?) {
        errors.logErrors(RewardsErrorHandler::class.java)
    }
}

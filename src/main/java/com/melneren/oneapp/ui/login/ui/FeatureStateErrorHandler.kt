/*
 * Handles errors from the app-feature stream by dropping them: onError is empty, and null is
 * passed to the base class.
 */
package com.melneren.oneapp.ui.login.ui

import app.appfeatures.AppFeatureUseCase
import oneapp.domain.internal.bases.source.Resource
import oneapp.utils.api.ServiceErrorHandler

// Ignores errors while observing the app features.
class FeatureStateErrorHandler : ServiceErrorHandler<AppFeatureUseCase>(null) {
    override fun onError(errors: List<Resource.Error<*>>, state: AppFeatureUseCase?) {
    }
}

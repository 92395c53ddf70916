/*
 * Supplies the error handler for the consent load, and its onError override has an empty body, so
 * reported errors trigger no action.
 */
package com.melneren.oneapp.ui.dataprivacyportal.accountpermissions

import oneapp.domain.internal.bases.source.Resource
import oneapp.utils.api.ServiceErrorHandler
import usecase.EnabledUseCase

class AccountPermissionsErrorHandler : ServiceErrorHandler<EnabledUseCase>(null) {
    override fun onError(errors: List<Resource.Error<*>>, state: EnabledUseCase?) {
        // Errors are ignored
    }
}

/*
 * Handles errors from the calibration observation by logging them under this class's name only;
 * unlike the save handler, it shows no toast.
 */
package oneapp.app.ui.evreza.manage.calibration

import app.evreza.usecase.CalibrationState
import app.errorlog.logErrors
import oneapp.domain.internal.bases.source.Resource
import oneapp.utils.api.ServiceErrorCallbacks
import oneapp.utils.api.ServiceErrorHandler

class StateErrorHandler(callbacks: ServiceErrorCallbacks) : ServiceErrorHandler<CalibrationState>(callbacks) {
    override fun onError(errors: List<Resource.Error<*>>, state: CalibrationState?) {
        errors.logErrors(StateErrorHandler::class.java)
    }
}

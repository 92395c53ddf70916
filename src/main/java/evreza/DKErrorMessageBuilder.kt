/*
 * Turns a list of failed Resource results into one user-facing message: the localized generic
 * error label, followed by a bracketed code pair when the DK exceptions in the list carry codes.
 */
package evreza

import app.resources3.StringResourceIds
import app.strings.StringResolver
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.exceptions.evreza.DKActionException
import oneapp.domain.internal.exceptions.evreza.DKCallbackException
import oneapp.domain.internal.exceptions.evreza.DKInternalException
import oneapp.utilsnative.extensions.empty

object DKErrorMessageBuilder {

    fun buildErrorMessage(stringProvider: StringResolver, sourceErrorList: List<Resource.Error<*>>): String {
        val throwables = sourceErrorList.map { it.throwable }
        val callbackErrors = throwables.filterIsInstance<DKCallbackException>()
        val actionErrors = throwables.filterIsInstance<DKActionException>()
        val internalErrors = throwables.filterIsInstance<DKInternalException>()

        val mainErrorCodes = listOf(
            when {
                // The main code prefers an internal exception, then an action one, then a callback
                // one, and reads only the first of each kind.
                internalErrors.isNotEmpty() -> internalErrors.first().code.code
                actionErrors.isNotEmpty() -> actionErrors.first().resultCode.code.toString()
                callbackErrors.isNotEmpty() -> callbackErrors.first().resultCode.code.toString()
                else -> String.empty
            },
            when {
                // Only action and callback exceptions carry a details code, and action again takes
                // priority.
                actionErrors.isNotEmpty() -> actionErrors.first().detailsCode.code.toString()
                callbackErrors.isNotEmpty() -> callbackErrors.first().detailsCode.code.toString()
                else -> String.empty
            }
        )

        // Blank codes are dropped: main "12" and details "34" give "[12 - 34]", a lone "12" gives
        // "[12]", and no codes give no brackets.
        val errorCodesString = mainErrorCodes.filter { it.isNotBlank() }.joinToString(" - ")
        val formattedErrorCodesString = if (errorCodesString.isNotEmpty()) {
            "[$errorCodesString]"
        } else {
            String.empty
        }

        return "${stringProvider.getLabel(StringResourceIds.error_error_occurred)}$formattedErrorCodesString"
    }

}

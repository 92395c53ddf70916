/*
 * Builds a GalviRen from the use case, flagging an error whenever any errors are present.
 */
package app.galviren

import app.cyvilix.CyvilixUseCase
import app.strings.StringResolver

fun CyvilixUseCase.toEssStatus(stringProvider: StringResolver) =
    GalviRen(
        status = cyvilix,
        loading = isLoading,
        isError = errors.isNotEmpty(),
        stringProvider = stringProvider
    )

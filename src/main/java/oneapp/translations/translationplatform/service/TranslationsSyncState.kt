/*
 * Holds one translations sync result: per-item sync models, plus the errors and loading flag that
 * CancelableUseCase requires, each defaulting to empty.
 */
package oneapp.translations.translationplatform.service

import oneapp.domain.internal.bases.source.Resource
import app.translations.TranslationsSyncModel
import app.usecase.stream2.CancelableUseCase

internal data class TranslationsSyncState(
    val translationsStatus: List<TranslationsSyncModel> = listOf(),
    override val errors: List<Resource.Error<*>> = listOf(),
    override val isLoading: Boolean = false,
) : CancelableUseCase

/*
 * Use case that takes a LocaleSelector and returns a flow of LocaleSettings states to observe.
 */
package app.languages

import identity.data.LocaleSelector
import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface LocaleChangeUseCase : UseCase {
    fun observeLocaleSettings(languageType: LocaleSelector): Flow<LocaleSettings>
}

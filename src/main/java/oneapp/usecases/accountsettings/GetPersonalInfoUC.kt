/*
 * Builds the personal-info state stream by merging a user-details stream with the system locale
 * settings into one GetPersonalInfoState. runFlow gets a loading state as its start value. Its
 * onError lambda wraps an error in a single use-case Resource.Error.
 */
package oneapp.usecases.accountsettings

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import app.languages.LocaleChangeUseCase
import identity.data.LocaleSelector
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import user.UserDetailsUseCase
import userprofile.UserDetailsUseCase as PersonalInfoState
import userprofile.UserDetailsStreamUseCase

internal class GetPersonalInfoUC(
    private val getUserDetailsUC: UserDetailsUseCase,
    private val getAvailableUserLanguages: LocaleChangeUseCase
) : UserDetailsStreamUseCase {
    override fun invoke(): Flow<PersonalInfoState> = runFlow(
        startWith = GetPersonalInfoState(isLoading = true),
        onError = { GetPersonalInfoState(listOf(Resource.Error<Nothing>(it, DataSource2.UseCase()))) }
    ) {
        val userDetailsFlow = getUserDetailsUC().loadingFlow()
        // Locale settings are observed for the system selector, and they supply both the supported
        // locales and the selected UI locale.
        val languagesFlow = getAvailableUserLanguages.observeLocaleSettings(LocaleSelector.ForSystem).loadingFlow()
        // combine emits only after both flows have emitted, then again on every new value from
        // either. Errors are concatenated with the user-details errors first, and isLoading is
        // always false here.
        combine(userDetailsFlow, languagesFlow) { userDetailsState, localeSettings ->
            GetPersonalInfoState(
                errors = userDetailsState.errors.plus(localeSettings.errors),
                isLoading = false,
                userDetails = userDetailsState.userDetails,
                availableUserLanguages = localeSettings.getSupportedLocales(),
                selectedUiLanguage = localeSettings.getLocale()
            )
        }
    }
}

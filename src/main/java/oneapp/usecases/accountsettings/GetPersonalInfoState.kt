/*
 * Immutable personal-info state with errors, loading flag, optional user details and locale data,
 * which answers the user-details interface from its stored details.
 */
package oneapp.usecases.accountsettings

import java.util.Locale
import oneapp.domain.dto.user.UserDetails
import oneapp.domain.internal.bases.source.Resource
import userprofile.UserDetailsUseCase

/**
 * Language fields are not part of UserDetailsUseCase; defaults give an empty, not-loading state.
 */
internal data class GetPersonalInfoState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    @get:JvmName("userDetailsValue")
    val userDetails: UserDetails? = null,

    val availableUserLanguages: List<Locale> = emptyList(),
    val selectedUiLanguage: Locale? = null,
) : UserDetailsUseCase {
    /**
     * The userDetails getter is renamed for the JVM because its default name would clash with this
     * method's signature.
     */
    override fun getUserDetails(): UserDetails? = userDetails
}

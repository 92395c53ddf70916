/*
 * Base view model for screens that edit personal info. As soon as it is constructed it requests
 * the user details, and when a state arrives with non-null details it caches them and passes them
 * to the subclass through onUserDetailsLoaded. Subclasses send edits with updateProfileData. That
 * call runs the update use case with updateCache = true and reports back through onProfileUpdated
 * and onLoadingChanged. Both requests share the same dispatcher provider and the default
 * error-dialog handler.
 */
package oneapp.app.ui.accountsettings.personalinfo.common

import app.context.CoroutineDispatchers
import com.melneren.oneapp.base.compose.vm.ComposeUIViewModel
import com.melneren.oneapp.base.compose.vm.ComposeUiContract
import oneapp.domain.dto.user.UpdateAndVerifyProfileData
import oneapp.domain.dto.user.UserDetails
import oneapp.utils.extensions.SubscribeStateConfig
import oneapp.utils.extensions.launchSubscribeState
import user.UpdateUserUseCase
import user.UpdatedUserState
import user.UserDetailsState
import user.UserDetailsUseCase

abstract class BasePersonalInfoEditVM(
    private val contextProvider: CoroutineDispatchers,
    private val getUserDetailsUC: UserDetailsUseCase,
    private val updateProfileDataUC: UpdateUserUseCase,
) : ComposeUIViewModel(), ComposeUiContract {

    /**
     * Stays null until a state with details arrives; a later state whose details are null leaves
     * the previous value in place.
     */
    private var userDetails: UserDetails? = null

    protected val getContextProvider get() = contextProvider
    /**
     * Subclasses read the cached details here; the value is null before the first successful load.
     */
    protected val getUserDetails get() = userDetails

    /**
     * The fetch starts while the base class is being built, so subclasses never have to trigger
     * the first load themselves.
     */
    init {
        fetchUserDetails()
    }

    protected abstract fun onUserDetailsLoaded(userDetails: UserDetails)

    protected abstract fun onProfileUpdated()

    /**
     * Each call starts a separate update request; loading changes are forwarded as a plain flag.
     */
    protected fun updateProfileData(dataToUpdate: UpdateAndVerifyProfileData) {
        launchSubscribeState(
            function = {
                updateProfileDataUC.updateUser(dataToUpdate, updateCache = true)
            },
            config = SubscribeStateConfig(
                contextProvider = contextProvider,
            ),
            errorHandler = errorHandlerWithDefaultDialog(),
            onStateUpdate = {
                onProfileUpdateState(it)
            },
            onStateLoading = { isLoading, state ->
                onProfileUpdateLoading(isLoading, state)
            },
        )
    }

    private fun fetchUserDetails() {
        launchSubscribeState(
            function = getUserDetailsUC::invoke,
            config = SubscribeStateConfig(
                contextProvider = getContextProvider,
            ),
            errorHandler = errorHandlerWithDefaultDialog(),
            onStateUpdate = {
                onUserDetailsState(it)
            },
        )
    }

    // UI State Updaters

    private fun onUserDetailsState(state: UserDetailsState) {
        val details = state.userDetails

        // States without details are skipped, so the hook only ever receives real data; it runs
        // again for every later state that has details.
        if (details != null) {
            userDetails = details
            onUserDetailsLoaded(details)
        }
    }

    /**
     * The state's contents are not read: every update state reaches onProfileUpdated.
     */
    private fun onProfileUpdateState(state: UpdatedUserState) {
        onProfileUpdated()
    }

    /**
     * Only the flag is forwarded; the accompanying state is dropped.
     */
    private fun onProfileUpdateLoading(isLoading: Boolean, state: UpdatedUserState) {
        onLoadingChanged(isLoading)
    }

    protected abstract fun onLoadingChanged(isLoading: Boolean)
}

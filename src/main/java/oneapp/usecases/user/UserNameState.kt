/*
 * Exposes a user name through the UserIdState contract. The userId getter returns userName, so
 * both stay null until a name is given.
 */
package oneapp.usecases.user

import oneapp.domain.internal.bases.source.Resource
import user.UserIdState

class UserNameState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    val userName: String? = null,
) : UserIdState {
    override val userId: String? get() = userName
}

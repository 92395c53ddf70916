package user

import oneapp.domain.dto.user.RSAContact
import oneapp.domain.internal.bases.usecase.UseCaseState

/**
 * State emitted by ContactsUseCase for the currently authenticated user.
 */
interface ContactListState : UseCaseState {
	/**
	 * List of contacts for the currently authenticated user.
	 */
	val data: List<RSAContact>
}

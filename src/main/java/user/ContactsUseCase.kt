package user

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

/**
 * Use case for retrieving the list of contacts for the currently authenticated user.
 */
interface ContactsUseCase : UseCase {
	/**
	 * Called as useCase(); each emission carries the contact list in data.
	 */
	operator fun invoke(): Flow<ContactListState>
}

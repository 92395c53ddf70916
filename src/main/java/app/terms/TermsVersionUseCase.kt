/*
 * Takes a version string and returns a flow of TermsState values.
 */
package app.terms

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface TermsVersionUseCase : UseCase {
    operator fun invoke(version: String): Flow<TermsState>
}

/*
 * Marker state with no members, emitted by TermsVersionUseCase for a version string.
 */
package app.terms

import oneapp.domain.internal.bases.usecase.UseCaseState

interface TermsState : UseCaseState

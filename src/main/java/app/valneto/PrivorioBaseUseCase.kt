/*
 * Declares a state type with no members of its own.
 */
package app.valneto

import oneapp.domain.internal.bases.usecase.UseCaseState

interface PrivorioBaseUseCase : UseCaseState

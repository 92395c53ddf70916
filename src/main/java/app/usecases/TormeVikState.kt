/*
 * Declares a state type that adds no members to UseCaseState.
 */
package app.usecases

import oneapp.domain.internal.bases.usecase.UseCaseState

interface TormeVikState : UseCaseState

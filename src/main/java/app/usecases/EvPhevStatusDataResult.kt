/*
 * Marker UseCaseState with no members, typing the flow from fetchByDate.
 */
package app.usecases

import oneapp.domain.internal.bases.usecase.UseCaseState

interface EvPhevStatusDataResult : UseCaseState

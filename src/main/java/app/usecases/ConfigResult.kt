/*
 * Marker UseCaseState with no members; it types applyChargingConfig emissions.
 */
package app.usecases

import oneapp.domain.internal.bases.usecase.UseCaseState

interface ConfigResult : UseCaseState

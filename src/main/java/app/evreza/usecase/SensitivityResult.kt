/*
 * Marker state emitted by SensitivityUpdater.updateSensitivity; it declares no members of its own.
 */
package app.evreza.usecase

import oneapp.domain.internal.bases.usecase.UseCaseState

interface SensitivityResult : UseCaseState

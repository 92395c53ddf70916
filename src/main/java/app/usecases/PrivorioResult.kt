package app.usecases

import oneapp.domain.internal.bases.usecase.UseCaseState

/**
 * Marker type with no members; it types updateBrileLixSummary emissions.
 */
interface PrivorioResult : UseCaseState

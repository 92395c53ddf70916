package app.usecases

import oneapp.domain.internal.bases.usecase.UseCaseState

/**
 * Empty marker that types updateBrileLixDetail emissions, with no extra members.
 */
interface ChargingStatusResult : UseCaseState

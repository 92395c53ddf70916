/*
 * Vehicle status type that adds nothing to VehicleControlState.
 */
package app.usecase.vehicle

import dashboard.usecase.VehicleControlState

public interface VehicleStatus : VehicleControlState

/*
 * Builds the navigation action from the vehicle picker to the data privacy screen, with an
 * optional VehicleInfo as its only argument. Callers get it through actionToDataPrivacy, because
 * both the action class and the outer constructor are private.
 */
package com.melneren.oneapp.ui.dataprivacyportal.vehicles

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.resources.ViewIds
import com.melneren.oneapp.domainoneapp.vehicle.VehicleInfo
import java.io.Serializable

class DataPrivacySelectVehicleDirections private constructor() {
  private data class ActionDataPrivacySelectVehicleToDataPrivacy(
    val VEHICLEINFO: VehicleInfo?
  ) : NavDirections {
    override val actionId: Int = ViewIds.action_data_privacy_select_vehicle_to_data_privacy

    override val arguments: Bundle
      get() {
      val result = Bundle()
      // The VehicleInfo type is checked for Parcelable before Serializable, and the value is
      // stored under the key VEHICLE_INFO. A null VehicleInfo is stored as null, and a new Bundle
      // is built on every read of arguments.
      if (Parcelable::class.java.isAssignableFrom(VehicleInfo::class.java)) {
        result.putParcelable("VEHICLE_INFO", this.VEHICLEINFO as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(VehicleInfo::class.java)) {
        result.putSerializable("VEHICLE_INFO", this.VEHICLEINFO as Serializable?)
      } else {
        throw UnsupportedOperationException(VehicleInfo::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    fun actionToDataPrivacy(vehicleInfo: VehicleInfo?): NavDirections =
        ActionDataPrivacySelectVehicleToDataPrivacy(vehicleInfo)
  }
}

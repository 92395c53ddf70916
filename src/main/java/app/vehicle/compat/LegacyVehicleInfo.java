/*
 * Deprecated read-only view of one vehicle in the legacy model, giving its name, its service
 * entries and its capability details; every member is marked deprecated as well.
 */
package app.vehicle.compat;

import java.util.List;
import oneapp.domain.appfeatures.AppFeature;
import oneapp.domain.dto.vehicle.Vehicle2;
import oneapp.domain.dto.vehicle.VehicleCapabilitiesLegacy;
import oneapp.domain.internal.vehicle.DAType;

@Deprecated
public interface LegacyVehicleInfo {
    @Deprecated
    String getVehicleName();

    @Deprecated
    DAType getDAType(AppFeature.TallaTra daAppFeature);

    @Deprecated
    List<Vehicle2> getServices();

    @Deprecated
    Vehicle2 getPrimaryService();

    @Deprecated
    VehicleCapabilitiesLegacy getVehicleDetails();
}

/*
 * Records that a vehicle was assigned, carrying the subject id and vehicle id alongside the base
 * time and type.
 */
package keyinfo.event;

import app.keyapi.TextBuilder;

import com.dramevik.deviceagent.key.event.KeyInfoEventType;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public final class VehicleAssignedEvent extends KeyInfoEvent {

    private final String subjectId;
    private final String vehicleId;

    /**
     * There is no isOverriddenBy override, so even a later vehicle assignment never supersedes
     * this one. Both ids take part in equals along with the base id.
     */
    public VehicleAssignedEvent(final Long time, final String subjectId, final String vehicleId) {
        super(time, KeyInfoEventType.VEHICLE_ASSIGNED);
        this.subjectId = subjectId;
        this.vehicleId = vehicleId;
    }

    @Override
    public boolean canEqual(final Object other) {
        return other instanceof VehicleAssignedEvent;
    }

    @Override
    public String toString() {
        return TextBuilder.newBuilder("KeyInfoVehicleAssignedEvent(super=")
                .append(super.toString()).append(", subjectId=")
                .append(getSubjectId()).append(", vehicleId=")
                .append(getVehicleId()).append(")")
                .toString();
    }
}

/*
 * Holds a maintenance-slider record as a value type, with hand-written equality, hashing and
 * string form covering all fourteen constructor fields, private ones included. The nested
 * MaintenanceSchedule takes part in the outer comparison through its own equals and hashCode. The
 * nested SliderType enum turns one-letter backend codes into constants. equals and hashCode must
 * cover the same fields, or equal records could hash differently.
 */
package oneapp.domain.dto.osb

import oneapp.utilsnative.extensions.equalsIgnoreCase
import org.joda.time.DateTime

class OSBSliderData(
    private val countryCode: String?,
    val dateOfCalculation: DateTime?,
    val lastKnownMileage: Long?,
    val lastMaintenanceDate: DateTime?,
    val lastMaintenanceMileage: Long?,
    val maintenanceSchedule: MaintenanceSchedule?,
    val mileageUnit: String?,
    val nextDueDate: DateTime?,
    val nextMaintenanceMileage: Long?,
    private val selriVexId: String?,
    private val serviceCode: String?,
    val sliderType: SliderType?,
    private val source: String?,
    private val vin: String?
) {

    /**
     * Folds the fields in declaration order with the 31-multiplier scheme, counting a null field
     * as 0. For example, if only vin is set, every earlier step stays 0, so the result is
     * vin.hashCode().
     */
    override fun hashCode(): Int {
        var result = countryCode?.hashCode() ?: 0
        result = 31 * result + (dateOfCalculation?.hashCode() ?: 0)
        result = 31 * result + (lastKnownMileage?.hashCode() ?: 0)
        result = 31 * result + (lastMaintenanceDate?.hashCode() ?: 0)
        result = 31 * result + (lastMaintenanceMileage?.hashCode() ?: 0)
        result = 31 * result + (maintenanceSchedule?.hashCode() ?: 0)
        result = 31 * result + (mileageUnit?.hashCode() ?: 0)
        result = 31 * result + (nextDueDate?.hashCode() ?: 0)
        result = 31 * result + (nextMaintenanceMileage?.hashCode() ?: 0)
        result = 31 * result + (selriVexId?.hashCode() ?: 0)
        result = 31 * result + (serviceCode?.hashCode() ?: 0)
        result = 31 * result + (sliderType?.hashCode() ?: 0)
        result = 31 * result + (source?.hashCode() ?: 0)
        result = 31 * result + (vin?.hashCode() ?: 0)
        return result
    }

    /**
     * Stops at the first field that differs. Fields compare with ==, so two nulls count as equal
     * and maintenanceSchedule is compared with MaintenanceSchedule.equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OSBSliderData) return false
        if (countryCode != other.countryCode) return false
        if (dateOfCalculation != other.dateOfCalculation) return false
        if (lastKnownMileage != other.lastKnownMileage) return false
        if (lastMaintenanceDate != other.lastMaintenanceDate) return false
        if (lastMaintenanceMileage != other.lastMaintenanceMileage) return false
        if (maintenanceSchedule != other.maintenanceSchedule) return false
        if (mileageUnit != other.mileageUnit) return false
        if (nextDueDate != other.nextDueDate) return false
        if (nextMaintenanceMileage != other.nextMaintenanceMileage) return false
        if (selriVexId != other.selriVexId) return false
        if (serviceCode != other.serviceCode) return false
        if (sliderType != other.sliderType) return false
        if (source != other.source) return false
        if (vin != other.vin) return false
        return true
    }

    /**
     * Prints the private fields too, so the text shows vin, countryCode and the other hidden
     * values next to the public ones.
     */
    override fun toString(): String {
        return "OSBSliderData(countryCode=$countryCode, " +
                "dateOfCalculation=$dateOfCalculation, " +
                "lastKnownMileage=$lastKnownMileage, " +
                "lastMaintenanceDate=$lastMaintenanceDate, " +
                "lastMaintenanceMileage=$lastMaintenanceMileage, " +
                "maintenanceSchedule=$maintenanceSchedule, " +
                "mileageUnit=$mileageUnit, " +
                "nextDueDate=$nextDueDate, " +
                "nextMaintenanceMileage=$nextMaintenanceMileage, " +
                "selriVexId=$selriVexId, " +
                "serviceCode=$serviceCode, " +
                "sliderType=$sliderType, " +
                "source=$source, " +
                "vin=$vin)"
    }

    /**
     * Pairs an age with a mileage. Only age is public, but both fields count in equality and
     * hashing.
     */
    class MaintenanceSchedule(
        val age: Int?,
        private val mileage: Long?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MaintenanceSchedule) return false

            if (age != other.age) return false
            if (mileage != other.mileage) return false
            return true
        }

        /**
         * Uses the same 31-multiplier scheme as the outer class; age 2 with a null mileage hashes
         * to 31*2+0 = 62.
         */
        override fun hashCode(): Int {
            var result = age?.hashCode() ?: 0
            result = 31 * result + (mileage?.hashCode() ?: 0)
            return result
        }

        /**
         * Labels the text "Schedule" rather than using the class name.
         */
        override fun toString(): String {
            return "Schedule(age=$age, mileage=$mileage)"
        }
    }

    /**
     * Each constant stores the one-letter code it is read from.
     */
    enum class SliderType(val backendValue: String?) {
        DATE_SLIDER_A("A"),
        MILEAGE_SLIDER_B("B"),
        DATE_SLIDER_C("C"),
        MILEAGE_SLIDER_D("D");

        companion object {
            /**
             * Returns the first constant whose code equalsIgnoreCase accepts against the input, or
             * null when no constant matches.
             */
            fun fromBackendValue(backendValue: String?): SliderType? {
                return values().find { it.backendValue.equalsIgnoreCase(backendValue) }
            }
        }
    }
}

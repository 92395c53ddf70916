/*
 * Holds everything shown for one map point of interest: its location, status, connectors, prices,
 * opening hours, build progress, reviews and favourite state. Nested enums turn backend code
 * strings into constants by matching each constant's backendValue while ignoring case. Access,
 * Type, Auth and PowerType fall back to UNKNOWN when nothing matches, but FuelTypes and Phase
 * return null instead. Opening hours and opening estimates are sealed classes, so a when over them
 * can cover every case. The formatting helpers take a DateFormatter from the caller on each call
 * and keep no state of their own.
 */
package oneapp.domain.dto.unifiedmap.poi

import app.datetime.DateFormatter
import app.domain.map.Address
import java.util.Date
import java.util.Objects
import oneapp.domain.dto.map.MapLatLng
import oneapp.domain.dto.map.chargeprice.ChargerPriceComponents
import oneapp.domain.internal.time.WeekDay
import oneapp.utilsnative.extensions.equalsIgnoreCase
import org.joda.time.LocalDate
import org.joda.time.LocalTime
import org.joda.time.YearMonth

data class POIDetails(
        val id: String,
        val name: String,
        val latLng: MapLatLng,
        val status: POIBase.Status,
        val contact: Contact?,
        val priceInformation: PriceInformation?,
        val fuelTypes: List<FuelTypes>,
        val progressDetails: ProgressDetails?,
        val host: String,
        val openingHours: OpeningHours?,
        val connectors: List<Connector>,
        val availableEvseIds: List<String>,
        val address: Address,
        val review: Review?,
        val access: Access?,
        val userRating: UserRating?,
        val favourite: FavouritePoiState
) {

    enum class Access(val backendValue: String) {
        PRIVATE("PRIVATE"),
        PUBLIC("PUBLIC"),
        RESTRICTED("RESTRICTED"),
        PAYED("PAYED"),
        COMPANY("COMPANY"),
        UNMAPPED("UNMAPPED"),
        UNKNOWN("");

        companion object {
            /**
             * A null or unmatched input gives UNKNOWN, so callers always get a non-null Access.
             */
            fun fromBackendValue(backendValue: String?): Access =
                    values().firstOrNull { it.backendValue.equalsIgnoreCase(backendValue) }
                            ?: UNKNOWN
        }
    }

    sealed class OpeningHours {
        data object AlwaysOpen : OpeningHours()

        data class Scheduled(val week: List<OpeningHoursWeekDays>) : OpeningHours()

        data object TemporaryClosed : OpeningHours()

        data object PermanentlyClosed : OpeningHours()
    }

    /**
     * All three fields have defaults, so FavouritePoiState() builds a state with no destination
     * that is neither loading nor selected. isSelected is nullable, so null can be stored
     * alongside true and false.
     */
    data class FavouritePoiState(
            val destinationId: String? = null,
            val isLoading: Boolean = false,
            val isSelected: Boolean? = false,
    )

    enum class FuelTypes(val backendValue: String, val pressure: Int) {
        P700_SMALL(backendValue = "P700_SMALL", pressure = 700);

        companion object {
            /**
             * There is no fallback constant here, so any code other than P700_SMALL, or null,
             * returns null and the caller must handle a missing fuel type.
             */
            fun fromReturnedValue(returnedValue: String?): FuelTypes? =
                    values().firstOrNull { it.backendValue.equalsIgnoreCase(returnedValue) }
        }
    }

    data class Review(val average: Float, val numberOfReviews: Int)

    data class ProgressDetails(
            val phase: Phase?,
            val percentage: Int?,
            val estimatedOpening: EstimatedOpening?,
            val description: String?,
    ) {
        /**
         * typicalProgress is a fixed percentage for each phase. It rises with declaration order,
         * from 23 for PLANNING to 95 for TRIAL.
         */
        enum class Phase(val backendValue: String, val typicalProgress: Int) {
            PLANNING("PLANNING", 23),
            APPROVAL("APPROVAL", 43),
            INSTALLATION("INSTALLATION", 62),
            COMMISSIONING("COMMISSIONING", 82),
            TRIAL("TRIAL", 95);

            companion object {
                fun fromBackendValue(backendValue: String?): Phase? =
                        Phase.values().firstOrNull { it.backendValue.equalsIgnoreCase(backendValue) }
            }
        }
    }

    /**
     * Each subclass holds the estimate at a different precision: a full date, a year and month, a
     * year alone, or a year with a quarter number.
     */
    sealed class EstimatedOpening {
        data class FullDate(val date: LocalDate) : EstimatedOpening()
        data class Month(val yearMonth: YearMonth) : EstimatedOpening()
        data class Year(val year: Int) : EstimatedOpening()
        data class Quarter(val year: Int, val quarter: Int) : EstimatedOpening()
    }

    data class Connector(
            val type: Type,
            val speed: Int,
            val cables: String?,
            val phaseType: String,
            val availability: Availability?,
            val authMethods: List<Auth>
    ) {
        /**
         * This is declared in the class body rather than the constructor, so the data class's
         * generated equals and hashCode ignore it. It is computed once when the object is built,
         * from all six constructor values.
         */
        val hashCodeValue = Objects.hash(type, speed, phaseType, availability, authMethods, cables)

        data class Availability(val available: Int, val total: Int)

        enum class Type(val backendValue: String) {
            // Some backend codes differ from the constant names, such as "TYP2" for TYPE2 and
            // "DOMESTIC" for HOUSEHOLD. Lookups must therefore compare backendValue, not name.
            TYPE2(backendValue = "TYP2"),
            CCS(backendValue = "CCS"),
            CHADEMO(backendValue = "CHADEMO"),
            TYPE1(backendValue = "TYP1"),
            TYPE3(backendValue = "TYP3"),
            HOUSEHOLD(backendValue = "DOMESTIC"),
            UNKNOWN(backendValue = "unknown");

            companion object {
                fun fromBackendValue(backendValue: String?): Type =
                        Type.values()
                                .firstOrNull {
                                    it.backendValue.equalsIgnoreCase(backendValue)
                                } ?: UNKNOWN
            }
        }

        enum class Auth(val backendValue: String) {
            RFID(backendValue = "RFID"),
            REMOTE(backendValue = "REMOTE"),
            NO_AUTH(backendValue = "NOAUTHENTICATION"),
            UNKNOWN(backendValue = "unknown");

            companion object {
                /**
                 * This returns every constant except UNKNOWN, in declaration order: RFID, REMOTE,
                 * NO_AUTH.
                 */
                fun knownValues() = values().toMutableList().minus(UNKNOWN)

                fun fromBackendValue(backendValue: String?): Auth =
                        Auth.values()
                                .firstOrNull {
                                    it.backendValue.equalsIgnoreCase(backendValue)
                                } ?: UNKNOWN
            }
        }

        enum class PowerType(val backendValue: String) {
            AC1_PHASE(backendValue = "AC_1_PHASE"),
            DC(backendValue = "DC"),
            UNKNOWN(backendValue = "unknown");

            companion object {
                private const val AC_VALUE = "AC"
                private const val DC_VALUE = "DC"

                /**
                 * Unlike fromBackendValue, this matching is exact and case-sensitive. "AC" gives
                 * AC1_PHASE and "DC" gives DC, but "ac", null or any other text gives UNKNOWN.
                 */
                fun fromPhaseType(phaseType: String?) =
                        when (phaseType) {
                            AC_VALUE -> AC1_PHASE
                            DC_VALUE -> DC
                            else -> UNKNOWN
                        }

                fun fromBackendValue(backendValue: String?): PowerType =
                        PowerType.values()
                                .firstOrNull {
                                    it.backendValue.equalsIgnoreCase(backendValue)
                                } ?: UNKNOWN
            }
        }
    }

    /**
     * Each fee list is nullable, so an absent list can be told apart from an empty one.
     */
    data class PriceListItem(
            val powerType: Connector.PowerType,
            val freeCharge: Boolean,
            val currency: String,
            val startFees: List<ChargerPriceComponents.StartFee>?,
            val timeBasedFees: List<ChargerPriceComponents.TimeFee>?,
            val energyBasedFees: List<ChargerPriceComponents.EnergyFee>?,
            val parkingFees: List<ChargerPriceComponents.ParkingTimeFee>?,
    )

    data class Contact(val name: String?, val phone: String?)

    data class PriceInformation(val priceError: String, val priceList: List<PriceListItem>)

    /**
     * hours is a list, so one weekday can hold several separate open intervals.
     */
    data class OpeningHoursWeekDays(val day: WeekDay, val hours: List<OpensCloses>) {
        /**
         * This takes the formatter's current date and moves it to the weekday given by day.value.
         * It then asks the same formatter for that date's full day name, so the name follows the
         * formatter's own locale handling.
         */
        fun formatDayName(
                dateTimeManager: DateFormatter
        ) = dateTimeManager.getFullDayName(
                dateTimeManager.getNow().withDayOfWeek(day.value)
        )

        data class OpensCloses(val opens: LocalTime, val closes: LocalTime) {
            // The result is the formatter's short form of opens, then a hyphen, then the short
            // form of closes, with no spaces.
            fun format(dateTimeManager: DateFormatter): String =
                    dateTimeManager.getShortTime(opens) +
                            "-" +
                            dateTimeManager.getShortTime(closes)
        }
    }

    /**
     * ratedAt is nullable, so a rating can exist without a recorded time.
     */
    data class UserRating(val rating: Int, val ratedAt: Date?)
}

/*
 * Describes a climate-schedule JSON body for Gson, which maps each property to the key in its
 * SerializedName annotation. A top-level list holds air-conditioning reservations. Each
 * reservation carries timing, day, temperature and status fields plus two nested groups: heater
 * and defogger options, and seat ventilation options. A nested enum converts between a Boolean or
 * backend text and the active or inactive status.
 */
package oneapp.framework.network.models

import com.google.gson.annotations.SerializedName
import oneapp.utilsnative.extensions.equalsIgnoreCase

/**
 * The reservation list defaults to null, so callers must handle null as well as an empty list.
 */
data class ClimateSchedulePayload(

	@field:SerializedName("airConditioningReservation")
	val reservation: List<AirConditioningReservation>? = null
) {
	/**
	 * Every field is nullable. engineStartTime is the only one with a non-null default, 20, which
	 * applies when Kotlin code omits that argument.
	 */
	data class AirConditioningReservation(

		@field:SerializedName("engineStartTime")
		val engineStartTime: Int? = 20,

		@field:SerializedName("activeStatus")
		val activeStatus: String? = null,

		@field:SerializedName("status")
		val status: String? = null,

		@field:SerializedName("date")
		val date: String? = null,

		@field:SerializedName("days")
		val days: List<String>? = null,

		@field:SerializedName("option")
		val option: Option? = null,

		@field:SerializedName("reservationNo")
		val reservationNo: Int? = null,

		@field:SerializedName("reservationType")
		val reservationType: String? = null,

		@field:SerializedName("settingType")
		val settingType: String? = null,

		@field:SerializedName("temperature")
		val temperature: Float? = null,

		@field:SerializedName("temperatureUnit")
		val temperatureUnit: String? = null,

		@field:SerializedName("time")
		val time: String? = null,

		@field:SerializedName("ventilationOption")
		val ventilationOption: VentilationOption? = null
	) {

		/**
		 * Each seat's ventilation setting is kept as raw text rather than a typed value.
		 */
		data class VentilationOption(

			@field:SerializedName("frontDriverSeatVentilation")
			val frontDriverSeatVentilation: String? = null,

			@field:SerializedName("frontPassengerSeatVentilation")
			val frontPassengerSeatVentilation: String? = null,

			@field:SerializedName("rearDriverSeatVentilation")
			val rearDriverSeatVentilation: String? = null,

			@field:SerializedName("rearPassengerSeatVentilation")
			val rearPassengerSeatVentilation: String? = null
		)

		/**
		 * Each heater or defogger setting is kept as raw text, one field per seat or part.
		 */
		data class Option(

			@field:SerializedName("frontDefogger")
			val frontDefogger: String? = null,

			@field:SerializedName("frontDriverSeatHeater")
			val frontDriverSeatHeater: String? = null,

			@field:SerializedName("frontPassengerSeatHeater")
			val frontPassengerSeatHeater: String? = null,

			@field:SerializedName("mirrorHeater")
			val mirrorHeater: String? = null,

			@field:SerializedName("rearDefogger")
			val rearDefogger: String? = null,

			@field:SerializedName("rearDriverSeatHeater")
			val rearDriverSeatHeater: String? = null,

			@field:SerializedName("rearPassengerSeatHeater")
			val rearPassengerSeatHeater: String? = null,

			@field:SerializedName("steeringHeater")
			val steeringHeater: String? = null
		)

		/**
		 * backendKey holds the lowercase text that each status is matched against.
		 */
		enum class StatusType(val backendKey: String) {
			ACTIVE("active"),
			INACTIVE("inactive");

			companion object {
				/**
				 * Maps true to ACTIVE and false to INACTIVE, with no other outcome.
				 */
				fun getForBoolean(flag: Boolean): StatusType {
					return when (flag) {
						true -> ACTIVE
						false -> INACTIVE
					}
				}

				/**
				 * Scans the entries in declaration order and returns the first whose backendKey
				 * passes equalsIgnoreCase against the input. It returns null when no entry
				 * matches.
				 */
				fun getForString(backendKey: String): StatusType? {
					for (type in StatusType.entries) {
						if (type.backendKey.equalsIgnoreCase(backendKey)) {
							return type
						}
					}
					return null
				}
			}
		}
	}
}

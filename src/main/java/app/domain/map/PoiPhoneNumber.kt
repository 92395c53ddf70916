/*
 * Gives a POI phone number its own type over a plain string.
 */
package app.domain.map

@JvmInline
value class PoiPhoneNumber(val value: String)

/*
 * Gives a POI name its own type so it is not mixed with other strings.
 */
package app.domain.map

@JvmInline
value class PoiName(val value: String)

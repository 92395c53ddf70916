/*
 * Lists the styles for joining segments where a map route line bends.
 */
package oneapp.mapdata.route

enum class MapRouteJoin {
    LINE_JOIN_BEVEL,
    LINE_JOIN_ROUND,
    LINE_JOIN_MITER
}

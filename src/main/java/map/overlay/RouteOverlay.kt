/*
 * Derives a route's source and line layer ids by suffixing the route id.
 */
package map.overlay

interface RouteOverlay {
    fun sourceId(routeId: String): String = "${routeId}_source"
    fun lineLayerId(routeId: String): String = "${routeId}_lineLayer"
}

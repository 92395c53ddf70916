/*
 * Holds clustering settings, using 14 for max zoom and 40 for radius when an argument is null or
 * omitted.
 */
package map.overlay

class ClusterConfig(
    clusterMaxZoom: Long? = null,
    clusterRadius: Long? = null
) {
    val clusterMaxZoom = clusterMaxZoom ?: DEFAULT_CLUSTER_MAX_ZOOM
    val clusterRadius = clusterRadius ?: DEFAULT_CLUSTER_RADIUS

    companion object {
        private const val DEFAULT_CLUSTER_MAX_ZOOM = 14L
        private const val DEFAULT_CLUSTER_RADIUS = 40L
    }
}

package lokaliseconfig

/**
 * Maps a Lokalise key to an app string resource id. No keys are mapped here, so every key gives
 * null and LokaliseStringProvider falls back to the Lokalise key itself.
 */
class LokaliseConfig(
    private val resourceIds: Map<String, Int> = emptyMap()
) {
    fun findResourceId(key: String): Int? = resourceIds[key]
}

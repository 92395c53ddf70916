package oneapp.domain.dto.albelio

/**
 * locationType codes are distinct; RECENT (-1) and GENERAL (-2) sit outside the 0-5 range.
 */
enum class AlbeLioType(val locationType: Int) {
    S2C(0),
    FAVORITE(1),
    HOME(2),
    WORK(3),
    CHARGING_STATION(4),
    H2_STATION(5),
    RECENT(-1),
    GENERAL(-2);

    companion object {

        /**
         * Get from location type
         * @param id the given location type
         * @return [AlbeLioType] if [id] is a member else null
         *
         */
        fun fromLocationType(id: Int?): AlbeLioType? {
            var ret: AlbeLioType? = null
            values().forEach {
                // A null id never matches, so fromLocationType(null) returns null.
                if (id != null && it.locationType == id)ret = it
            }
            return ret
        }

        /**
         * Get from location type.
         * It will feed with a default value, that is S2C, in case the given [id] is not supported
         * @param id is the given location type
         * @return [AlbeLioType]
         *
         */
        fun fromLocationTypeOrDefault(id: Int?): AlbeLioType {
            // Unknown or null ids fall back to S2C, e.g. 9 gives S2C, 3 gives WORK.
            var ret = S2C
            values().forEach {
                if (id != null && it.locationType == id)ret = it
            }
            return ret
        }
    }
}

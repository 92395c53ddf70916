/*
 * Room row storing one map filter as JSON, one row per user and filter type.
 */
package oneapp.framework.db.entities.mapfilters

import androidx.room.Entity
import androidx.room.PrimaryKey

sealed class MapFilterEntity {

    @Entity
    data class FilterData(
        val userGuid: String? = null,
        val filterType: Int = 0,
        val filterJson: String? = null
    ) : MapFilterEntity() {

        /**
         * Built at construction from userGuid and filterType, e.g. "abc" with type 2 gives
         * "abc.2", and a null guid gives "null.2".
         */
        @PrimaryKey()
        var id: String = "$userGuid.$filterType"
    }
}

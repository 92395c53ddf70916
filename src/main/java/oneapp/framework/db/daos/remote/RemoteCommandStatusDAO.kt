/*
 * Room DAO that stores remote command status rows through the inherited insert-or-update base.
 */
package oneapp.framework.db.daos.remote

import androidx.annotation.Keep
import androidx.room.Dao
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import oneapp.framework.db.daos.InsertOrUpdateDAO
import oneapp.framework.db.entities.remote.RemoteCommandStatusEntity

@Keep
@Dao
abstract class RemoteCommandStatusDAO : InsertOrUpdateDAO<RemoteCommandStatusEntity>() {

    /**
     * Streams all rows and emits again whenever the table changes, so an empty table emits an
     * empty list.
     */
    @Query("SELECT * FROM RemoteCommandStatusEntity")
    abstract fun observe(): Flow<List<RemoteCommandStatusEntity>>
}

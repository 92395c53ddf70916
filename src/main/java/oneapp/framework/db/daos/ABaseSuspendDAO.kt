/*
 * Declares shared suspend Room operations for any entity type: inserts that skip conflicting rows,
 * updates, upserts, deletes and replacing inserts. The protected helpers pair the skipping insert
 * with an update as two separate calls, so atomicity depends on the caller's transaction.
 */
package oneapp.framework.db.daos

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update
import androidx.room.Upsert

@Dao
abstract class ABaseSuspendDAO<Model> {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insert(obj: Model): Long

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract suspend fun insert(obj: List<Model>): List<Long>

    @Update
    abstract suspend fun update(obj: Model)

    @Update
    abstract suspend fun update(obj: List<Model>)

    @Upsert
    abstract suspend fun upsert(obj: Model)
        
    @Delete
    abstract suspend fun delete(obj: Model)

    @Delete
    abstract suspend fun delete(obj: List<Model>)

    /**
     * REPLACE resolves a key conflict by deleting the old row and inserting the new one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertOrReplace(obj: Model): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insertOrReplace(obj: List<Model>): List<Long>

    // An ignored insert returns -1 on conflict; such rows are updated instead.
    protected suspend fun internalInsertOrUpdate(obj: Model) : Long {
        val objectId = insert(obj)
        if (objectId == -1L) {
            update(obj)
        }

        return objectId
    }

    /**
     * Ids come back in input order, so index i maps to objects[i]; for ids [5, -1, 7] only
     * objects[1] is updated and [5, -1, 7] is returned, with -1 kept for updated rows.
     */
    protected suspend fun internalInsertOrUpdate(objects: List<Model>): List<Long> {
        val allObjectIds = insert(objects)
        val objectsToUpdate: ArrayList<Model> = ArrayList()
        val allObjectIdsComplete = ArrayList<Long>()

        for (objId in allObjectIds.indices) {
            if (allObjectIds[objId] == -1L) {
                objectsToUpdate.add(objects[objId])
            }

            allObjectIdsComplete.add(allObjectIds[objId])
        }

        if (objectsToUpdate.isEmpty()) {
            return allObjectIdsComplete
        }

        update(objectsToUpdate)

        return allObjectIdsComplete
    }
}

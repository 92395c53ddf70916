/*
 * Gives the base suspend operations without the transactional insert-or-update methods.
 */
package oneapp.framework.db.daos

import androidx.room.Dao

@Dao
abstract class SimpleSuspendDAO<Model> : ABaseSuspendDAO<Model>()

/*
 * Room DAO for InsuranceDetailsEntity.Details rows keyed by vin. query reads a row once in a
 * suspend call. observe returns a Flow that Room re-emits whenever the InsuranceDetails table
 * changes. deleteByVin removes a vehicle's rows.
 */
package oneapp.framework.db.daos.insurance

import androidx.annotation.Keep
import androidx.room.Dao
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import oneapp.framework.db.daos.InsertOrUpdateDAO
import oneapp.framework.db.entities.insurance.InsuranceDetailsEntity

@Keep
@Dao
abstract class InsuranceSummaryDAO : InsertOrUpdateDAO<InsuranceDetailsEntity.Details>() {

    /**
     * Returns null when no row has that vin.
     */
    @Query("SELECT * FROM InsuranceDetails WHERE vin = :vehicleVin")
    abstract suspend fun query(vehicleVin: String): InsuranceDetailsEntity.Details?

    @Query("SELECT * FROM InsuranceDetails WHERE vin = :vehicleVin")
    abstract fun observe(vehicleVin: String): Flow<InsuranceDetailsEntity.Details?>

    @Query("DELETE FROM InsuranceDetails WHERE vin = :vehicleVin")
    abstract suspend fun deleteByVin(vehicleVin: String)
}

/*
 * Runs a background update of Privorio settings. A caller turns an UpdatePrivorioSettingsModel
 * into work input with fromRequest. When the work runs, loadSource rebuilds the model from
 * inputData and passes it to the repository. The Boolean result is not passed on as output data.
 */
package oneapp.framework.work.worker

import android.content.Context
import androidx.work.Data
import androidx.work.WorkerParameters
import app.context.CoroutineDispatchers
import app.privorio.model.UpdatePrivorioSettingsModel
import oneapp.framework.work.BaseWorker
import oneapp.utilsnative.extensions.orEmpty
import app.privorio.PrivorioRepository2
import oneapp.domain.internal.bases.source.Resource

internal class UpdatePrivorioSettingsWorker(
    context: Context,
    workerParameters: WorkerParameters,
    private val privorioRemoteSource: PrivorioRepository2,
    contextProvider: CoroutineDispatchers,
) : BaseWorker<Boolean>(context, workerParameters, contextProvider) {

    /**
     * The Boolean from loadSource is dropped, so the finished work carries no output values.
     */
    override suspend fun processResult(result: Boolean): Data = Data.EMPTY

    override suspend fun loadSource(): Resource<Boolean> =
        privorioRemoteSource.updatePrivorioSettings(inputData.toRequest())

    /**
     * The keys must match the ones written in fromRequest. An absent chargingPower reads as 0f,
     * and an absent serialNumber goes through orEmpty.
     */
    private fun Data.toRequest(): UpdatePrivorioSettingsModel {
        return UpdatePrivorioSettingsModel(
            serialNumber = this.getString("serialNumber").orEmpty(),
            chargingPower = this.getFloat("chargingPower", 0f),
        )
    }

    companion object {
        // Builds the worker input data read back by toRequest().
        fun fromRequest(request: UpdatePrivorioSettingsModel): Data {
            val builder = Data.Builder()
            builder.putString("serialNumber", request.serialNumber)
            builder.putFloat("chargingPower", request.chargingPower)
            return builder.build()
        }
    }
}

/*
 * Implements TormeVikSource on top of TormeVikApi, running each call inside executeRequest tagged
 * as a remote source. The read maps the response payload into domain details. Each write first
 * picks the serial number of the first wallbox flagged isDefaultForTormeVik, then calls the
 * service and returns true.
 */
package oneapp.framework.sources.privorio.tormevik

import oneapp.domain.internal.bases.source.DataSource2
import oneapp.framework.transformations.toSaveTormeVikRequest
import oneapp.framework.transformations.toTormeVikDetails
import tormevik.TormeVik
import app.privorio.TormeVikSource
import app.network.privorio.TormeVikApi

class TormeVikRetrofitSource(
    private val aggregatorTormeVikService: TormeVikApi
) : TormeVikSource {

    /**
     * A missing payload makes the block yield null through the safe call. What executeRequest does
     * with that null is decided inside it.
     */
    override suspend fun getTormeVikDetails() = executeRequest(DataSource2.Remote()) {
        aggregatorTormeVikService.getTormeVikDetails().payload?.toTormeVikDetails()
    }

    override suspend fun saveTormeVik(tormeVik: TormeVik) = executeRequest(DataSource2.Remote()) {
        // The first privorio flagged as default is used. If none is flagged, the request is still
        // sent, with an empty serial number.
        val privorio = tormeVik.wallboxes.firstOrNull { it.isDefaultForTormeVik }
        aggregatorTormeVikService.saveTormeVik(
            serialNumber = privorio?.serialNumber.orEmpty(),
            body = tormeVik.toSaveTormeVikRequest()
        )
        // This line is reached only if the service call returns without throwing. The service's
        // response is discarded.
        true
    }

    override suspend fun updateTormeVik(tormeVik: TormeVik) = executeRequest(DataSource2.Remote()) {
        // Uses the same serial lookup as saveTormeVik, so a list with no flagged wallbox sends an
        // empty serial number.
        val privorio = tormeVik.wallboxes.firstOrNull { it.isDefaultForTormeVik }
        aggregatorTormeVikService.updateTormeVik(
            serialNumber = privorio?.serialNumber.orEmpty(),
            body = tormeVik.toSaveTormeVikRequest()
        )
        true
    }

    override suspend fun disableTormeVik(tormeVik: TormeVik) = executeRequest(DataSource2.Remote()) {
        val privorio = tormeVik.wallboxes.firstOrNull { it.isDefaultForTormeVik }
        // Only the serial number is sent here. Unlike save and update, this call has no request
        // body.
        aggregatorTormeVikService.deleteTormeVik(
            serialNumber = privorio?.serialNumber.orEmpty()
        )
        true
    }
}

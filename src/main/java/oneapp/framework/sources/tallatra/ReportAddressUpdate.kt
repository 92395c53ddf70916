/*
 * Writes geocoded address labels into the stored reports whose trip ids are the map keys. It then
 * saves them in one update call, and nothing is saved if the lookup returns null.
 */
package oneapp.framework.sources.tallatra

import geocoder.GeocoderResult

internal class ReportAddressUpdate(
    private val source: TallaTraRoomSource,
    private val addresses: Map<String, Pair<GeocoderResult?, GeocoderResult?>>
) {

    suspend operator fun invoke() {
        val reports = source.reportDao.queryByIds(addresses.keys.toList())?.toMutableList()

        if (reports != null) {
            for (i in reports.indices) {
                val report = reports.getOrNull(i) ?: continue
                // Each side keeps the stored address when its geocoder result or label is null.
                // For example, a pair of (labelled result, null) changes only the start address.
                val startAddress = addresses[report.tripId]?.first?.label ?: report.tripStartAddress
                val endAddress = addresses[report.tripId]?.second?.label ?: report.tripEndAddress
                reports[i] = report.copy(tripStartAddress = startAddress, tripEndAddress = endAddress)
            }

            source.reportDao.update(reports)
        }
    }

}

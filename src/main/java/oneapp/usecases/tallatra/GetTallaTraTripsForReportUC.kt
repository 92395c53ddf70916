/*
 * Builds a trip report for the selected vehicle as one state flow. exportTrips stores the query in
 * reportStateFlow. invoke then pages trips from the repository, resolves departure and destination
 * addresses in batches, and emits the final trips and summary. Paging is driven by rewriting
 * reportStateFlow with a fresh uuid after each non-final page, while totalTripCount holds the next
 * offset; address batching works the same way through reportIdFlow, with chunkIndex choosing the
 * batch. Until exportTrips is called, or after reset, the query is null and only empty states with
 * no trips are produced.
 */
package oneapp.usecases.tallatra

import app.map4.LocationsAddressUseCase
import tallatra.TallaTraRepository2
import bratenia.DrivingStateFlowUseCase
import bratenia.TripReport as TripExportState
import bratenia.TripExportUseCase
import jalnonia.TripReportSummary
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import oneapp.domain.dto.tallatra.FileType
import oneapp.domain.dto.tallatra.TripCategory
import oneapp.domain.dto.tallatra.TripReport
import oneapp.domain.dto.vehicle.VehicleAggregatorRule
import oneapp.domain.dto.vehicle.validNickname
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.domain.internal.vehicle.DAType
import oneapp.utilsnative.extensions.orEmpty
import oneapp.utilsnative.extensions.orEmptyList
import oneapp.utilsnative.extensions.orZero
import oneapp.utilsnative.extensions.roundToScale
import org.joda.time.DateTime
import app.vehicle.VehicleRuleUseCase
import app.vehicle.compat.orDefault
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger

class GetTallaTraTripsForReportUC(
  getSelectedVehicleUC: VehicleRuleUseCase,
  getBatchAddressesFromLocationsUC: LocationsAddressUseCase,
  getDATypeForSelectedVehicleUC: DrivingStateFlowUseCase,
  private val repository: TallaTraRepository2,
) : TripExportUseCase {

  companion object {
    /**
     * Largest number of distinct rounded locations sent in one observeAddresses call; for example,
     * 1500 distinct points become one chunk of 1000 and one chunk of 500.
     */
    private const val DEFAULT_LOCATION_BATCH_LIMIT = 1000
  }

  private val selectedVehicleUseCase = getSelectedVehicleUC
  private val batchAddressesUseCase = getBatchAddressesFromLocationsUC
  private val daTypeUseCase = getDATypeForSelectedVehicleUC

  /**
   * Holds the current report query, or null when no export is requested; each new value restarts
   * the paging chain through flatMapLatest and cancels any page request still in flight.
   */
  private val reportStateFlow =
    MutableStateFlow<TripQueryData?>(null)
  /**
   * Only changes to this value matter: writing a fresh UUID re-runs the address lookup for the
   * chunk at the current chunkIndex.
   */
  private val reportIdFlow = MutableStateFlow(UUID.randomUUID())
  /**
   * Offset for the next page request; 0 means the first page, which is the only request that can
   * carry the PDF flag.
   */
  private val totalTripCount = AtomicInteger(0)
  /**
   * Index into the current list of location chunks; it is reset when the chunk list changes and
   * advanced after each batch is stored.
   */
  private val chunkIndex = AtomicInteger(0)
  /**
   * Last chunk list seen, compared by list equality, so that a re-emission with the same points
   * continues at the current chunkIndex instead of restarting at zero.
   */
  @Volatile
  private var lastChunkedPoints: Any? = null

  private fun removeFuelConsumption(
    trips: List<TripReport>?,
    vehicleType: DAType
  ): List<TripReport>? {
    // When the vehicle type has fuel consumption disabled, each trip is copied with
    // fuelConsumption set to null; a null list stays null.
    return if (!vehicleType.isFuelConsumptionEnabled()) {
      trips?.map { it.copy(fuelConsumption = null) }
    } else {
      trips
    }
  }

  /**
   * Used by invoke as runFlow's error mapping: it wraps a failure into a state that holds a single
   * use-case error.
   */
  private fun errorReportState(error: Throwable) =
    GetTallaTraTripsForReportState(
      errors = listOf(
        Resource.Error<Nothing>(
          throwable = error,
          type = DataSource2.UseCase()
        )
      )
    )

  override fun exportTrips(
    dateFrom: DateTime,
    dateTo: DateTime,
    fileType: FileType,
    category: TripCategory?
  ) {
    // Both counters are cleared before the new query is published, so the first page request reads
    // offset 0 and address batching starts from the first chunk.
    chunkIndex.set(0)
    totalTripCount.set(0)

    // The random uuid makes this value differ from an earlier query with the same dates, type and
    // category, so the state flow still emits it for a repeated export.
    reportStateFlow.value = TripQueryData(
      uuid = UUID.randomUUID(),
      dateFrom = dateFrom,
      dateTo = dateTo,
      fileType = fileType,
      category = category
    )
  }

  override operator fun invoke(): Flow<TripExportState> =
    runFlow(
      GetTallaTraTripsForReportState(isLoading = true),
      ::errorReportState
    ) {
      // Each DA type emission rebuilds the whole chain; the flag passed to observeTripPages is
      // read from totalTripCount once at that moment, not once per page.
      daTypeUseCase().loadingFlow().flatMapLatest { daTypeState ->
        selectedVehicleUseCase.observeRules(
            forceUpdate = true,
            VehicleAggregatorRule.General,
            VehicleAggregatorRule.Details
          ).loadingFlow().combine(
          repository.observeTripPages(totalTripCount.get() > 0),
          transform = { vehicleState, _ ->
            reportStateFlow.flatMapLatest { data ->
              if (data != null) {
                val vehicleAggregator = vehicleState.aggregator
                val summary = TripReportSummary(
                  vin = vehicleAggregator?.vin,
                  name = vehicleAggregator?.validNickname,
                  imageUrl = vehicleAggregator?.details?.image
                )
                // Requests the page at offset totalTripCount; the boolean argument is true only
                // for the first page of a PDF export.
                repository.getTripsPagesForReport(
                  summary,
                  totalTripCount.get(),
                  data.dateFrom,
                  data.dateTo,
                  data.category,
                  totalTripCount.get() == 0 && data.fileType == FileType.PDF,
                  data.fileType
                ).map { pages ->
                  val monitorPages = pages.tripsWithMetadata.data?.pagination
                  val errors = pages.collectSources()
                  // Paging stops when the pages report any sources or the pagination marks this as
                  // the last page, and the state then carries the collected errors.
                  if (pages.hasSources() || (monitorPages != null && monitorPages.lastPage)) {
                    GetTallaTraTripsForReportState(errors = errors)
                  } else {
                    // Example: a page with nextOffset 50 sets totalTripCount to 50, and the copy
                    // with a new uuid re-emits the query, so flatMapLatest drops this chain and
                    // requests the page at offset 50; missing pagination gives offset 0.
                    totalTripCount.set(monitorPages?.nextOffset.orZero())
                    reportStateFlow.value = data.copy(uuid = UUID.randomUUID())
                    // The state stays loading while more pages are being requested, unless errors
                    // were collected.
                    GetTallaTraTripsForReportState(
                      errors = errors,
                      isLoading = errors.isEmpty()
                    )
                  }
                }.flatMapLatest { reportState ->
                  repository.observeReportTrips(vin = vehicleAggregator?.vin.orEmpty())
                    .flatMapLatest { tripWithSummaryState ->
                      val tripsWithSummary = tripWithSummaryState.tripsWithSummary.data
                      // Trips are read back from the repository for the vin rather than taken from
                      // the page result, with fuel consumption removed according to the vehicle
                      // type.
                      flowOf(
                        GetTallaTraTripsForReportSubstate(
                          vin = vehicleAggregator?.vin.orEmpty(),
                          reportState = reportState,
                          trips = removeFuelConsumption(
                            trips = tripsWithSummary?.trips?.toMutableList() ?: mutableListOf(),
                            vehicleType = daTypeState.vehicleType.orDefault()
                          ),
                          summary = tripsWithSummary?.summary
                        )
                      )
                    }
                }
              } else {
                // With no query, each page observation yields a substate with null trips, which
                // ends in the finished, not-loading branch below.
                repository.observeTripPages(skip = false).flatMapLatest {
                  flowOf(
                    GetTallaTraTripsForReportSubstate(
                      vin = vehicleState.aggregator?.vin.orEmpty(),
                      reportState = GetTallaTraTripsForReportState(),
                      trips = null,
                      summary = null
                    )
                  )
                }
              }
            }
          }
        ).flatMapLatest { subStateFlow ->
          subStateFlow.flatMapLatest { subState ->
            val trips = subState.trips?.toMutableList()
            // Address resolution runs only when there are trips; otherwise the substate passes
            // straight through as a finished state.
            if (!trips.isNullOrEmpty()) {
              val mappedTrips = trips.map {
                it.tripId to (it.departure.location to it.destination.location)
              }
              // Lists departures first, then destinations, each rounded with roundToScale(6) so
              // the same point compares equal when it is matched with its address later; the
              // distinct call below drops points shared by several trips.
              val allPointsMappedToRounded = mappedTrips.map { trip ->
                trip.second.first.copy(
                  lat = trip.second.first.lat.roundToScale(6),
                  lng = trip.second.first.lng.roundToScale(6)
                )
              } + mappedTrips.map { trip ->
                trip.second.second.copy(
                  lat = trip.second.second.lat.roundToScale(6),
                  lng = trip.second.second.lng.roundToScale(6)
                )
              }
              // Addresses are resolved batch by batch, one chunk per report id emission
              val pointsChunked = allPointsMappedToRounded.distinct().chunked(DEFAULT_LOCATION_BATCH_LIMIT)
              // A new set of points restarts batching at chunk 0, while the same set keeps the
              // current chunkIndex so repeated substate emissions carry on from where batching
              // was.
              if (pointsChunked != lastChunkedPoints) {
                lastChunkedPoints = pointsChunked
                chunkIndex.set(0)
              }
              reportIdFlow.flatMapLatest {
                // chunkIndex is 0 after exportTrips or a new point set, and trips is non-empty
                // here, so pointsChunked has at least one chunk.
                val locations = pointsChunked[chunkIndex.get()].orEmptyList()
                batchAddressesUseCase.observeAddresses(
                    locations = locations
                  ).loadingFlow().flatMapLatest { addressesState ->
                  val addresses = addressesState.savedAddresses.orEmptyList()
                  // Saved addresses are paired with locations by position, so if the address list
                  // is shorter, the remaining locations get null.
                  val dataForBatch = locations
                    .mapIndexed { index, location -> location to addresses.getOrNull(index) }
                    .toMap()
                  // Every rounded point from all trips is looked up in this batch, and points
                  // outside the batch or without an address are dropped.
                  val addressesImproved = allPointsMappedToRounded
                    .associateWith { location ->
                      dataForBatch[location]
                    }
                    .filterValues { it != null }

                  val addressesFiltered = locations
                    .map { location -> location to addressesImproved[location] }
                    .filter { it.second != null }
                  // The rounded departure and destination of each trip are matched against this
                  // batch, and trips with neither address found are left out, so each batch writes
                  // only the addresses it resolved; a repeated tripId keeps its last entry.
                  val tripsWithAddresses = trips.associate {
                    val departureRounded = it.departure.location.let { l -> l.copy(lat = l.lat.roundToScale(6), lng = l.lng.roundToScale(6)) }
                    val destinationRounded = it.destination.location.let { l -> l.copy(lat = l.lat.roundToScale(6), lng = l.lng.roundToScale(6)) }
                    val departureAddress =
                      addressesFiltered.firstOrNull { address -> address.first == departureRounded }?.second
                    val destinationAddress =
                      addressesFiltered.firstOrNull { address -> address.first == destinationRounded }?.second
                    it.tripId to (departureAddress to destinationAddress)
                  }.filterValues { it.first != null || it.second != null }

                  repository.observeAddresses(addresses = tripsWithAddresses).flatMapLatest {
                    // Example with two chunks: at index 0 the check 0 < 1 advances to 1 and
                    // re-emits reportIdFlow, and at index 1 the check fails, so the final trips
                    // are read back.
                    if (chunkIndex.get() < (pointsChunked.size - 1)) {
                      // More chunks left: advance and trigger the next batch
                      chunkIndex.set(chunkIndex.get() + 1)
                      reportIdFlow.value = UUID.randomUUID()
                      flowOf(
                        GetTallaTraTripsForReportState(
                          errors = subState.reportState.errors,
                          isLoading = true
                        )
                      )
                    } else {
                      // After the last batch is stored, trips are read again for the vin and
                      // emitted with the substate's summary and errors, with fuel consumption
                      // removed.
                      repository.observeReportTrips(vin = subState.vin.orEmpty())
                        .flatMapLatest { tripWithSummaryState ->
                          val tripsWithSummary = tripWithSummaryState.tripsWithSummary.data
                          flowOf(
                            GetTallaTraTripsForReportState(
                              errors = subState.reportState.errors,
                              trips = removeFuelConsumption(
                                trips = tripsWithSummary?.trips,
                                vehicleType = daTypeState.vehicleType.orDefault()
                              ),
                              summary = subState.summary,
                              vin = subState.vin
                            )
                          )
                        }
                    }
                  }
                }
              }
            } else {
              // With no trips, a finished state is emitted carrying the substate's errors and
              // summary, and trips as received, either null or empty.
              flowOf(
                GetTallaTraTripsForReportState(
                  errors = subState.reportState.errors,
                  isLoading = false,
                  trips = trips,
                  summary = subState.summary,
                  vin = subState.vin
                )
              )
            }
          }
        }
      }
    }

  /**
   * Only the query is cleared, so collectors of invoke keep running and now receive the empty
   * state.
   */
  override fun reset() {
    // Setting null sends the flow into the empty-state branch. Both counters are reset by
    // exportTrips.
    reportStateFlow.value = null
  }
}

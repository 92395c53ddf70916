package oneapp.usecases.privorio

import androidx.annotation.VisibleForTesting
import app.datetime.DateFormatter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import oneapp.domain.dto.bases.Day
import oneapp.domain.dto.privorio.TariffType
import oneapp.domain.dto.privorio.Privorio
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import org.joda.time.DateTime
import app.valneto.PrivorioSettingsModelUseCase
import app.valneto.EnergyContractUseCase
import app.valneto.PrivorioInfoByCountryUseCase
import kotlin.math.ceil

/**
 * Use case responsible for changes in [EnergyContract] screen.
 * */
@Suppress("TooManyFunctions")
internal class EnergyContractViewUC(
    private val getTariffConfigurationUC: PrivorioInfoByCountryUseCase
) : EnergyContractUseCase {

    /**
     * Represents a state stream for the current [TariffType].
     * */
    private val tariffTypeState = MutableStateFlow<TariffType?>(null)

    /**
     * Represents a state stream for the current bidding zone.
     * */
    private val biddingZoneState = MutableStateFlow<String?>(null)

    /**
     * Represents a state stream for the current list of [Privorio.OffPeakPeriod].
     * */
    private val offPeakPeriodsState = MutableStateFlow<List<Privorio.OffPeakPeriod>?>(null)

    /**
     * Represents a cache storage for the current list of [Privorio.OffPeakPeriod].
     * */
    private var cachedOffPeakPeriods = emptyList<Privorio.OffPeakPeriod>()

    /**
     * Loads the energy contract configuration for the provided [countryIso].
     * Emits the resulting state as a flow.
     * */
    override fun loadEnergyContract(
        countryIso: String,
        energyContract: Privorio.EnergyContract
    ): Flow<PrivorioSettingsModelUseCase> {
        return runFlow(
            startWith = EnergyContractViewUCState(isLoading = true),
            onError = { error ->
                EnergyContractViewUCState(errors = listOf(Resource.Error<Nothing>(error, DataSource2.Other())))
            }
        ) {
            // Each emission of country info restarts the inner stream. The state flows below are
            // reset to the contract values, so user edits made before a new emission are
            // discarded.
            getTariffConfigurationUC.observeByCountry(countryIso).loadingFlow().flatMapLatest { info ->
                if (info.errors.isEmpty()) {
                    tariffTypeState.update { energyContract.tariffType }
                    biddingZoneState.update { energyContract.biddingZone }
                    offPeakPeriodsState.update { energyContract.offPeakPeriods }
                    // The cache keeps the contract's periods, not later edits, so switching away
                    // from OFF_PEAK and back restores the contract's periods.
                    cachedOffPeakPeriods = energyContract.offPeakPeriods

                    getDataStream(
                        initialTariffType = energyContract.tariffType,
                        initialBiddingZone = energyContract.biddingZone,
                        initialOffPeakPeriods = if (energyContract.tariffType == TariffType.OFF_PEAK) {
                            energyContract.offPeakPeriods
                        } else {
                            emptyList()
                        }
                    ).map { dataState ->
                        EnergyContractViewUCState(
                            tariffType = dataState.tariffType,
                            biddingZone = dataState.biddingZone,
                            offPeakPeriods = dataState.offPeakPeriods,
                            // At most six off-peak periods can be added.
                            canAddMoreOffPeakPeriods = dataState.offPeakPeriods.size < 6,
                            tariffConfiguration = info.state
                        )
                    }
                } else {
                    // On errors only one state is emitted, so setter calls have no visible effect
                    // until the next country info arrives.
                    flowOf(
                        EnergyContractViewUCState(
                            errors = info.errors
                        )
                    )
                }
            }
        }
    }

    /**
     * Action to set the [tariffType].
     * */
    override fun setTariffType(tariffType: TariffType) {
        this.tariffTypeState.update { tariffType }

        this.offPeakPeriodsState.update {
            if (tariffType == TariffType.OFF_PEAK) {
                // A contract without periods starts off-peak editing with a single default 0:00 -
                // 1:00 period.
                if (cachedOffPeakPeriods.isEmpty()) {
                    listOf(createDefaultOffPeakPeriod())
                } else {
                    cachedOffPeakPeriods
                }
            } else {
                // Tariff types other than OFF_PEAK carry no periods.
                emptyList()
            }
        }
    }

    /**
     * Action to set the [biddingZone].
     * */
    override fun setBiddingZone(biddingZone: String) {
        this.biddingZoneState.update { biddingZone }
    }

    /**
     * Action to select the [index] element and set [dateTime] as its new end time.
     * */
    override fun setChargingDate(dateTime: DateTime, index: Int) {
        this.offPeakPeriodsState.update {
            it.withTimeAt(
                dateTime = dateTime,
                index = index,
                isStartTime = false
            )
        }
    }

    /**
     * Action to select days at [index] element and set [days] as new value.
     * */
    override fun setDays(days: List<Day>, index: Int) {
        this.offPeakPeriodsState.update {
            it.withDaysAt(
                days = days,
                index = index
            )
        }
    }

    /**
     * Action to select the [index] element and set [dateTime] as its new start time.
     * */
    override fun setDate(dateTime: DateTime, index: Int) {
        this.offPeakPeriodsState.update {
            it.withTimeAt(
                dateTime = dateTime,
                index = index
            )
        }
    }

    /**
     * Action to remove item at [index] element.
     * */
    override fun removeItem(index: Int) {
        this.offPeakPeriodsState.update {
            it?.toMutableList()?.apply {
                // An index outside the list makes removeAt throw. A null list stays null.
                removeAt(index)
            }
        }
    }

    /**
     * Action to append a default off-peak period to the current list.
     * */
    override fun clearSelection() {
        this.offPeakPeriodsState.update {
            // This always appends, even past the six-period limit, which is only reported through
            // isAllowedToAdd. A null list stays null.
            it?.toMutableList()?.plus(createDefaultOffPeakPeriod())
        }
    }

    /**
     * Merges the current state flows into a single preview stream.
     *
     * Unset values fall back to [initialTariffType], [initialBiddingZone] and [initialOffPeakPeriods].
     * */
    private fun getDataStream(
        initialTariffType: TariffType,
        initialBiddingZone: String,
        initialOffPeakPeriods: List<Privorio.OffPeakPeriod>
    ): Flow<DataState> {
        // Because all three sources are StateFlows, this emits at once and then on every distinct
        // change of any one of them.
        return combine(
            flow = tariffTypeState,
            flow2 = biddingZoneState,
            flow3 = offPeakPeriodsState
        ) { tariffType, biddingZone, offPeakPeriods ->
            DataState(
                tariffType = tariffType ?: initialTariffType,
                biddingZone = biddingZone ?: initialBiddingZone,
                offPeakPeriods = offPeakPeriods ?: initialOffPeakPeriods
            )
        }
    }

    /**
     * Creates a [Privorio.OffPeakPeriod] with default values: 0:00 - 1:00.
     * Returns a fully initialized [Privorio.OffPeakPeriod] instance.
     * */
    @VisibleForTesting
    fun createDefaultOffPeakPeriod(): Privorio.OffPeakPeriod {
        // If parsing returns null, the current moment is used instead, so the period may not be
        // 0:00 - 1:00.
        val startDateTime = DateFormatter.parseDateTime("00:00", "HH:mm") ?: DateTime.now()
        val endDateTime = DateFormatter.parseDateTime("01:00", "HH:mm") ?: DateTime.now()
        return Privorio.OffPeakPeriod(
            days = listOf(),
            startDateTime = startDateTime,
            endDateTime = endDateTime
        )
    }

    /**
     * Rounds [dateTime] up to the next multiple of five minutes.
     * */
    @VisibleForTesting
    fun roundUpToFiveMinutes(dateTime: DateTime): DateTime {
        val minuteOfHour = dateTime.minuteOfHour
        // Minutes round up to a multiple of five, e.g. 10:57 gives ceil(11.4) * 5 = 60, which
        // becomes 11:00, and 10:01 becomes 10:05. An exact multiple such as 10:00 stays unchanged.
        val roundedMinutes = ceil(minuteOfHour / 5f).toInt() * 5

        // Rounding 23:58 gives 60 minutes, so the time wraps to 00:00 on the same date rather than
        // rolling into the next day.
        return if (dateTime.hourOfDay + 1 == 24 && roundedMinutes >= 60) {
            dateTime.withTime(0, 0, 0, 0)
        } else if (roundedMinutes >= 60) {
            // Seconds and millis are kept in this branch and the next, and are only cleared by the
            // midnight wrap.
            dateTime.hourOfDay().addToCopy(1).minuteOfHour().setCopy(roundedMinutes - 60)
        } else {
            dateTime.withMinuteOfHour(roundedMinutes)
        }
    }

    /**
     * Updates the day assigned to the [index] item with the provided [days].
     * */
    @VisibleForTesting
    fun List<Privorio.OffPeakPeriod>?.withDaysAt(
        days: List<Day>,
        index: Int
    ): List<Privorio.OffPeakPeriod>? {
        // An index outside the list leaves every period unchanged. A null list stays null.
        return this?.mapIndexed { i, period ->
            if (index == i) {
                period.copy(days = days)
            } else {
                period
            }
        }
    }

    /**
     * Updates the times assigned to the [index] item with the provided [dateTime].
     * By default, we update start time else end time.
     * */
    @VisibleForTesting
    fun List<Privorio.OffPeakPeriod>?.withTimeAt(
        dateTime: DateTime,
        index: Int,
        isStartTime: Boolean = true
    ): List<Privorio.OffPeakPeriod>? {
        // Both start and end times go through the same five-minute rounding.
        val updatedDateTime = roundUpToFiveMinutes(dateTime)
        // An index outside the list leaves every period unchanged.
        return this?.mapIndexed { i, period ->
            if (index == i) {
                if (isStartTime) {
                    period.copy(startDateTime = updatedDateTime)
                } else {
                    period.copy(endDateTime = updatedDateTime)
                }
            } else {
                period
            }
        }
    }

    private data class DataState(
        val tariffType: TariffType,
        val biddingZone: String,
        val offPeakPeriods: List<Privorio.OffPeakPeriod>
    )

    companion object
}

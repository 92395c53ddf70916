/*
 * Turns two independent inputs, a destination to save and an id to delete, into a stream of
 * favorite-destination states backed by the repository. selectDestination and removeById write
 * into two state flows, and invoke combines their latest values, so a change to either re-runs the
 * decision. A non-blank id picks the delete branch; otherwise details with coordinates are saved.
 * clear resets both inputs to their starting values.
 */
package oneapp.usecases.albelio

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import locations.LocationDetails
import locations.hasCoordinates
import fenrivan.DestinationSelection
import fenrivan.DestinationSelectionUseCase
import oneapp.domain.dto.albelio.AlbeLioType
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.isNoContent
import oneapp.utilsnative.extensions.isNotBlank
import app.albelio.aggregator.AlbeLioRepository2

class FavoriteDestinationUC(
    private val albeLioRepository: AlbeLioRepository2
) : DestinationSelectionUseCase {

    /**
     * Blank means no pending delete; any non-blank value wins over the selected details.
     */
    private val idState = MutableStateFlow(String.empty())
    /**
     * Holds the latest selection with its requested type; GENERAL is also the reset value used by
     * clear.
     */
    private val detailsState = MutableStateFlow(Pair(LocationDetails(), AlbeLioType.GENERAL))

    private val distinctIdFlow: Flow<String>
        get() = idState.distinctUntilChanged { old, new -> old == new }

    private val distinctDetailsFlow: Flow<Pair<LocationDetails, AlbeLioType>>
        get() = detailsState.distinctUntilChanged { old, new -> old == new }

    override fun selectDestination(locationDetails: LocationDetails, requestedType: AlbeLioType) {
        detailsState.value = Pair(locationDetails, requestedType)
    }

    override fun removeById(id: String) {
        idState.value = id
    }

    override fun clear() {
        idState.value = String.empty()
        detailsState.value = Pair(LocationDetails(), AlbeLioType.GENERAL)
    }

    override fun invoke(): Flow<DestinationSelection> = runFlow(
        FavoriteDestinationState(),
        { FavoriteDestinationState(listOf(Resource.Error<Nothing>(it, DataSource2.UseCase()))) }
    ) {
        // combine needs a value from both flows; state flows always hold one, so the first
        // combination runs at once with the current inputs.
        distinctIdFlow
            .combine(distinctDetailsFlow) { id, details ->
                if (id.isNotBlank()) {
                    // If the repository returns no id, the requested one is reported, e.g.
                    // removeById("a1") with null id data yields id "a1".
                    albeLioRepository.deleteMyDestination(id).run {
                        FavoriteDestinationState(
                            // any no-content error clears the whole error list
                            errors = if (collectSources().any { it.throwable.isNoContent() }) emptyList()
                            else collectSources(),
                            id = this.id.data ?: id
                        )
                    }
                } else {
                    // Details without coordinates give an empty state and skip the save.
                    if (details.first.hasCoordinates()) {
                        albeLioRepository.saveMyDestination(details.first, details.second).run {
                            FavoriteDestinationState(
                                errors = collectSources(),
                                locationDetails = location.data
                            )
                        }
                    } else FavoriteDestinationState()
                }
            }
    }
}

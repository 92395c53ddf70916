/*
 * Immutable use-case state with a loading flag, errors and a card-swipe wait flag, exposed through
 * FirmwareUpdateAvailability.
 */
package oneapp.usecases.privorio

import app.valneto.FirmwareUpdateAvailability
import oneapp.domain.internal.bases.source.Resource

public data class AddRfidCardUCState(
    public override val isLoading: Boolean = false,
    private val isWaitingForRfidCardSwipe: Boolean = false,
    public override val errors: List<Resource.Error<*>> = emptyList()
) : FirmwareUpdateAvailability {
    /**
     * Reports the private swipe-wait flag as isUpdateAvailable, so it is false unless set.
     */
    override val isUpdateAvailable: Boolean
        get() = isWaitingForRfidCardSwipe
}

/*
 * Enrollment state holding errors, a loading flag and an enrollment flag.
 */
package oneapp.usecases.evreza

import oneapp.domain.internal.bases.source.Resource
import app.evreza.usecase.RemoteSharingState

data class EvreZaGuestCarouselViewUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    val isEnrolled: Boolean = false,
) : RemoteSharingState {
    /**
     * Reads isEnrolled, so by default isSharingEnabled is false.
     */
    override val isSharingEnabled: Boolean get() = isEnrolled
}

/*
 * Holds the loading flag, errors and optional invitations model for Privorio invitations, and
 * exposes that model as the holder's info.
 */
package oneapp.usecases.privorio

import oneapp.domain.dto.privorio.Privorio
import oneapp.domain.internal.bases.source.Resource
import app.valneto.PrivorioInfoHolder

data class GetPrivorioInvitationsState(
    override val isLoading: Boolean = false,
    override val errors: List<Resource.Error<*>> = listOf(),
    val privorioInvitationModel: Privorio.InvitationsModel? = null
) : PrivorioInfoHolder {
    /**
     * Just returns the constructor field, so info is null until a model is set.
     */
    override val info: Privorio.InvitationsModel? get() = privorioInvitationModel
}

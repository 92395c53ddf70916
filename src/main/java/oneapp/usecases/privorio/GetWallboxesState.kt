/*
 * Immutable snapshot of the wallbox list, its update time and errors, exposed through
 * PrivorioListState.
 */
package oneapp.usecases.privorio

import app.valneto.PrivorioListState
import oneapp.domain.dto.privorio.Privorio
import oneapp.domain.internal.bases.source.Resource
import org.joda.time.DateTime

public data class GetWallboxesState(
    public override val isLoading: Boolean = false,
    public override val wallboxes: List<Privorio> = emptyList(),
    private val updatedAt: DateTime? = null,
    public override val errors: List<Resource.Error<*>> = emptyList(),
) : PrivorioListState {
    /**
     * Exposes the private updatedAt as timestamp; null means no update time was passed in.
     */
    override val timestamp: DateTime?
        get() = updatedAt
}

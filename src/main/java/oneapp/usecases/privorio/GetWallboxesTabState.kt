/*
 * Immutable tab state combining wallboxes, update time, pending commands, feature flags and errors
 * behind PrivorioDetailsState, with two private fields re-exposed under the interface's names.
 */
package oneapp.usecases.privorio

import app.valneto.PrivorioDetailsState
import app.valneto.PrivorioDetailsUseCase
import oneapp.domain.dto.privorio.Privorio
import oneapp.domain.internal.bases.source.Resource
import org.joda.time.DateTime

/**
 * With no featureFlags given, FeatureFlags is built with both arguments false.
 */
public data class GetWallboxesTabState(
    public override val isLoading: Boolean = false,
    public override val wallboxes: List<Privorio> = emptyList(),
    private val updatedAt: DateTime? = null,
    private val pendingCommands: List<Privorio.PendingCommand> = emptyList(),
    public override val featureFlags: PrivorioDetailsUseCase.FeatureFlags = PrivorioDetailsUseCase.FeatureFlags(false, false),
    public override val errors: List<Resource.Error<*>> = emptyList(),
) : PrivorioDetailsState {
    /**
     * Exposes the private updatedAt as timestamp; null when none was given.
     */
    override val timestamp: DateTime?
        get() = updatedAt

    /**
     * privorioSummaries returns the pending commands, not the wallboxes list.
     */
    override val privorioSummaries: List<Privorio.PendingCommand>
        get() = pendingCommands
}

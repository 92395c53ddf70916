/*
 * Contract that exposes Privorio details as a refreshable flow and defines the two feature flags
 * that these details carry.
 */
package app.valneto

interface PrivorioDetailsUseCase : oneapp.domain.internal.bases.usecase.UseCase {

    operator fun invoke(): kotlinx.coroutines.flow.Flow<PrivorioDetailsState>

    fun refresh()

    data class FeatureFlags(
        val isWelviViaFeatureEnabled: Boolean,
        val isUkRegulationsFeatureEnabled: Boolean,
    )


}

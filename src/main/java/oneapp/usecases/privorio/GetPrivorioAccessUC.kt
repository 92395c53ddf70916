/*
 * Exposes a stream of GetPrivorioAccessState for one serial number, joining the charger details
 * with the pending remote commands. Every details emission switches, through flatMapLatest, to a
 * fresh pending-commands subscription, and each commands emission is merged with that details
 * value. runFlow is given a loading start state and createErrorState for throwables.
 */
package oneapp.usecases.privorio

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import oneapp.domain.internal.bases.source.DataSource2
import oneapp.domain.internal.bases.source.Resource
import app.valneto.SerialPrivorioChargerUseCase
import app.valneto.SerialPrivorioFlowUseCase
import app.valneto.PrivorioDetailsHolder
import app.valneto.PrivorioRefreshUseCase

/**
 * Combines the charger details for one serial number with the pending privorio remote commands.
 */
class GetPrivorioAccessUC(
    private val observePendingPrivorioRemoteCommandsUC: PrivorioRefreshUseCase,
    private val getPrivorioDetailsUC: SerialPrivorioChargerUseCase
) : SerialPrivorioFlowUseCase {

    override fun observeDetailsBySerial(serialNumber: String): Flow<PrivorioDetailsHolder> =
        runFlow(
            GetPrivorioAccessState(
                isLoading = true
            ), ::createErrorState
        ) {
            // Each details state is combined with the latest pending remote commands
            getPrivorioDetailsUC.observeChargerBySerial(serialNumber).flatMapLatest {
                // flatMapLatest cancels the previous inner collection when new details arrive, so
                // each state pairs the newest details with the commands. The state is loading if
                // either side is, and its errors list the details' errors first, then the
                // commands' errors.
                observePendingPrivorioRemoteCommandsUC().loadingFlow().map{connectorsState ->
                    GetPrivorioAccessState(
                        isLoading = it.isLoading || connectorsState.isLoading,
                        privorioDetails = it.charger,
                        pendingCommands = connectorsState.connectors,
                        errors = it.errors + connectorsState.errors
                    )
                }
            }
        }

    private fun createErrorState(throwable: Throwable) =
        GetPrivorioAccessState(
            errors = listOf(
                Resource.Error<Nothing>(
                    throwable,
                    DataSource2.UseCase()
                )
            )
        )
}

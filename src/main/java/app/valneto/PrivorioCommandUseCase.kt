package app.valneto

import oneapp.domain.dto.vehicle.remote.PrivorioCommand

interface PrivorioCommandUseCase : oneapp.domain.internal.bases.usecase.UseCase {

    /**
     * Accepts a batch of commands, but each PrivorioCommandResult carries a single CommandResponse.
     */
    fun sendCommands(commands: List<PrivorioCommand>): kotlinx.coroutines.flow.Flow<PrivorioCommandResult>


}

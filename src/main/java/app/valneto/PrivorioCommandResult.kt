package app.valneto

import oneapp.domain.dto.privorio.Privorio

interface PrivorioCommandResult : oneapp.domain.internal.bases.usecase.UseCaseState {

    /**
     * Holds one Privorio.CommandResponse, even though sendCommands takes a list of commands.
     */
    val commandOutcome: Privorio.CommandResponse?


}

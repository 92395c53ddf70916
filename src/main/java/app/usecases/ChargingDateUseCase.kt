/*
 * Takes a Joda DateTime and returns a Flow of EvPhevStatusDataResult states for that time.
 */
package app.usecases

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase
import org.joda.time.DateTime

interface ChargingDateUseCase : UseCase {

    fun fetchByDate(
        time: DateTime
    ): Flow<EvPhevStatusDataResult>
}

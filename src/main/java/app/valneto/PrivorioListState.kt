/*
 * State that pairs the wallbox list with a timestamp, which may be null.
 */
package app.valneto

import oneapp.domain.dto.privorio.Privorio
import org.joda.time.DateTime

interface PrivorioListState : oneapp.domain.internal.bases.usecase.UseCaseState {

    val wallboxes: List<Privorio>

    val timestamp: DateTime?


}

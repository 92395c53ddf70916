/*
 * Immutable state for one accident's details, implementing AccidentFlag with its details, errors,
 * loading status and speed flag.
 */
package oneapp.usecases.accidents

import app.accident.AccidentDetails
import oneapp.domain.internal.bases.source.Resource
import accident.AccidentFlag

data class GetAccidentDetailsState(

    override val accidentDetails: AccidentDetails? = null,
    val speedEnabled: Boolean? = null,
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,


    ) : AccidentFlag {

    /**
     * Mirrors speedEnabled, so it stays null until a feature state supplies showSpeed.
     */
    override val isFlagged: Boolean?
        get() = speedEnabled
}

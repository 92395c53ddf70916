package usecases3

import oneapp.domain.internal.bases.usecase.UseCaseState

/**
 * State which says if is in the read only mode.
 */
interface ReadOnlyStatus : UseCaseState {

    /**
     * Value if is in the read only mode or not.
     */
    val isReadOnly: Boolean

    /**
     * Idle flag next to isReadOnly; unlike NullableReadOnlyStatus it is never null.
     */
    val isIdle: Boolean
}

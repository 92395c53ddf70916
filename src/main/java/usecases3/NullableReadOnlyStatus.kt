package usecases3

import oneapp.domain.internal.bases.usecase.UseCaseState

/**
 * State which says if is in the read only mode.
 */
interface NullableReadOnlyStatus : UseCaseState {

    /**
     * Nullable counterpart of ReadOnlyStatus.isPrivacyEnabled; this state carries no isReadOnly
     * value.
     */
    val isPrivacyEnabled: Boolean?
}

/*
 * Pairs a use-case state with flags saying whether its loading or error part changed.
 */
package oneapp.utils.extensions

import oneapp.domain.internal.bases.usecase.UseCaseState

class StateChange<T : UseCaseState>(
    val loadingChanged: Boolean,
    val errorChanged: Boolean,
    val state: T
)

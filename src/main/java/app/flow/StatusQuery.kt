/*
 * Use-case state that carries a single enabled flag.
 */
package app.flow

import oneapp.domain.internal.bases.usecase.UseCaseState

interface StatusQuery : UseCaseState {
    val enabled: Boolean
}

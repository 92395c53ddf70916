/*
 * Use case returning a flow of ConfigResult states for an id and a forceRefresh flag.
 */
package app.payments.usecases

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface PaymentByIdUseCase: UseCase {
    fun getById(id: String, forceRefresh: Boolean): Flow<ConfigResult>
}

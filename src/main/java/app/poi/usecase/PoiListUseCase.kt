/*
 * Called like a function to obtain a flow of PoiListResult states.
 */
package app.poi.usecase

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface PoiListUseCase: UseCase {
    operator fun invoke(): Flow<PoiListResult>
}

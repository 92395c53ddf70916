/*
 * Use case that fetches products for a list of product codes and an asiCode, and emits
 * ProductListResult values.
 */
package product

import kotlinx.coroutines.flow.Flow
import oneapp.domain.internal.bases.usecase.UseCase

interface ProductsUseCase : UseCase {
    fun fetchProducts(
        productCodes: List<String>,
        asiCode: String
    ): Flow<ProductListResult>
}

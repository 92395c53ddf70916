/*
 * Holds the result of looking up the hybrid web address as a query state: the address, any errors
 * and a loading flag. The address doubles as the query text, and equality, hashing and printing
 * use all three values, as a data class would.
 */
package oneapp.usecases.wehybrid

import oneapp.domain.internal.bases.source.Resource
import app.usecase.query.QueryUseCase

class GetWeHybridUrlState(
    private val weHybridUrl: String? = null,
    override val errors: List<Resource.Error<*>> = listOf(),
    override val isLoading: Boolean = false,
) : QueryUseCase {
    override val queryText: String? get() = weHybridUrl

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GetWeHybridUrlState) return false
        if (weHybridUrl != other.weHybridUrl) return false
        if (errors != other.errors) return false
        if (isLoading != other.isLoading) return false
        return true
    }

    override fun hashCode(): Int {
        // A null address hashes to 0 through Kotlin's nullable hashCode extension.
        var result = weHybridUrl.hashCode()
        result = 31 * result + errors.hashCode()
        result = 31 * result + isLoading.hashCode()
        return result
    }

    override fun toString(): String {
        return "GetWeHybridUrlState(weHybridUrl=$weHybridUrl, errors=$errors, isLoading=$isLoading)"
    }
}

/*
 * Terms state holding an error list and a loading flag, which default to empty and false.
 */
package oneapp.usecases.terms

import oneapp.domain.internal.bases.source.Resource
import app.terms.TermsState

data class AcceptTermsUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false
) : TermsState

package oneapp.usecases.osb

import oneapp.domain.internal.bases.source.Resource
import app.usecase.stream3.TitledUseCase

data class GetOSBLinkUCState(
    override val errors: List<Resource.Error<*>> = emptyList(),
    override val isLoading: Boolean = false,
    private val link: String? = null
) : TitledUseCase {

    override val title: String?
        get() = link
}

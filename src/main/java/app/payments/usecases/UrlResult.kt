package app.payments.usecases

import oneapp.domain.internal.bases.usecase.UseCaseState

/**
 * Every state of this kind carries a url string, null until the url is known.
 */
interface UrlResult: UseCaseState {
    val url: String?
}

package app.payments.usecases

import oneapp.domain.internal.bases.usecase.UseCaseState

/**
 * Every state of this kind carries a url string, which is never null.
 */
interface UrlResult: UseCaseState {
    val url: String
}

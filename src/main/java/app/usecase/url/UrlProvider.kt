/*
 * Use-case state carrying a URL string, which may be null.
 */
package app.usecase.url

import oneapp.domain.internal.bases.usecase.UseCaseState

interface UrlProvider : UseCaseState {

    val url: String?
}

/*
 * Extends UseCaseState without adding members; LocaleDownloadUseCase's flow emits it.
 */
package app.usecase.stream2

import oneapp.domain.internal.bases.usecase.UseCaseState

interface CancelableUseCase : UseCaseState

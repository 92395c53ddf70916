/*
 * Use-case state adding nothing to UseCaseState; emitted by payment-method updates.
 */
package app.payments.usecases

import oneapp.domain.internal.bases.usecase.UseCaseState

interface MarkerResult: UseCaseState

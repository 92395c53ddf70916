/*
 * Use-case state adding nothing to UseCaseState; emitted when recording payments.
 */
package app.payments.usecases

import oneapp.domain.internal.bases.usecase.UseCaseState

interface PaymentRecordResult: UseCaseState

/*
 * Marker interface extending UseCase that adds no members of its own.
 */
package usecase

import oneapp.domain.internal.bases.usecase.UseCase

interface FallbackUseCase : UseCase

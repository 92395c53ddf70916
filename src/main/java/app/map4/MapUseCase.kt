/*
 * Marker interface that adds no members to the UseCase base.
 */
package app.map4

import oneapp.domain.internal.bases.usecase.UseCase

interface MapUseCase : UseCase

/*
 * Navigation state type that declares no fields of its own.
 */
package app.poi.usecase

import oneapp.domain.internal.bases.usecase.UseCaseState


interface PoiNavigationResult: UseCaseState

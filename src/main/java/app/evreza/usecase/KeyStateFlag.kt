/*
 * Marker subtype of UseCaseState that declares no members of its own.
 */
package app.evreza.usecase

import oneapp.domain.internal.bases.usecase.UseCaseState

interface KeyStateFlag : UseCaseState

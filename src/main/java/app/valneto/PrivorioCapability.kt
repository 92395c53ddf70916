/*
 * Marker state type that has no members and extends UseCaseState.
 */
package app.valneto

interface PrivorioCapability : oneapp.domain.internal.bases.usecase.UseCaseState

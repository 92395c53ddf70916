/*
 * Marks the use-case states that guidance update flows emit as commands.
 */
package app.guidance

import oneapp.domain.internal.bases.usecase.UseCaseState

interface GuidanceCommand : UseCaseState

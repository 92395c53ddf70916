/*
 * Extends UseCase without adding any members of its own.
 */
package app.usecase2

import oneapp.domain.internal.bases.usecase.UseCase

interface SimpleUseCase : UseCase

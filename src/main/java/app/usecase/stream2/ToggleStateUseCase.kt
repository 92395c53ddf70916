/*
 * Extends NamedUseCase without declaring any members of its own.
 */
package app.usecase.stream2

import app.usecase.NamedUseCase

interface ToggleStateUseCase : NamedUseCase

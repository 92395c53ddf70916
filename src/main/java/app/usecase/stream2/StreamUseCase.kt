/*
 * Flow use case typed to ToggleStateUseCase, adding no members of its own.
 */
package app.usecase.stream2

import app.usecase.FlowUseCase

interface StreamUseCase : FlowUseCase<ToggleStateUseCase>

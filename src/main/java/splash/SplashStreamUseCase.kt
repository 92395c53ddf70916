/*
 * A flow use case typed on SplashChecks, adding no members of its own.
 */
package splash

import app.usecase.FlowUseCase

interface SplashStreamUseCase : FlowUseCase<SplashChecks>

/*
 * Declares a type that extends NamedUseCase and adds no members.
 */
package splash

import app.usecase.NamedUseCase

interface SplashChecks : NamedUseCase

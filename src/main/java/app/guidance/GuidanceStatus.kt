package app.guidance

import usersettings.UserSettings
import oneapp.domain.internal.bases.usecase.UseCaseState

/**
 * State emitted by GuidanceStatusUseCase; options holds the guidance user settings.
 */
interface GuidanceStatus : UseCaseState {

    val options: UserSettings
}

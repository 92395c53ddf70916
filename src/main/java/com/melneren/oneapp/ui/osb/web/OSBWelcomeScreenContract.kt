/*
 * Lists the one-shot events the view model emits and the fragment acts on: close the screen, or
 * open a URL.
 */
package com.melneren.oneapp.ui.osb.web

import androidx.compose.runtime.internal.StabilityInferred

interface OSBWelcomeScreenContract {

    sealed class ScreenEvent {
        @StabilityInferred(parameters = 1)
        object CloseScreen : ScreenEvent()
        @StabilityInferred(parameters = 1)
        data class OpenWebsite(val url: String) : ScreenEvent()
    }
}

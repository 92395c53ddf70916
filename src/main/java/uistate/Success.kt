/*
 * Success UiState whose title, description and button text are read through getters; payload can
 * be set but not read, though it still takes part in equality.
 */
package uistate

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class Success(
    private val payload: Any? = null,
    private val title: String? = null,
    private val description: String? = null,
    private val buttonText: String? = null
) : UiState{
    fun getTitle(): String? {
        return title
    }

    fun getDescription(): String? {
        return description
    }

    fun getButtonText(): String? {
        return buttonText
    }

}

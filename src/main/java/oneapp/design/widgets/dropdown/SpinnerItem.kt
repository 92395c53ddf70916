/*
 * Pairs the title shown in the spinner with the value the callback receives.
 */
package oneapp.design.widgets.dropdown

data class SpinnerItem<out T>(val title: String, val item: T)

/*
 * Chooses the start state: select a matching item or show the hint text.
 */
package oneapp.design.widgets.dropdown

sealed class SpinnerInitial<out T> {
    data class InitialItem<out T>(val item: T) : SpinnerInitial<T>()
    data class Hint<out T>(val value: String) : SpinnerInitial<T>()
}

/*
 * Bundles the items, initial selection, selection callback and label that setData takes.
 */
package oneapp.design.widgets.dropdown

data class SpinnerData<T>(
    val items: List<SpinnerItem<T>>?,
    val spinnerInitial: SpinnerInitial<T>?,
    val onSelectItemChange: ((T) -> Unit)?,
    val label: String?
)

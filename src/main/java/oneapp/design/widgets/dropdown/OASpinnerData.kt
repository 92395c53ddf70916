package oneapp.design.widgets.dropdown

/**
 * Null items leave the spinner untouched, and a null spinnerInitial keeps the default selection.
 */
data class OASpinnerData<T>(
    val items: List<OASpinnerItem<T>>?,
    val spinnerInitial: SpinnerInitial<T>?,
    val onSelectItemChange: ((T) -> Unit)?,
    val label: String?
)

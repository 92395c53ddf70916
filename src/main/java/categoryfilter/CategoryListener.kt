package categoryfilter

/**
 * Told of each category state the filter sheet reports.
 */
interface CategoryListener {
    fun onCategoryChanged(state: CategoryState?)
}

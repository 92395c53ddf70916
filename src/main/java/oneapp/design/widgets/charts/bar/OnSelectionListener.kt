package oneapp.design.widgets.charts.bar

/**
 * Interface definition callback for when selection a chart value.
 */
interface OnSelectionListener {

    /**
     * Method to be invoked when a chart value is changed.
     */
    fun onValueChanged()
}

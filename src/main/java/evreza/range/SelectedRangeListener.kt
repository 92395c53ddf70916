/*
 * Callback that receives a list of SelectedRange values, whatever their type argument.
 */
package evreza.range

interface SelectedRangeListener {

  fun onRangeSelected(selectedRange: List<SelectedRange<*>>)
}

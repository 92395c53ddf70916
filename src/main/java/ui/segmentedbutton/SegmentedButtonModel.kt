/*
 * Describes one segmented button, whose content may be given as a string or as a resource id.
 */
package ui.segmentedbutton

data class SegmentedButtonModel(
    val id: Int,
    val contentString: String? = null,
    val contentResId: Int? = null,
    val isPreselected: Boolean = false,
    val tag: Any? = null
)

/*
 * Holds a chip's icon and name ids, a nullable checked flag and a loading flag.
 */
package chips

class ChipState(
    val imageResId: Int?,
    val nameResId: Int?,
    var isChecked: Boolean?,
    var isLoading: Boolean,
)

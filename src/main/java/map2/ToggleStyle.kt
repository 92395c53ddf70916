/*
 * Describes the text and colour-attribute ints for a two-state toggle. Disabled is a single object
 * with all four values fixed at 0; Enabled carries four ints supplied by the caller.
 */
package map2

sealed class ToggleStyle {
    abstract val activeText: Int
    abstract val activeColorAttr: Int
    abstract val normalText: Int
    abstract val normalColorAttr: Int

    object Disabled : ToggleStyle() {
        override val activeText: Int = 0
        override val activeColorAttr: Int = 0
        override val normalText: Int = 0
        override val normalColorAttr: Int = 0
    }

    /**
     * Enabled is a data class, so two Enabled styles with equal ints compare equal.
     */
    data class Enabled(
        override val activeText: Int,
        override val activeColorAttr: Int,
        override val normalText: Int,
        override val normalColorAttr: Int
    ) : ToggleStyle()
}

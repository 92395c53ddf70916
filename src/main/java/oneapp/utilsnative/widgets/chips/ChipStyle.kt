package oneapp.utilsnative.widgets.chips

enum class ChipStyle {
    /** Icon placed on the top */
    REGULAR_TOP_ICON,

    /** Icon placed on the start */
    REGULAR_START_ICON,

    MEDIUM_START_ICON,

    ACTION_TYPE_START_ICON,
}

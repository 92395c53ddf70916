/*
 * Holds four fragment names; getFragmentNames returns the same array instance every time, so
 * changes a caller makes to it persist.
 */
package app.monitoring

internal object IgnoredFragmentNames {
    private val FRAGMENT_NAMES = arrayOf(
        "SupportRequestManagerFragment",
        "NavHostFragment",
        "CardActionFragment",
        "ProgressDialogFragment",
    )
    
    fun getFragmentNames(): Array<String> = FRAGMENT_NAMES
}

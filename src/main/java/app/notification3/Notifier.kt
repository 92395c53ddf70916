/*
 * Shows a notification whose title and message are given as string resource ids.
 */
package app.notification3

import androidx.annotation.StringRes

interface Notifier {

    fun show(
        @StringRes title: Int,
        @StringRes message: Int,
    )
}

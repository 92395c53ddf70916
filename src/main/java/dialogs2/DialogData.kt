/*
 * Sealed base for dialog requests; each subclass renders itself in show.
 */
package dialogs2

import androidx.appcompat.app.AppCompatActivity

sealed class DialogData(private val textResId: Int) {

    abstract fun show(activity: AppCompatActivity)

    open fun getTextResId() = textResId
}

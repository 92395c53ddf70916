package alerts

import android.content.Context
import android.widget.Toast

/**
 * Short toasts telling the user that an action succeeded or failed.
 */
object AlertToasts {

    fun showSuccess(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    fun showError(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }
}

/*
 * Resolves a string resource id through the context's string provider before setting it as the
 * toolbar title.
 */
package oneapp.design.widgets.toolbar

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.Toolbar
import oneapp.utils.bases.getStringProvider

class OAToolbar(context: Context, attrs: AttributeSet?) : Toolbar(context, attrs) {

    override fun setTitle(resId: Int) {
        title = context.getStringProvider().getString(resId)
    }
}

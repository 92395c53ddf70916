/*
 * A bordered spinner variant with its divider hidden and no label, reusing all of the base
 * spinner's selection logic.
 */
package oneapp.design.widgets.dropdown

import android.content.Context
import android.util.AttributeSet
import android.view.View
import app.res.LayoutIds
import app.res.ViewIds
import oneapp.design.widgets.text.OATextView

class OAMiniSpinner<T>(
    context: Context,
    attrs: AttributeSet?
) : OASpinner<T>(context, attrs) {

    init {
        findViewById<View>(ViewIds.spinner_divider).visibility = View.GONE
    }

    override fun getCollapsedLayout(): Int = LayoutIds.oa_spinner_with_border_ui

    /**
     * Returning null makes the adapter skip the label text, maxLines and ellipsize.
     */
    override fun findLabelView(view: View): OATextView? = null
}

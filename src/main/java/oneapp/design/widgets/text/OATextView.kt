/*
 * Public text view that inherits all end-action behaviour from OAEllipsizedActionTextView.
 */
package oneapp.design.widgets.text

import android.content.Context
import android.util.AttributeSet

class OATextView : OAEllipsizedActionTextView {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}

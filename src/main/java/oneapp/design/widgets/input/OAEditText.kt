/*
 * Subclasses AppCompatEditText without adding behavior; the search field's text input uses this
 * type.
 */
package oneapp.design.widgets.input

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class OAEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs)

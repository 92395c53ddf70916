/*
 * Open subclass of the Material card view that adds no behavior, passing its context and
 * attributes straight to the parent.
 */
package oneapp.design.widgets.card

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.internal.StabilityInferred
import com.google.android.material.card.MaterialCardView

@StabilityInferred(parameters = 1)
open class OACardView(context: Context, attrs: AttributeSet?) : MaterialCardView(context, attrs)

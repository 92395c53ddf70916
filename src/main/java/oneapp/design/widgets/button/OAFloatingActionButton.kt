/*
 * A floating action button that, during construction, sets its background tint to a color state
 * list built from OA_whiteFull for all three slots. It also clears the image tint, so the icon
 * draws in its own colors.
 */
package oneapp.design.widgets.button

import android.content.Context
import android.util.AttributeSet
import app.resources2.ColorResources
import com.google.android.material.floatingactionbutton.FloatingActionButton
import oneapp.utils.extensions.createColorStateList

class OAFloatingActionButton(
    context: Context,
    attrs: AttributeSet?
) : FloatingActionButton(context, attrs) {

    init {
        initAppearance()
    }

    private fun initAppearance() {
        applyWhiteTint()
    }

    private fun applyWhiteTint() {
        val white = ColorResources.OA_whiteFull

        backgroundTintList = context.createColorStateList(
            white,
            white,
            white
        )

        imageTintList = null
    }
}

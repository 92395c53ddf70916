/*
 * Constraint block that spans a child vertically from the parent's top to the top reference's top.
 * Horizontally, it runs from the start reference's end to the end reference's start.
 */
package oneapp.app.ui.dashboard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

internal class ConstrainBetweenRefsFillWidth(val `$topRef`: ConstrainedLayoutReference, val `$startRef`: ConstrainedLayoutReference, val `$endRef`: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
	override fun invoke(p1: ConstrainScope) {
		p1.top.linkTo(p1.parent.top)
		p1.bottom.linkTo(`$topRef`.top)
		p1.start.linkTo(`$startRef`.end)
		p1.end.linkTo(`$endRef`.start)
		// Without fillToConstraints, the child would wrap its content and be centered between the
		// two horizontal anchors instead of stretching.
		p1.width = Dimension.fillToConstraints
	}
}

/*
 * Constraint block that places a child between the parent's top and the reference's top, aligned
 * to the parent's end edge.
 */
package oneapp.app.ui.dashboard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainBelowTopEndToParent(val `$topRef`: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
	override fun invoke(p1: ConstrainScope) {
		p1.top.linkTo(p1.parent.top)
		p1.bottom.linkTo(`$topRef`.top)
		p1.end.linkTo(p1.parent.end)
	}
}

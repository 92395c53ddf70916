/*
 * Constraint block for a ConstraintLayout child: its top is pinned to the parent's top, its bottom
 * sits above the top reference, and its start follows the end reference.
 */
package oneapp.app.ui.dashboard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

internal class ConstrainBelowTopEndOfRef(val `$topRef`: ConstrainedLayoutReference, val `$endRef`: ConstrainedLayoutReference) : (ConstrainScope) -> Unit {
	override fun invoke(p1: ConstrainScope) {
		p1.top.linkTo(p1.parent.top)
		p1.bottom.linkTo(`$topRef`.top)
		p1.start.linkTo(`$endRef`.end)
	}
}

/*
 * Stateless constraint block, so a single object, that anchors a child to the parent's top-start
 * corner.
 */
package oneapp.app.ui.dashboard

import androidx.constraintlayout.compose.ConstrainScope

internal object ConstrainTopStartToParent : (ConstrainScope) -> Unit {
	override fun invoke(p1: ConstrainScope) {
		p1.top.linkTo(p1.parent.top)
		p1.start.linkTo(p1.parent.start)
	}
}

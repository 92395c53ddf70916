package oneapp.app.ui.dashboard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Constraints for anchoring a component below another.
 *
 * The component is linked to the bottom, start and end of its parent and its
 * top to the bottom of the given reference.
 */
internal class BottomAnchorConstraints(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    
    override fun invoke(constrainScope: ConstrainScope) {
        constrainBelow(constrainScope)
    }
    
    private fun constrainBelow(constrainScope: ConstrainScope) {
        // With both start and end linked to the parent, the component is centered horizontally;
        // vertically it fills the space between the reference and the parent bottom.
        constrainScope.apply {
            bottom.linkTo(parent.bottom)
            top.linkTo(reference.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}

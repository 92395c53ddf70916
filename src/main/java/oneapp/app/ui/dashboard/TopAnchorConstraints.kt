package oneapp.app.ui.dashboard

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Constraints for anchoring a component above another.
 *
 * The component is linked to the top and end of its parent and its bottom
 * to the top of the given reference.
 */
internal class TopAnchorConstraints(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    
    override fun invoke(constrainScope: ConstrainScope) {
        constrainAbove(constrainScope)
    }
    
    private fun constrainAbove(constrainScope: ConstrainScope) {
        constrainScope.apply {
            top.linkTo(parent.top)
            // Start is left unlinked, so the component hugs the parent's end; vertically it spans
            // from the parent top down to the reference.
            bottom.linkTo(reference.top)
            end.linkTo(parent.end)
        }
    }
}

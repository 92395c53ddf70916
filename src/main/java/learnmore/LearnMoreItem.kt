/*
 * Lets a learn-more tip be identified by the tip object itself.
 */
package learnmore

import app.counter.Identifiable
import com.melneren.oneapp.ui.tallatra.learnmore.LearnMoreProvider.LearnMoreTip

data class LearnMoreItem(
    val tip: LearnMoreTip
) : Identifiable {
    override val id: Any
        get() = tip
}

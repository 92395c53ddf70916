/*
 * Holds shared composable lambdas for the contact-us list: a preview that renders sample items
 * through ContactUsListItemsComposable, and two spacers that the list places before its first item
 * and after its last item. The spacers share a width token and differ only in their height token,
 * top versus medium.
 */
package oneapp.app.ui.contactus.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.progress.ValueHolder
import app.theme.DesignTokens
import oneapp.app.ui.contactus.countrycontent.ContactUsItem.ContactUsItemCallWithHours
import oneapp.app.ui.contactus.countrycontent.ContactUsItem.ContactUsItemCostAndTerms
import oneapp.app.ui.contactus.countrycontent.ContactUsItem

object ContactUsComposables {

    /**
     * Builds two sample groups covering every item kind the list handles, including a repeated
     * SmallHead and phone pair, then passes no-op click handlers so taps in the preview do
     * nothing.
     */
    val previewContent: @Composable () -> Unit = {
        val items =
                listOf(
                        ContactUsItem.Head("Head"),
                        ContactUsItem.Text("Hello world"),
                        ContactUsItem.Email("hello@world"),
                        ContactUsItemCallWithHours("888 666 111", "From Monday to Friday 10:00 - 12:00"),
                        ContactUsItemCostAndTerms(
                                "CostAndTems",
                                "Hello world",
                        ),

                        ContactUsItem.Head("Head"),
                        ContactUsItem.Text("Hello world"),
                        ContactUsItem.SmallHead("Phones"),
                        ContactUsItemCallWithHours("888 666 111", "From Monday to Friday 10:00 - 12:00"),
                        ContactUsItem.SmallHead("Phones 2"),
                        ContactUsItemCallWithHours("888 666 111", "From Monday to Wednesday 13:00 - 19:00"),
                        ContactUsItemCostAndTerms(
                                "CostAndTems",
                                "Hello world",
                        )
                )
        ContactUsListItemsComposable(ValueHolder(items), {}, {}, {})
    }

    /**
     * Typed with a LazyItemScope receiver so it can be passed directly as item content; it draws
     * nothing and only reserves space above the list.
     */
    val topSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(
                modifier =
                        Modifier.size(
                                width = DesignTokens.DpTokens.spacerWidth(),
                                height = DesignTokens.DpTokens.spacerTopHeight()
                        )
        )
    }

    /**
     * Same width as topSpacer but uses the medium height token, giving the gap below the final
     * row.
     */
    val bottomSpacer: @Composable LazyItemScope.() -> Unit = {
        Spacer(
                modifier =
                        Modifier.size(
                                width = DesignTokens.DpTokens.spacerWidth(),
                                height = DesignTokens.DpTokens.spacerMediumHeight()
                        )
        )
    }
}

/*
 * Renders contact-us items as a lazily composed vertical list, choosing one row composable per
 * item kind. ContactUsListItemsComposable opens a LazyColumn and hands its scope to itemsContent,
 * which adds a top spacer, then one entry per item, then a bottom spacer. Taps on phone, terms and
 * email rows call back with the item's phone, contentText or email string; head and text rows have
 * no click handling.
 */
package oneapp.app.ui.contactus.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.progress.ValueHolder
import app.theme.DesignTokens
import oneapp.app.ui.contactus.countrycontent.ContactUsItem
import oneapp.app.ui.contactus.countrycontent.ContactUsItem.ContactUsItemCallWithHours
import oneapp.app.ui.contactus.countrycontent.ContactUsItem.ContactUsItemCostAndTerms

@Composable
fun ContactUsListItemsComposable(
        items: ValueHolder<List<ContactUsItem>>,
        onPhoneClicked: (phone: String) -> Unit,
        onEmailClicked: (email: String) -> Unit,
        onTermsClicked: (contentText: String) -> Unit
) {
    LazyColumn {
        // itemsContent takes onTermsClicked before onEmailClicked, unlike this function's
        // signature, so the arguments are passed positionally in that order; both have type
        // (String) -> Unit, so swapping them would still compile.
        itemsContent(items, onPhoneClicked, onTermsClicked, onEmailClicked, this)
    }
}

private fun itemsContent(
        items: ValueHolder<List<ContactUsItem>>,
        onPhoneClicked: (phone: String) -> Unit,
        onTermsClicked: (contentText: String) -> Unit,
        onEmailClicked: (email: String) -> Unit,
        lazyListScope: LazyListScope
) {
    lazyListScope.item(content = ContactUsComposables.topSpacer)
    // The index counts only real items, so the spacer added just before does not shift it and
    // index 0 is the first item.
    lazyListScope.itemsIndexed(items.value) { index, item ->
        // Every item after the first gets extra top spacing
        when (item) {
            is ContactUsItem.Head -> {
                val modifier =
                        Modifier.padding(horizontal = DesignTokens.DpTokens.spacerMediumHeight())
                // Only Head, Text and SmallHead rows take the extra top padding: Head uses the
                // medium height token, the other two use the large one, and all three share a
                // horizontal padding of the medium token.
                TitleText(
                        if (index > 0) {
                            modifier.then(Modifier.padding(top = DesignTokens.DpTokens.spacerMediumHeight()))
                        } else {
                            // then(Modifier) returns the same modifier, so the first item keeps
                            // only its horizontal padding and sits directly under the top spacer.
                            modifier.then(Modifier)
                        },
                        item.head
                )
            }
            is ContactUsItemCallWithHours ->
                    OpeningHoursItem(
                            item.phone,
                            item.hours,
                            onClick = { onPhoneClicked(item.phone) }
                    )
            is ContactUsItemCostAndTerms ->
                    ActionItem(
                            item.label,
                            onClick = { onTermsClicked(item.contentText) }
                    )
            is ContactUsItem.Email ->
                    EmailItem(item.email, onClick = { onEmailClicked(item.email) })
            is ContactUsItem.Text -> {
                val modifier =
                        Modifier.padding(horizontal = DesignTokens.DpTokens.spacerMediumHeight())
                CaptionText(
                        if (index > 0) {
                            modifier.then(Modifier.padding(top = DesignTokens.DpTokens.spacerLargeHeight()))
                        } else {
                            modifier.then(Modifier)
                        },
                        item.text
                )
            }
            is ContactUsItem.SmallHead -> {
                val modifier =
                        Modifier.padding(horizontal = DesignTokens.DpTokens.spacerMediumHeight())
                SubtitleText(
                        if (index > 0) {
                            modifier.then(Modifier.padding(top = DesignTokens.DpTokens.spacerLargeHeight()))
                        } else {
                            modifier.then(Modifier)
                        },
                        item.head
                )
            }
        }
    }
    lazyListScope.item(content = ContactUsComposables.bottomSpacer)
}

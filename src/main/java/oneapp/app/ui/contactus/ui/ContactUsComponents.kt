/*
 * Reusable Compose pieces for a contact screen, in two kinds. The list rows wrap ListItemLayout,
 * pass the caller's click callback straight through, and differ only in their leading icon,
 * trailing control and caption. The text helpers wrap StyledText with a fixed black colour and one
 * theme typography style each. Nothing is shared between them and they can be called in any order.
 */
package oneapp.app.ui.contactus.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextDirection
import app.res.DrawableIds
import app.theme.AppTheme
import app.ui.Caption
import app.ui.ListItemContent
import app.ui.ListItemControl
import app.ui.ListItemLayout
import app.ui.text.StyledText

/**
 * The spacer trailing item leaves the row without a trailing control, so only the headline label
 * shows and the whole row takes the click.
 */
@Composable
fun ActionItem(
    label: String,
    onClick: () -> Unit
) {
    ListItemLayout(
        trailingItemType = ListItemControl.Spacer,
        onClick = onClick,
        headlineText = label
    )
}

/**
 * The title, subtitle and caption helpers differ only in typography style, and the black colour
 * does not follow the theme.
 */
@Composable
fun TitleText(modifier: Modifier, label: String) {
    StyledText(
        text = label,
        color = Color.Black,
        style = AppTheme.typography.title,
        modifier = modifier
    )
}

@Composable
fun SubtitleText(modifier: Modifier, label: String) {
    StyledText(
        text = label,
        color = Color.Black,
        style = AppTheme.typography.subtitle,
        modifier = modifier
    )
}

/**
 * The email icon is centred vertically against the headline.
 */
@Composable
fun EmailItem(
    label: String,
    onClick: () -> Unit,
) {
    ListItemLayout(
        leadingItemType = ListItemContent.SmallIcon(DrawableIds.oa_ic_email),
        headlineText = label,
        verticalAlignment = Alignment.CenterVertically,
        onClick = onClick
    )
}

/**
 * Forcing left-to-right direction keeps the label and the hours caption in that order even in a
 * right-to-left locale.
 */
@Composable
fun OpeningHoursItem(label: String, hours: String, onClick: () -> Unit) {
    ListItemLayout(
        leadingItemType = ListItemContent.SmallIcon(DrawableIds.oa_ic_phone),
        headlineText = label,
        textDirection = TextDirection.Ltr,
        caption = Caption(text = hours),
        onClick = onClick
    )
}

@Composable
fun CaptionText(modifier: Modifier, label: String) {
    StyledText(
        text = label,
        color = Color.Black,
        style = AppTheme.typography.caption,
        modifier = modifier
    )
}

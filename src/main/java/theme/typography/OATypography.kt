package theme.typography

import androidx.compose.runtime.Immutable

/**
 * Compose treats instances as never changing, so every property must stay a val.
 */
@Immutable
data class OATypography(
    val title4: OATextStyle,
    val title3: OATextStyle,
    val title2: OATextStyle,
    val title1: OATextStyle,
    val title1Regular: OATextStyle,
    val callout: OATextStyle,
    val textLink: OATextStyle,
    val body: OATextStyle,
    val caption: OATextStyle,
    val footnote: OATextStyle,
    val hyperLinkBody: OATextStyle,
)

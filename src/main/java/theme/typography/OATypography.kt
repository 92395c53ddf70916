/*
 * Groups the eleven base text styles of the theme; Immutable lets Compose treat instances as
 * stable, and the alias getters map many role names onto these styles without storing extra
 * fields.
 */
package theme.typography

import androidx.compose.runtime.Immutable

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
) {
    // Style names the composables read, each standing for one of the styles above.
    val title: OATextStyle get() = title1
    /**
     * Many aliases share one style, so a changed callout also changes subtitle, itemTitle,
     * emphasis and every button label.
     */
    val subtitle: OATextStyle get() = callout
    val heading: OATextStyle get() = title2
    val headline: OATextStyle get() = title3
    /**
     * sectionTitle, appBarTitle and titleStyle resolve to title1 just as title does.
     */
    val sectionTitle: OATextStyle get() = title1
    val appBarTitle: OATextStyle get() = title1
    val titleStyle: OATextStyle get() = title1
    val bodyStyle: OATextStyle get() = body
    val bodyText: OATextStyle get() = body
    val itemText: OATextStyle get() = body
    val menuItem: OATextStyle get() = body
    val ttBodyMedium: OATextStyle get() = body
    /**
     * Both description names read footnote, and both label names read caption.
     */
    val description: OATextStyle get() = footnote
    val descriptionStyle: OATextStyle get() = footnote
    val itemTitle: OATextStyle get() = callout
    val emphasis: OATextStyle get() = callout
    val label: OATextStyle get() = caption
    val labelStyle: OATextStyle get() = caption
    val button: OATextStyle get() = callout
    val buttonLabel: OATextStyle get() = callout
    val outlinedButtonLabel: OATextStyle get() = callout
    val primaryButtonLabel: OATextStyle get() = callout
    val link: OATextStyle get() = textLink
}

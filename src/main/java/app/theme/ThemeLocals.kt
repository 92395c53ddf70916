/*
 * Declares the composition locals behind AppTheme and the provider that fills them. Each static
 * local has a fallback factory that is used outside AppThemeProvider: DefaultThemeColors,
 * splashStyle, and eleven OATextStyle(TextStyle.Default, false) entries. AppThemeProvider supplies
 * ColorPalette, splashStyle and themeTypography instead. Because the locals are static, changing a
 * provided value recomposes the whole provided subtree.
 */
package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import ui.theme.ColorPalette
import ui.theme.splashStyle
import ui.theme.EmptyStyle
import splashScreen.SplashScreenData2
import theme.typography.OATextStyle
import theme.typography.OATypography

internal val LocalThemeColors: ProvidableCompositionLocal<ColorTokens> =
	staticCompositionLocalOf { createDefaultThemeColors() }

// Typography handed out by AppThemeProvider, built from the palette's text styles
private val themeTypography: OATypography = EmptyStyle.let {
	// The arguments are positional, so each of EmptyStyle's eleven styles fills the parameter at
	// the same place. That order is the one spelled out by name in createDefaultTypography,
	// starting title4, title3.
	OATypography(
		it.title4,
		it.title3,
		it.title2,
		it.title1Regular,
		it.title1,
		it.callout,
		it.textLink,
		it.body,
		it.caption,
		it.footnote,
		it.hyperLinkBody,
	)
}

internal val LocalTypography: ProvidableCompositionLocal<OATypography> =
	staticCompositionLocalOf { createDefaultTypography() }

internal val LocalSplashScreenData: ProvidableCompositionLocal<SplashScreenData2> =
	staticCompositionLocalOf { createDefaultSplashScreenData() }

private fun createDefaultThemeColors(): ColorTokens = DefaultThemeColors()

/**
 * The fallback is the same splashStyle that AppThemeProvider provides, so splash data does not
 * change inside or outside the provider.
 */
private fun createDefaultSplashScreenData(): SplashScreenData2 = splashStyle

private fun createDefaultTypography(): OATypography {
	return OATypography(
		title4 = OATextStyle(TextStyle.Default, false),
		title3 = OATextStyle(TextStyle.Default, false),
		title2 = OATextStyle(TextStyle.Default, false),
		title1Regular = OATextStyle(TextStyle.Default, false),
		title1 = OATextStyle(TextStyle.Default, false),
		callout = OATextStyle(TextStyle.Default, false),
		textLink = OATextStyle(TextStyle.Default, false),
		body = OATextStyle(TextStyle.Default, false),
		caption = OATextStyle(TextStyle.Default, false),
		footnote = OATextStyle(TextStyle.Default, false),
		hyperLinkBody = OATextStyle(TextStyle.Default, false),
	)
}

@Composable
fun AppThemeProvider(
	content: @Composable () -> Unit,
) {
	CompositionLocalProvider(
		LocalSplashScreenData provides splashStyle,
		LocalThemeColors provides ColorPalette,
		LocalTypography provides themeTypography,
	) {
		content()
	}
}

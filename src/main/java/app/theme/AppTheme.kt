package app.theme

import androidx.compose.runtime.Composable
import splashScreen.SplashScreenData2
import theme.typography.OATypography

/**
 * Central access point for theme values.
 *
 * AppTheme owns the provided color palette, typography, and splash/theme data for the current
 * composition tree.
 */
object AppTheme {
	/** Provides the shared color palette for the current composition scope. */
	@get:Composable
	val colors: ColorTokens
		get() = LocalThemeColors.current

	/** Provides the splash screen data for the current composition scope. */
	@get:Composable
	val splashScreenData: SplashScreenData2
		get() = LocalSplashScreenData.current

	/** Provides the shared typography palette for the current composition scope. */
	@get:Composable
	val typography: OATypography
		get() = LocalTypography.current
}

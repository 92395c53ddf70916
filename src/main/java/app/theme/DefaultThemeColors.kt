/*
 * Supplies a ColorTokens implementation in which every override, from brandPrimary to accent,
 * holds Color.Unspecified. ThemeLocals builds one through createDefaultThemeColors as the default
 * of LocalThemeColors. Composables that read AppTheme.colors outside AppThemeProvider therefore
 * get this palette instead of ColorPalette. The values are plain stored fields with no logic, so
 * two instances are identical token for token.
 */
package app.theme

import androidx.compose.ui.graphics.Color

// Fallback palette used when no colors are provided; every token is unspecified.
class DefaultThemeColors : ColorTokens() {
	/**
	 * Color.Unspecified is a sentinel distinct from Color.Transparent. Callers can test
	 * isSpecified to tell that no real palette was provided. Every token gets the
	 * same sentinel, so no token silently carries a real color when the tree lacks
	 * AppThemeProvider.
	 */
	override val brandPrimary: Color = Color.Unspecified
	override val brandSecondary: Color = Color.Unspecified
	override val neutralBase: Color = Color.Unspecified
	override val neutralAlt: Color = Color.Unspecified
	override val neutralMid: Color = Color.Unspecified
	override val successTint: Color = Color.Unspecified
	override val warningTint: Color = Color.Unspecified
	override val whiteTone: Color = Color.Unspecified
	override val infoTint: Color = Color.Unspecified
	override val errorTint: Color = Color.Unspecified
	override val errorSoft: Color = Color.Unspecified
	override val neutralSoft: Color = Color.Unspecified
	override val neutralStrong: Color = Color.Unspecified
	override val translucentOverlay: Color = Color.Unspecified
	override val dividerTone: Color = Color.Unspecified
	override val activeTone: Color = Color.Unspecified
	override val inactiveTone: Color = Color.Unspecified
	override val disabledTone: Color = Color.Unspecified
	override val textPrimary: Color = Color.Unspecified
	override val textSecondary: Color = Color.Unspecified
	override val textTertiary: Color = Color.Unspecified
	override val iconTone: Color = Color.Unspecified
	override val linkTone: Color = Color.Unspecified
	override val onBrandTone: Color = Color.Unspecified
	override val onSurfaceTone: Color = Color.Unspecified
	override val onErrorTone: Color = Color.Unspecified
	override val onWarningTone: Color = Color.Unspecified
	override val onInfoTone: Color = Color.Unspecified
	override val onSuccessTone: Color = Color.Unspecified
	override val hintTone: Color = Color.Unspecified
	override val placeholderTone: Color = Color.Unspecified
	override val borderTone: Color = Color.Unspecified
	override val shadowTone: Color = Color.Unspecified
	override val outlineTone: Color = Color.Unspecified
	override val backdropTone: Color = Color.Unspecified
	/**
	 * The tokens from here to accent use role names such as primary, onPrimary, surface and error,
	 * next to the descriptive names above. They get the same sentinel, so neither naming set
	 * yields a real color by default.
	 */
	override val primary: Color = Color.Unspecified
	override val onPrimary: Color = Color.Unspecified
	override val secondary: Color = Color.Unspecified
	override val onSecondary: Color = Color.Unspecified
	override val background: Color = Color.Unspecified
	override val onBackground: Color = Color.Unspecified
	override val surface: Color = Color.Unspecified
	override val onSurface: Color = Color.Unspecified
	override val surfaceVariant: Color = Color.Unspecified
	override val onSurfaceVariant: Color = Color.Unspecified
	override val error: Color = Color.Unspecified
	override val onError: Color = Color.Unspecified
	override val outline: Color = Color.Unspecified
	override val divider: Color = Color.Unspecified
	override val textDisabled: Color = Color.Unspecified
	override val iconPrimary: Color = Color.Unspecified
	override val iconSecondary: Color = Color.Unspecified
	override val iconDisabled: Color = Color.Unspecified
	override val buttonBackground: Color = Color.Unspecified
	override val buttonContent: Color = Color.Unspecified
	override val cardBackground: Color = Color.Unspecified
	/**
	 * accent ends the list; any token a composable reads from this palette must be checked with
	 * isSpecified before it is used as a real color.
	 */
	override val accent: Color = Color.Unspecified
}

package app.theme

import androidx.compose.ui.graphics.Color

// Fallback palette used when no colors are provided; every token is unspecified.
class DefaultThemeColors : ColorTokens() {
	/**
	 * Color.Unspecified is a sentinel distinct from Color.Transparent. Callers can test
	 * isSpecified to tell that no real palette was provided. Every one of the 35 tokens gets the
	 * same sentinel, so no token silently carries a real color when the tree lacks
	 * AppThemeProvider.
	 */
	override val color1: Color = Color.Unspecified
	override val color2: Color = Color.Unspecified
	override val color3: Color = Color.Unspecified
	override val color4: Color = Color.Unspecified
	override val color5: Color = Color.Unspecified
	override val color6: Color = Color.Unspecified
	override val color7: Color = Color.Unspecified
	override val color8: Color = Color.Unspecified
	override val color9: Color = Color.Unspecified
	override val color10: Color = Color.Unspecified
	override val color11: Color = Color.Unspecified
	override val color12: Color = Color.Unspecified
	override val color13: Color = Color.Unspecified
	override val color14: Color = Color.Unspecified
	override val color15: Color = Color.Unspecified
	override val color16: Color = Color.Unspecified
	override val color17: Color = Color.Unspecified
	override val color18: Color = Color.Unspecified
	override val color19: Color = Color.Unspecified
	override val color20: Color = Color.Unspecified
	override val color21: Color = Color.Unspecified
	override val color22: Color = Color.Unspecified
	override val color23: Color = Color.Unspecified
	override val color24: Color = Color.Unspecified
	override val color25: Color = Color.Unspecified
	override val color26: Color = Color.Unspecified
	override val color27: Color = Color.Unspecified
	override val color28: Color = Color.Unspecified
	override val color29: Color = Color.Unspecified
	override val color30: Color = Color.Unspecified
	override val color31: Color = Color.Unspecified
	override val color32: Color = Color.Unspecified
	override val color33: Color = Color.Unspecified
	override val color34: Color = Color.Unspecified
	override val color35: Color = Color.Unspecified
}

/*
 * Supplies a fixed colour set for the theme by overriding tokens of ColorTokens. Eighteen base
 * tokens are given as packed Long colour values, and the rest alias those base tokens, so changing
 * one base value changes every alias of it. Some aliases chain: for example, outline reads
 * outlineTone, which reads neutralMid.
 */
package ui.theme

import androidx.compose.ui.graphics.Color
import app.theme.ColorTokens

object ColorPalette : ColorTokens() {
    /**
     * Color(Long) reads the number as a packed ARGB value. brandPrimary and neutralBase hold the
     * same value, as do brandSecondary and neutralAlt.
     */
    override val brandPrimary: Color = Color(4278190080)
    override val brandSecondary: Color = Color(4280624679)
    override val neutralBase: Color = Color(4278190080)
    override val neutralAlt: Color = Color(4280624679)
    override val neutralMid: Color = Color(4284309601)
    override val successTint: Color = Color(4290363586)
    override val warningTint: Color = Color(4294046451)
    override val whiteTone: Color = Color(4294967295)
    override val infoTint: Color = Color(4285775440)
    override val errorTint: Color = Color(4293982444)
    override val errorSoft: Color = Color(4292567076)
    override val neutralSoft: Color = Color(4294701033)
    /**
     * neutralStrong and disabledTone hold the same value, so error, onInfoTone, textDisabled and
     * iconDisabled all render alike.
     */
    override val neutralStrong: Color = Color(4289800753)
    override val translucentOverlay: Color = Color(1085352497)
    override val dividerTone: Color = Color(4294634219)
    override val activeTone: Color = Color(4278214582)
    override val inactiveTone: Color = Color(4293324792)
    override val disabledTone: Color = Color(4289800753)
    /**
     * Aliases read base tokens declared above them. Object properties initialise from top to
     * bottom, so moving an alias above its source would read the source before it is assigned.
     */
    override val textPrimary: Color = neutralMid
    override val textSecondary: Color = neutralAlt
    override val textTertiary: Color = neutralMid
    override val iconTone: Color = neutralMid
    override val linkTone: Color = successTint
    override val onBrandTone: Color = neutralAlt
    override val onSurfaceTone: Color = successTint
    override val onErrorTone: Color = neutralAlt
    override val onWarningTone: Color = successTint
    override val onInfoTone: Color = neutralStrong
    override val onSuccessTone: Color = successTint
    override val hintTone: Color = neutralAlt
    override val placeholderTone: Color = neutralAlt
    override val borderTone: Color = successTint
    override val shadowTone: Color = successTint
    override val outlineTone: Color = neutralMid
    override val backdropTone: Color = warningTint
    override val primary: Color = brandPrimary
    override val onPrimary: Color = whiteTone
    override val secondary: Color = brandSecondary
    override val onSecondary: Color = whiteTone
    override val background: Color = whiteTone
    override val onBackground: Color = brandPrimary
    override val surface: Color = whiteTone
    override val onSurface: Color = brandPrimary
    override val surfaceVariant: Color = warningTint
    override val onSurfaceVariant: Color = neutralMid
    override val error: Color = neutralStrong
    override val onError: Color = whiteTone
    /**
     * outline resolves through outlineTone to neutralMid. textPrimary, textTertiary, iconPrimary
     * and onSurfaceVariant also end at neutralMid, so changing neutralMid changes them all.
     */
    override val outline: Color = outlineTone
    override val divider: Color = dividerTone
    override val textDisabled: Color = disabledTone
    override val iconPrimary: Color = iconTone
    override val iconSecondary: Color = neutralAlt
    override val iconDisabled: Color = disabledTone
    override val buttonBackground: Color = brandPrimary
    override val buttonContent: Color = whiteTone
    override val cardBackground: Color = whiteTone
    override val accent: Color = activeTone
}

package ui.theme

import androidx.compose.ui.graphics.Color
import app.theme.ColorTokens

/**
 * Colors are packed ARGB Long values. Color(Long) reads the top byte as alpha.
 */
object ColorPalette : ColorTokens() {
    override val brandPrimary: Color = Color(4278190080)
    override val brandSecondary: Color = Color(4280624679)
    /**
     * Same value as brandPrimary, as neutralAlt matches brandSecondary. Changing one of a pair
     * does not update the other.
     */
    private val neutralBase: Color = Color(4278190080)
    override val neutralAlt: Color = Color(4280624679)
    override val neutralMid: Color = Color(4284309601)
    override val successTint: Color = Color(4290363586)
    override val warningTint: Color = Color(4294046451)
    override val whiteTone: Color = Color(4294967295)
    override val infoTint: Color = Color(4285775440)
    override val errorTint: Color = Color(4293982444)
    override val errorSoft: Color = Color(4292567076)
    override val neutralSoft: Color = Color(4294701033)
    override val neutralStrong: Color = Color(4289800753)
    override val translucentOverlay: Color = Color(1085352497)
    override val dividerTone: Color = Color(4294634219)
    private val activeTone: Color = Color(4278214582)
    private val inactiveTone: Color = Color(4293324792)
    override val disabledTone: Color = Color(4289800753)
    /**
     * These aliases copy their values at initialization. They must stay declared after the colors
     * they read, or they would read an uninitialized value.
     */
    private val textPrimary: Color = neutralMid
    override val textSecondary: Color = neutralAlt
    override val textTertiary: Color = neutralMid
    override val iconTone: Color = neutralMid
    override val linkTone: Color = successTint
    private val onBrandTone: Color = neutralAlt
    private val onSurfaceTone: Color = successTint
    private val onErrorTone: Color = neutralAlt
    private val onWarningTone: Color = successTint
    private val onInfoTone: Color = neutralStrong
    private val onSuccessTone: Color = successTint
    override val hintTone: Color = neutralAlt
    private val placeholderTone: Color = neutralAlt
    override val borderTone: Color = successTint
    override val shadowTone: Color = successTint
    override val outlineTone: Color = neutralMid
    override val backdropTone: Color = warningTint
}

/*
 * Defines a color theme as a set of abstract base colors, which each subclass supplies, plus role
 * properties and a fixed palette built on top of them. The role properties are getters with no
 * backing field, so each read returns whatever base color the concrete subclass provides. Many
 * roles share one base: text, textColor, titleText, bodyText, contentPrimary and others all read
 * textPrimary. The palette is stored in the base class and is not open, so it is the same in every
 * subclass. Only scrim, success and warning draw on that palette, which makes them the same in
 * every theme.
 */
package app.theme

import androidx.compose.ui.graphics.Color

abstract class ColorTokens {
    /**
     * Each subclass must override every one of these. They are the only values that differ between
     * themes, and every role getter below ends in one of them or in the fixed palette.
     */
    abstract val primary: Color
    abstract val onPrimary: Color
    abstract val secondary: Color
    abstract val onSecondary: Color
    abstract val background: Color
    abstract val onBackground: Color
    abstract val surface: Color
    abstract val onSurface: Color
    abstract val surfaceVariant: Color
    abstract val onSurfaceVariant: Color
    abstract val error: Color
    abstract val onError: Color
    abstract val outline: Color
    abstract val divider: Color
    abstract val textPrimary: Color
    abstract val textSecondary: Color
    abstract val textDisabled: Color
    abstract val iconPrimary: Color
    abstract val iconSecondary: Color
    abstract val iconDisabled: Color
    abstract val buttonBackground: Color
    abstract val buttonContent: Color
    abstract val cardBackground: Color
    abstract val accent: Color
    abstract val brandPrimary: Color
    abstract val brandSecondary: Color
    abstract val neutralBase: Color
    abstract val neutralAlt: Color
    abstract val neutralMid: Color
    abstract val successTint: Color
    abstract val warningTint: Color
    abstract val whiteTone: Color
    abstract val infoTint: Color
    abstract val errorTint: Color
    abstract val errorSoft: Color
    abstract val neutralSoft: Color
    abstract val neutralStrong: Color
    abstract val translucentOverlay: Color
    abstract val dividerTone: Color
    abstract val activeTone: Color
    abstract val inactiveTone: Color
    abstract val disabledTone: Color
    abstract val textTertiary: Color
    abstract val iconTone: Color
    abstract val linkTone: Color
    abstract val onBrandTone: Color
    abstract val onSurfaceTone: Color
    abstract val onErrorTone: Color
    abstract val onWarningTone: Color
    abstract val onInfoTone: Color
    abstract val onSuccessTone: Color
    abstract val hintTone: Color
    abstract val placeholderTone: Color
    abstract val borderTone: Color
    abstract val shadowTone: Color
    abstract val outlineTone: Color
    abstract val backdropTone: Color

    // Role names the composables read, each standing for one of the colors above.
    val appBarBackground: Color get() = surface
    /**
     * These are getters, so they are read only when a composable asks for them, after the subclass
     * has finished construction. A stored val here would read the abstract base during the
     * base-class constructor, before the subclass could have set it.
     */
    val backgroundPrimary: Color get() = background
    val bannerBackground: Color get() = surfaceVariant
    val bg1: Color get() = background
    val bodyText: Color get() = textPrimary
    val cardCompleted: Color get() = surfaceVariant
    val cardDefault: Color get() = cardBackground
    val contentPrimary: Color get() = textPrimary
    val contentSecondary: Color get() = textSecondary
    val contentTertiary: Color get() = textTertiary
    val contentQuaternary: Color get() = textDisabled
    val controlDefault: Color get() = iconPrimary
    val controlDisabled: Color get() = iconDisabled
    val descriptionColor: Color get() = textSecondary
    val destructive: Color get() = error
    val dialogContainer: Color get() = surface
    val disabled: Color get() = textDisabled
    val disabledContent: Color get() = textDisabled
    val disabledIcon: Color get() = iconDisabled
    /**
     * Disabled outlines use the disabled text color rather than outline, so they follow
     * textDisabled when a theme changes it.
     */
    val disabledOutline: Color get() = textDisabled
    val dividerColor: Color get() = divider
    val dropdownBackground: Color get() = surface
    val dropdownText: Color get() = textPrimary
    val enabledContent: Color get() = textPrimary
    val expiryColor: Color get() = error
    val highlight: Color get() = accent
    val highlightText: Color get() = accent
    val icon: Color get() = iconPrimary
    val iconAccent: Color get() = accent
    val iconColor: Color get() = iconPrimary
    val iconTint: Color get() = iconPrimary
    val inactive: Color get() = iconSecondary
    val indicator: Color get() = accent
    /**
     * inverseSurface is the onSurface color, not a base of its own, so a theme cannot give it a
     * different value without also changing onSurface.
     */
    val inverseSurface: Color get() = onSurface
    val linkPrimary: Color get() = accent
    val linkSecondary: Color get() = textSecondary
    val neutral: Color get() = textSecondary
    val onAccent: Color get() = onPrimary
    val onDestructive: Color get() = onError
    val outlinedBorder: Color get() = outline
    val outlinedContent: Color get() = textPrimary
    val outlinedDisabledBorder: Color get() = textDisabled
    val outlinedDisabledContent: Color get() = textDisabled
    /**
     * Pressed states map to other bases: the outlined border turns primary and the filled
     * container turns secondary, while the resting container is buttonBackground.
     */
    val outlinedPressedBorder: Color get() = primary
    val primaryContainer: Color get() = buttonBackground
    val primaryDisabledContainer: Color get() = textDisabled
    val primaryPressedContainer: Color get() = secondary
    val primaryText: Color get() = textPrimary
    val ripple: Color get() = outline
    /**
     * scrim reads black30 from the palette rather than a base color, so it is the same in every
     * theme. success and warning below do the same with leafGreen and orangeRed.
     */
    val scrim: Color get() = black30
    val screenBackground: Color get() = background
    val selectedIndicator: Color get() = primary
    val separator: Color get() = divider
    val success: Color get() = leafGreen
    val warning: Color get() = orangeRed
    val subtitleText: Color get() = textSecondary
    val tertiary: Color get() = accent
    val text: Color get() = textPrimary
    val textColor: Color get() = textPrimary
    /**
     * Placeholder text reads hintTone, so a theme changes it through hintTone.
     */
    val textPlaceholder: Color get() = hintTone
    val titleColor: Color get() = textPrimary
    val titleText: Color get() = textPrimary
    val content: Color get() = textPrimary
    val fieldBackground: Color get() = surfaceVariant
    val secondaryContent: Color get() = textSecondary
    val unselectedIndicator: Color get() = iconDisabled

    /**
     * The palette is set in the base constructor with fixed ARGB values and is not open, so
     * subclasses cannot replace it. Private entries are reachable only inside this class; only the
     * public ones, such as red, gray, white, black30, black60, transparent and blue, can be read
     * by callers.
     */
    private val black = Color(0xFF000000)
    private val blackSecondary = Color(0xFF000000)
    /**
     * redSecondary, redTertiary, accentRed, signalRed, warningRed and errorRed hold this same
     * value, but each is a separate field, so editing one leaves the others as they are.
     */
    val red = Color(0xFFEB0A1E)
    private val redSecondary = Color(0xFFEB0A1E)
    private val redTertiary = Color(0xFFEB0A1E)
    private val salmon = Color(0xFFF27052)
    private val orangeRed = Color(0xFFF14C32)
    private val indianRed = Color(0xFFDF614D)
    private val crimson = Color(0xFFD92429)
    private val fireRed = Color(0xFFD03429)
    /**
     * black, blackSecondary, blackTertiary and jetBlack likewise share one value as separate
     * fields.
     */
    private val blackTertiary = Color(0xFF000000)
    private val inkBlack = Color(0xFF0F0F1A)
    val gray = Color(0xFF7E7B7B)
    private val snow = Color(0xFFF5F6F7)
    private val paleGray = Color(0xFFD3D3D3)
    private val platinum = Color(0xFFE5E5E5)
    private val whiteSmoke = Color(0xFFF5F5F5)
    private val mist = Color(0xFFF4F5F6)
    private val pureWhite = Color(0xFFFFFFFF)
    private val jetBlack = Color(0xFF000000)
    val accentRed = Color(0xFFEB0A1E)
    private val signalRed = Color(0xFFEB0A1E)
    private val steelBlue = Color(0xFF4192C4)
    private val cornflowerBlue = Color(0xFF5183F8)
    private val ghostWhite = Color(0xFFF8F8F9)
    val white = Color(0xFFFFFFFF)
    private val white20 = Color(0x33FFFFFF)
    private val white30 = Color(0x4DFFFFFF)
    private val white47 = Color(0x78FFFFFF)
    private val white60 = Color(0x99FFFFFF)
    private val white80 = Color(0xCCFFFFFF)
    private val white87 = Color(0xDEFFFFFF)
    private val coolGray = Color(0xFFD0D3D9)
    private val cloud = Color(0xFFF5F6F7)
    private val paleYellow = Color(0xFFFFFF54)
    private val dimGray = Color(0xFF666666)
    private val warningRed = Color(0xFFEB0A1E)
    val errorRed = Color(0xFFEB0A1E)
    private val dustyRose = Color(0xFFCA7B7B)
    private val navy87 = Color(0xDE0D161A)
    private val navy = Color(0xFF0D161A)
    private val navyOverlay87 = Color(0xDE0D161A)
    private val navy38 = Color(0x610D161A)
    val charcoal = Color(0xFF262626)
    private val alertRed = Color(0xFFD92429)
    private val deepTeal = Color(0xFF1F465E)
    private val emerald = Color(0xFF04CD87)
    private val seafoam = Color(0xFF63DCA9)
    private val leafGreen = Color(0xFF39B54A)
    private val navy54 = Color(0x8A0D161A)
    val transparent = Color(0x00000000)
    private val blush = Color(0xFFF0CCCE)
    private val rosewater = Color(0xFFFFF2F3)
    private val lightSilver = Color(0xFFE8E9EC)
    private val slateGray = Color(0xFF7D7D83)
    val darkGray = Color(0xFFA9A9A9)
    private val graphite = Color(0xFF595959)
    val lightGray = Color(0xFFDEDEDE)
    private val royalBlue = Color(0xFF4281FF)
    /**
     * scrim returns this value, so changing it changes the scrim of every theme at once.
     */
    val black30 = Color(0x4D000000)
    private val black40 = Color(0x66000000)
    private val oceanBlue = Color(0xFF3481C8)
    private val navyShade54 = Color(0x8A0D161A)
    private val midnight10 = Color(0x1908131F)
    private val midnight60 = Color(0x9908131F)
    private val midnight80 = Color(0xCC08131F)
    private val gray10 = Color(0x1A555555)
    private val gray60 = Color(0x99555555)
    private val gray80 = Color(0xCC555555)
    private val black10 = Color(0x1A000000)
    val black60 = Color(0x99000000)
    private val black80 = Color(0xCC000000)
    private val white10 = Color(0x1AFFFFFF)
    val blue = Color(0xFF007BB8)
}

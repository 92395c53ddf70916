/*
 * Holds the splash screen's logo sizes, colors, padding and secondary logo resource as one
 * immutable value, set only through the constructor. The @Stable and @Immutable annotations
 * promise Compose that an instance never changes. The field-by-field equals lets Compose treat two
 * instances with the same values as unchanged.
 */
package splashScreen

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize

/**
 * Class containing configuration data for the splash screen
 *
 * @param mainLogoSize Size of the main logo in Dp
 * @param backgroundColor Background color
 * @param secondaryLogoSize Secondary logo size in Dp
 * @param secondaryLogoPadding Padding for secondary logo
 * @param secondaryBackgroundColor Background color for secondary logo
 * @param secondaryLogoDrawableRes Drawable resource id for secondary logo
 * */
@Stable
@Immutable
class SplashScreenData2(
    private val mainLogoSize: DpSize,
    private val backgroundColor: Color,
    private val secondaryLogoSize: DpSize,
    private val secondaryLogoPadding: PaddingValues,
    private val secondaryBackgroundColor: Color,
    @DrawableRes private val secondaryLogoDrawableRes: Int
) {
    fun getBackgroundColor(): Color {
        return backgroundColor
    }

    fun getMainLogoSize(): DpSize {
        return mainLogoSize
    }

    fun getSecondaryLogoDrawableRes(): Int {
        return secondaryLogoDrawableRes
    }

    fun getSecondaryLogoPadding(): PaddingValues {
        return secondaryLogoPadding
    }

    fun getSecondaryLogoSize(): DpSize {
        return secondaryLogoSize
    }

    /**
     * All six constructor fields take part. A field added to hashCode must also be compared here,
     * or equal objects could hash differently.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SplashScreenData2) return false

        if (mainLogoSize != other.mainLogoSize) return false
        if (backgroundColor != other.backgroundColor) return false
        if (secondaryLogoSize != other.secondaryLogoSize) return false
        // PaddingValues is an interface, so this comparison uses the equals of whichever
        // implementation was passed in.
        if (secondaryLogoPadding != other.secondaryLogoPadding) return false
        if (secondaryBackgroundColor != other.secondaryBackgroundColor) return false
        if (secondaryLogoDrawableRes != other.secondaryLogoDrawableRes) return false

        return true
    }

    /**
     * Folds each field's hash into the running result as 31 * result + hash, in the same order
     * equals compares them.
     */
    override fun hashCode(): Int {
        var result = mainLogoSize.hashCode()
        result = 31 * result + backgroundColor.hashCode()
        result = 31 * result + secondaryLogoSize.hashCode()
        result = 31 * result + secondaryLogoPadding.hashCode()
        result = 31 * result + secondaryBackgroundColor.hashCode()
        // Int.hashCode() is the value itself, so a resource id of 7 adds exactly 7 in this last
        // step.
        result = 31 * result + secondaryLogoDrawableRes.hashCode()
        return result
    }

    override fun toString(): String {
        return "OASplashScreenData(" +
                "mainLogoSize=$mainLogoSize, " +
                "backgroundColor=$backgroundColor, " +
                "secondaryLogoSize=$secondaryLogoSize, " +
                "secondaryLogoPadding=$secondaryLogoPadding" +
                ", secondaryBackgroundColor=$secondaryBackgroundColor" +
                ", secondaryLogoDrawableRes=$secondaryLogoDrawableRes" +
                ")"
    }
}

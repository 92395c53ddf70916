/*
 * An immutable padding value for a map, holding optional raw side values, dimension resource ids
 * per side and a bottom sheet offset. Each builder subclass fixes which of these are set and
 * passes them to the abstract Builder, whose build() creates the value. Equality and hashing cover
 * all nine fields.
 */
package app.mapdata.model

import androidx.annotation.DimenRes
import app.resources2.DimenResources

/**
 * Instances are created only from a builder's current fields, and each field is read once at
 * construction.
 */
class MapPaddingSize(builder: Builder) {

    val left: Int? = builder.left
    val right: Int? = builder.right
    val top: Int? = builder.top
    val bottom: Int? = builder.bottom
    val leftDimen: Int? = builder.leftDimen
    val rightDimen: Int? = builder.rightDimen
    val topDimen: Int? = builder.topDimen
    val bottomDimen: Int? = builder.bottomDimen
    val bottomSheetOffset: Int? = builder.bottomSheetOffset

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is MapPaddingSize) {
            return false
        }
        if (left != other.left) return false
        if (top != other.top) return false
        if (right != other.right) return false
        if (bottom != other.bottom) return false
        if (leftDimen != other.leftDimen) return false
        if (topDimen != other.topDimen) return false
        if (rightDimen != other.rightDimen) return false
        if (bottomDimen != other.bottomDimen) return false
        if (bottomSheetOffset != other.bottomSheetOffset) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields hash as 0, so null and 0 give the same hash. equals still tells them apart,
        // which keeps equal objects hashing equally.
        var result = left ?: 0
        result = 31 * result + (top ?: 0)
        result = 31 * result + (right ?: 0)
        result = 31 * result + (bottom ?: 0)
        result = 31 * result + (leftDimen ?: 0)
        result = 31 * result + (topDimen ?: 0)
        result = 31 * result + (rightDimen ?: 0)
        result = 31 * result + (bottomDimen ?: 0)
        result = 31 * result + (bottomSheetOffset ?: 0)
        return result
    }

    override fun toString(): String {
        return "MapPaddingSize(left=$left, top=$top, right=$right, bottom=$bottom, leftDimen=$leftDimen, topDimen=$topDimen, rightDimen=$rightDimen, bottomDimen=$bottomDimen, bottomSheetOffset=$bottomSheetOffset)"
    }

    /**
     * Constructor order is left, top, right, bottom, bottomSheetOffset, then the four dimens. This
     * differs from the field order above, so subclasses must pass arguments in this order.
     */
    abstract class Builder(
        val left: Int?,
        val top: Int?,
        val right: Int?,
        val bottom: Int?,
        val bottomSheetOffset: Int?,
        val leftDimen: Int?,
        val topDimen: Int?,
        val rightDimen: Int?,
        val bottomDimen: Int?
    ) {

        fun build(): MapPaddingSize {
            return MapPaddingSize(this)
        }
    }

    companion object {
        fun getDefault(): MapPaddingSize {
            // All four sides use the dimen_60 resource. Raw values and the offset stay null, and
            // each call returns a new instance.
            return AllDimenBuilder(DimenResources.dimen_60).build()
        }

        fun getZero(): MapPaddingSize {
            // Sets raw 0 on every side with no dimens or offset. This is not equal to a padding
            // whose raw fields are null.
            return UniformBuilder(0).build()
        }
    }

    /**
     * Keeps every side value and dimen of the copied padding but replaces the offset. For example,
     * copying with 120 changes only bottomSheetOffset to 120.
     */
    class CopyBuilder(toCopy: MapPaddingSize, bottomSheetOffset: Int) : Builder(
        toCopy.left,
        toCopy.top,
        toCopy.right,
        toCopy.bottom,
        bottomSheetOffset,
        toCopy.leftDimen,
        toCopy.topDimen,
        toCopy.rightDimen,
        toCopy.bottomDimen
    )

    class UniformBuilder(value: Int) : Builder(value, value, value, value, null, null, null, null, null)

    /**
     * Sets dimen ids on all four sides plus a raw top value. The other raw sides and the offset
     * stay null.
     */
    class DimenBuilder(@DimenRes dimensionLeft: Int, @DimenRes dimensionTop: Int, @DimenRes dimensionRight: Int, @DimenRes dimensionBottom: Int, top: Int) : Builder(null, top, null, null, null, dimensionLeft, dimensionTop, dimensionRight, dimensionBottom)

    class AllDimenBuilder(@DimenRes dimensionAll: Int) : Builder(null, null, null, null, null, dimensionAll, dimensionAll, dimensionAll, dimensionAll)
}

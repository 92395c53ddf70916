/*
 * Carries three bottom sheet offset measurements as an immutable value, with field-by-field
 * equality, a matching hash and a readable text form.
 */
package bottomSheet

class BottomSheetMeasuredInfo(
    private val currentOffsetPercent: Double,
    private val offset: Double,
    private val offsetClamped: Double
) {
    fun getCurrentOffsetPercent(): Double {
        return currentOffsetPercent
    }

    fun getOffset(): Double {
        return offset
    }

    fun getOffsetClamped(): Double {
        return offsetClamped
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BottomSheetMeasuredInfo) return false

        // Double.compareTo uses a total order, so NaN equals NaN and 0.0 differs from -0.0, which
        // keeps equals consistent with Double.hashCode.
        if (currentOffsetPercent.compareTo(other.currentOffsetPercent) != 0) return false
        if (offset.compareTo(other.offset) != 0) return false
        if (offsetClamped.compareTo(other.offsetClamped) != 0) return false

        return true
    }

    /**
     * Combines the three field hashes with multiplier 31, in the same order equals checks them.
     */
    override fun hashCode(): Int {
        var result = currentOffsetPercent.hashCode()
        result = 31 * result + offset.hashCode()
        result = 31 * result + offsetClamped.hashCode()
        return result
    }

    override fun toString(): String {
        return "BottomSheetMeasuredCallbackInfo(" +
                "currentOffsetPercent=$currentOffsetPercent, " +
                "offset=$offset, " +
                "offsetClamped=$offsetClamped" +
                ")"
    }
}

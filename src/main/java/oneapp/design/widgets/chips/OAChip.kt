/*
 * A Material Chip subclass that can force its text to upper case, based on the android:textAllCaps
 * value read from the OAChip styleable during init. It also carries chipId and data fields that
 * callers such as OAChipGroup match and report against. The companion gathers dimension constants
 * from DimenResources under chip-specific aliases.
 */
package oneapp.design.widgets.chips

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import app.chips.ChipModel
import app.res.StyleableIds
import app.resources2.DimenResources
import com.google.android.material.chip.Chip
import java.util.Locale

class OAChip(context: Context, attrs: AttributeSet?) : Chip(context, attrs) {

    companion object {
        val MEDIUM_MARGIN = DimenResources.oa_medium_margin
        val ITEM_SIZE = DimenResources.oa_item_size
        val CHIP_HEIGHT = ITEM_SIZE
        val CHIP_HORIZONTAL_PADDING = MEDIUM_MARGIN
        val SMALL_MARGIN_HALF = DimenResources.oa_small_margin_half
        val MEDIUM_ITEM_SIZE = DimenResources.oa_medium_item_size
        val ICON_SIZE = MEDIUM_ITEM_SIZE
        val MIN_HEIGHT = CHIP_HEIGHT
        val MIN_WIDTH = MIN_HEIGHT
    }


    /**
     * Defaults to 0L rather than null; OAChipGroup.setSelectedChips compares this value with a
     * ChipModel id.
     */
    var chipId: Long? = 0L
    var data: ChipModel? = null


    var upperCase = false

    /**
     * With null attrs, upperCase stays false. The TypedArray is recycled right after the one read.
     */
    @SuppressLint("ResourceType")
    private fun readStyledAttributes(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) {
        if (attrs != null) {
            val ta = context.theme.obtainStyledAttributes(attrs, StyleableIds.OAChip, defStyleAttr, defStyleRes)
            upperCase = ta.getBoolean(StyleableIds.OAChip_android_textAllCaps, false)
            ta.recycle()
        }
    }

    /**
     * When upperCase is set, text is converted with the default locale, so "abc" becomes "ABC";
     * null text passes through unchanged.
     */
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(if (upperCase) text?.toString()?.uppercase(Locale.getDefault()) else text, type)
    }

    init {
        readStyledAttributes(context, attrs)
    }
}

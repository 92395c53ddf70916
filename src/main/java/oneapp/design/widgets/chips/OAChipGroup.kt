/*
 * A ChipGroup that keeps its own list of OAChip children next to the view hierarchy and builds
 * chips from ChipModel data. Chips added through addItem get a shared checked-change listener that
 * forwards to an optional ChipCheckListener, either for every change or only for presses.
 * Selection is tracked in two places, the group's check state and each chip's isSelected flag, and
 * the helpers read, set and clear these separately or together. The list queries only look at
 * items, so children should be added and removed through addItem, addChip and removeAllChips.
 */
package oneapp.design.widgets.chips

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import app.chips.ChipModel
import app.resources2.DimenResources
import chips.selection.ChipCheckListener
import chips.selection.ContentChangedCallback
import com.google.android.material.R
import com.google.android.material.chip.ChipGroup
import oneapp.utils.extensions.getContextString
import oneapp.utils.extensions.getDimenPixelSize
import oneapp.utils.extensions.setMargins
import oneapp.utilsnative.extensions.empty

class OAChipGroup(context: Context, attrs: AttributeSet?) : ChipGroup(context, attrs) {

    private var selectionListener: ChipCheckListener? = null
    private var onlyUserInteraction = false
    private val items: MutableList<OAChip> = mutableListOf()

    init {
        applySpacing(context, attrs)
    }

    /**
     * Label order: data.text if present, else badgeCount passed through getContextString, else an
     * empty string.
     */
    private fun resolveText(data: ChipModel) = data.text ?: data.badgeCount?.run { context.getContextString(this) } ?: String.empty()

    /**
     * Skipped in edit mode. When the XML omits the spacing attributes, the defaults are
     * oa_small_margin horizontally and oa_margin_half vertically.
     */
    private fun applySpacing(context: Context, attrs: AttributeSet?) {
        if (!isInEditMode && attrs != null) {
            context.theme.obtainStyledAttributes(attrs, R.styleable.ChipGroup, 0, 0).run {
                chipSpacingHorizontal = getDimensionPixelOffset(R.styleable.ChipGroup_chipSpacingHorizontal, context.getDimenPixelSize(DimenResources.oa_small_margin))
                chipSpacingVertical = getDimensionPixelOffset(R.styleable.ChipGroup_chipSpacingVertical, context.getDimenPixelSize(DimenResources.oa_margin_half))
                recycle()
            }
        }
    }

    /**
     * With onlyUserInteraction true, only a chip whose isPressed is true passes, so programmatic
     * check or clearCheck calls are not reported. With it false, every change is forwarded.
     * Buttons that are not OAChip are ignored.
     */
    private fun onChipChecked(group: OAChipGroup, button: CompoundButton, checked: Boolean) {
        if (button is OAChip && (group.onlyUserInteraction.and(button.isPressed) || !group.onlyUserInteraction)) {
            group.selectionListener?.onChipChecked(button, button.data, checked)
        }
    }

    private val checkedChangeListener = CompoundButton.OnCheckedChangeListener { button, checked ->
        onChipChecked(this, button, checked)
    }

    /**
     * The listener is attached before check is called for removable items, so that initial check
     * reaches selectionListener whenever onlyUserInteraction is false.
     */
    fun addItem(data: ChipModel) {
        createSelectableChip(context, resolveText(data), data).let { chip ->
            chip.setOnCheckedChangeListener(checkedChangeListener)
            items.add(chip)
            addView(chip)

            if (data.isRemovable) {
                chip.isSelected = true
                check(chip.id)
            }
            // Enabled state follows the model's isVisible flag; the view's visibility is not
            // changed.
            chip.isEnabled = data.isVisible
        }
    }

    /**
     * Attaches no checked-change listener, so chips added here never reach selectionListener.
     */
    fun addChip(chip: OAChip) {
        items.add(chip)
        addView(chip)
    }

    /**
     * Returns a copy, so callers cannot alter items through it.
     */
    val allItems: List<OAChip>
        get() {
            return items.toList()
        }

    /**
     * Checked state is the group's check state, separate from isSelected, which selectedItems
     * reads.
     */
    val checkedItems: List<OAChip>
        get() {
            val selected = mutableListOf<OAChip>()
            for (chip in items) {
                if (chip.isChecked) {
                    selected.add(chip)
                }
            }
            return selected
        }

    /**
     * Removes only the views tracked in items; any other children of the group stay.
     */
    fun removeAllChips() {
        for (chip in items) {
            removeView(chip)
        }
        items.clear()
    }

    val selectedItems: List<OAChip>
        get() {
            val selected = mutableListOf<OAChip>()
            for (chip in items) {
                if (chip.isSelected) {
                    selected.add(chip)
                }
            }
            return selected
        }

    /**
     * Resets both selection flags: isSelected on each chip, then the group's check state.
     */
    fun deselectAll() {
        for (chip in items) {
            chip.isSelected = false
        }
        clearCheck()
    }

    fun setChipsElevation(elevation: Float) {
        for (chip in items) {
            chip.elevation = elevation
        }
        // The elevation is truncated for the start margin, so 4.7f gives 4.
        setMargins(elevation.toInt(), 0, 0, 0)
    }

    /**
     * The getter always returns null and the setter discards its value.
     */
    var callbackContentChanged: ContentChangedCallback?
        get() = null
        set(value) {}

    /**
     * Replaces any previous listener and its filtering mode.
     */
    fun setSelectionListener(listener: ChipCheckListener, onlyUserInteraction: Boolean) {
        this.selectionListener = listener
        this.onlyUserInteraction = onlyUserInteraction
    }

    /**
     * An empty list clears everything. Otherwise each model is matched by chipId when it has an
     * id, or else by case-insensitive text, and matches are added without deselecting earlier
     * ones. An unmatched model calls clearCheck, which drops every check made so far, including
     * earlier matches in the same loop, but leaves their isSelected flags true. For example, [A,
     * unknown] ends with A selected but not checked.
     */
    fun setSelectedChips(chips: List<ChipModel>) {
        if (chips.isEmpty()) {
            deselectAll()
        } else {
            for (chip in chips) {
                val selectedChip = if (chip.id != null) {
                    allItems.find { x -> x.chipId == chip.id }
                } else {
                    allItems.find { x -> x.text?.toString()?.lowercase() == chip.text?.lowercase() }
                }

                if (selectedChip != null) {
                    selectedChip.isSelected = true
                    check(selectedChip.id)
                } else {
                    clearCheck()
                }
            }
        }
    }
}

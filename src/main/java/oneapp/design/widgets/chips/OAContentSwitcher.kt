/*
 * A horizontally scrolling chip selector: it inflates a layout holding a scroll view, a chip group
 * and two margin views, then fills the group with chips built by createChip from ChipModel lists.
 * The last model passed to selectItem is kept in selectedItem and re-applied after each rebuild by
 * setData, setChipData and setDataWithDiff. A selection made before the data arrives therefore
 * takes effect once a matching chip exists. Chips are matched to models by chipId, while the group
 * checks them by view id.
 */
package oneapp.design.widgets.chips

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import androidx.annotation.IdRes
import app.resources2.DimenResources
import app.chips.ChipModel
import app.chips.isSameChipList
import com.google.android.material.chip.ChipGroup
import app.res.LayoutIds
import app.res.StyleableIds
import app.res.ViewIds
import oneapp.utils.extensions.getDimensionOrDefault
import oneapp.utils.extensions.getDimenPixelSize
import oneapp.utils.extensions.getContextString
import oneapp.utils.extensions.hide
import oneapp.utils.extensions.show

class OAContentSwitcher : FrameLayout {

    /**
     * Each chip picks this value up in addChip, so changing the field alone affects only chips
     * added afterwards.
     */
    var chipsElevation: Float = 0f
    private var selectedItem: ChipModel? = null
    var canDeselectSelected: Boolean = false

    /**
     * Each getter calls findViewById on every access instead of caching the view.
     */
    val scrollView: HorizontalScrollView get() = findViewById(ViewIds.OA_ContentSwitcher_ScrollView)
    val chipGroup: OAChipGroup? get() = findViewById(ViewIds.OA_ContentSwitcher_ChipGroup)
    val rightMargin: View get() = findViewById(ViewIds.OA_ContentSwitcher_RightMargin)
    val leftMargin: View get() = findViewById(ViewIds.OA_ContentSwitcher_LeftMargin)

    //region Init
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyAttributes(context, attrs)
    }

    private fun checkChip(view: View) {
        (view as? OAChip)?.isChecked = true
    }

    @SuppressLint("ResourceType")
    private fun applyAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0, defStyleRes: Int = 0) {
        // Inflation must come before reading the attributes, because the margin and chip group
        // calls below need the inflated views.
        LayoutInflater.from(context).inflate(LayoutIds.oa_content_switcher, this, true)

        attrs?.let {
            val typedArray = context.theme.obtainStyledAttributes(attrs, StyleableIds.OAContentSwitcher, defStyleAttr, defStyleRes)

            // read deselect behaviour from XML attributes
            canDeselectSelected = typedArray.getBoolean(StyleableIds.OAContentSwitcher_canDeselectSelected, false)

            // apply horizontal margins
            if (typedArray.getBoolean(StyleableIds.OAContentSwitcher_withHorizontalMargins, false)) {
                showHorizontalMargins()
            } else {
                hideHorizontalMargins()
            }

            // If the attribute is absent, the spacing defaults to the small margin dimension.
            typedArray.getDimensionPixelSize(
                StyleableIds.OAContentSwitcher_chipSpacingHorizontal,
                context.getDimenPixelSize(DimenResources.oa_small_margin)
            ).also {
                chipGroup?.setChipSpacingHorizontal(it)
            }

            chipsElevation =
                typedArray.getDimensionOrDefault(StyleableIds.OAContentSwitcher_android_elevation, 0f)

            typedArray.recycle()
        }
    }

    private fun scrollToChip(@IdRes itemId: Int) {
        val chip: View? = chipGroup?.findViewById(itemId)
        // If no chip has that id, the view scrolls back to the start.
        scrollView.scrollTo(
            chip?.x?.toInt() ?: 0,
            0
        )
    }
    //endregion

    fun addItem(item: ChipModel) {
        item.let {
            when {
                // Text takes priority over badgeCount; a model with neither adds no chip.
                it.text != null -> {
                    addChip(createChip(context, it.text!!, it))
                }
                it.badgeCount != null -> {
                    it.badgeCount?.toInt()?.let { number ->
                        addChip(createChip(context, this.context.getContextString(number), it))
                    }
                }
            }
        }
    }

    fun addChip(chip: OAChip) {
        // Restore keeping selection behaviour  after chip click if deselect not possible
        if (!canDeselectSelected) {
            // Clicking a chip that is already checked sets it checked again, so it stays selected;
            // this replaces the chip's previous click listener.
            chip.setOnClickListener { checkChip(it) }
        }

        chip.elevation = chipsElevation
        chipGroup?.addChip(chip)
    }

    fun clearSelection() {
        chipGroup?.clearCheck()
    }

    /**
     * Compare all items with incoming list if it has same items
     */
    fun hasSameItems(list: List<ChipModel>): Boolean {
        // Returns false when the chip group is missing. Chips without data are left out of the
        // comparison.
        val compareList: List<ChipModel>? = chipGroup?.allItems
            ?.mapNotNull { it.data }

        return compareList?.isSameChipList(list) ?: false
    }

    fun hideHorizontalMargins() {
        leftMargin.hide()
        rightMargin.hide()
    }

    fun getCheckedItem(): OAChip? {
        return chipGroup?.checkedItems?.firstOrNull()
    }

    fun reselectSelected() {
        selectItem(selectedItem)
    }

    fun clearChips() {
        chipGroup?.removeAllChips()
    }

    /**
     * Select the item based on ID and remember it as the selected item
     */
    fun selectItem(chip: ChipModel?): Boolean {
        // The model is stored even when no chip matches, so reselectSelected can check it after
        // later data loads. When nothing matches, any current check is cleared and false is
        // returned.
        selectedItem = chip
        val allItems = chipGroup?.allItems
        val chipToCheckOrDeselect = allItems?.firstOrNull { item ->
            item.chipId == chip?.id
        }

        if (chipToCheckOrDeselect != null) {
            // check takes the view id, not the model's chipId.
            chipGroup?.check(chipToCheckOrDeselect.id)
        } else {
            chipGroup?.clearCheck()
            return false
        }

        return true
    }

    fun showHorizontalMargins() {
        leftMargin.show()
        rightMargin.show()
    }

    fun setChipData(list: List<OAChip>?) {
        clearChips()

        list?.forEach { chip ->
            addChip(chip)
        }

        // Restores the remembered selection, because clearing the chips dropped the check state.
        reselectSelected()
    }

    fun setChipGroupElevation(elevation: Float) {
        // Zero or negative values are ignored, so this method cannot lower the elevation to zero.
        if (elevation > 0f) {
            chipsElevation = elevation
            chipGroup?.setChipsElevation(elevation)
        }
    }

    fun setData(list: List<ChipModel>?) {
        clearChips()

        list?.forEach {
            addItem(it)
        }
        reselectSelected()
    }

    fun setDataWithDiff(list: List<ChipModel>?) {
        // A null list is compared as an empty list. When the items match, the existing chips and
        // their check state are kept.
        if (hasSameItems(list ?: emptyList())) return

        clearChips()

        list?.forEach {
            addItem(it)
        }
        reselectSelected()
    }

    /**
     * Unlike selectItem, this does not update selectedItem, so the next rebuild re-applies the
     * remembered item instead of this one.
     */
    fun setSelectedChip(id: Long) {
        val chip = chipGroup?.allItems
            ?.firstOrNull { item -> item.chipId == id }

        if (chip != null) {
            chipGroup?.check(chip.id)
            scrollToChip(chip.id)
        } else {
            chipGroup?.clearCheck()
        }
    }

    /**
     * Models with an id are matched by chipId and the rest by chip text. Any model without a match
     * clears every check, including checks made earlier in this loop.
     */
    fun setSelectedChips(chips: List<ChipModel?>) {
        chips.forEach {
            val allItems = chipGroup?.allItems
            val chipToCheckOrDeselect = if (it?.id != null) {
                allItems?.firstOrNull { item -> item.chipId == it.id }
            } else {
                allItems?.firstOrNull { item -> item.text == it?.text }
            }

            if (chipToCheckOrDeselect != null) {
                chipGroup?.check(chipToCheckOrDeselect.id)
            } else {
                chipGroup?.clearCheck()
            }
        }
    }

    fun setSelectedListener(listener: ChipGroup.OnCheckedStateChangeListener) {
        chipGroup?.setOnCheckedStateChangeListener(listener)
    }
}

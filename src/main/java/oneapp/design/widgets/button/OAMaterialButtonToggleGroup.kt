/*
 * Builds one checkable MaterialButton per SegmentedButtonModel and keeps a set of the selected
 * models in step with the buttons' checked state. setButtons clears the views and the selection,
 * then rebuilds the buttons with the checked listener detached, so preselected buttons reach the
 * selection only through syncCheckedState. The listener is reattached afterwards, and it is also
 * added and removed as the view attaches to and detaches from the window. Each later check change
 * is matched back to its model by view id and updates selectedButtons. Every registered callback
 * then receives a copy of the selection.
 */
package oneapp.design.widgets.button

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.res.AttrIds
import app.resources2.DimenResources
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import oneapp.utils.extensions.getDimenPixelSize
import oneapp.utils.extensions.getMessagePair
import ui.segmentedbutton.SegmentedButtonModel

/**
 * An extended [MaterialButtonToggleGroup]
 */
class OAMaterialButtonToggleGroup(
    context: Context,
    attrs: AttributeSet?,
) : MaterialButtonToggleGroup(context, attrs) {

    /**
     * When true, a newly checked button replaces the whole of selectedButtons; this flag does not
     * uncheck the other MaterialButtons.
     */
    var internalSingleSelected = false

    /**
     * Model and view pairs in creation order, searched by view id in onButtonChecked; empty until
     * setButtons runs.
     */
    private var buttonPairs: List<Pair<SegmentedButtonModel, MaterialButton>> = emptyList()

    /**
     * OASegmentedButtons reads this to decide whether its error shows; as a set it holds each
     * model at most once.
     */
    internal var selectedButtons: MutableSet<SegmentedButtonModel> = mutableSetOf()
    private val listeners: MutableSet<OASegmentedButtons.SegmentedButtonsCallback> = mutableSetOf()

    private val checkedListener =
        OnButtonCheckedListener { group, checkedId, isChecked ->
            onButtonChecked(group, checkedId, isChecked)
        }

    init {
        isBaselineAligned = false
    }

    /**
     * False before setButtons and after setButtons with an empty list.
     */
    val areButtonsSet: Boolean
        get() = buttonPairs.isNotEmpty()

    fun addSelectionListener(listener: OASegmentedButtons.SegmentedButtonsCallback) {
        listeners.add(listener)
    }

    fun removeSelectionListener(listener: OASegmentedButtons.SegmentedButtonsCallback) {
        listeners.remove(listener)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        addOnButtonCheckedListener(checkedListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeOnButtonCheckedListener(checkedListener)
    }

    fun setButtons(buttons: List<SegmentedButtonModel>) {
        removeAllViews()
        selectedButtons.clear()
        // Detached during the rebuild so setting preselected buttons checked is not reported to
        // callbacks as a user change.
        removeOnButtonCheckedListener(checkedListener)
        populateButtons(buttons)
        addOnButtonCheckedListener(checkedListener)
    }

    private fun populateButtons(buttons: List<SegmentedButtonModel>) {
        val pairs = mutableListOf<Pair<SegmentedButtonModel, MaterialButton>>()
        buttons.forEach { btn ->
            val materialButton = createButton(btn)
            pairs.add(Pair(btn, materialButton))
            // Records preselected models before the button joins the group.
            syncCheckedState(btn, materialButton)
            addView(materialButton)
        }
        buttonPairs = pairs
    }

    private fun syncCheckedState(
        buttonModel: SegmentedButtonModel,
        materialButton: MaterialButton,
    ) {
        if (buttonModel.isPreselected) {
            materialButton.isChecked = true
            selectedButtons.add(buttonModel)
        }
    }

    private fun createButton(buttonModel: SegmentedButtonModel): MaterialButton {
        val buttonContent = context.getMessagePair(buttonModel.contentResId, buttonModel.contentString)
        return MaterialButton(
            context,
            null,
            AttrIds.segmentedButtonsStyle
        ).apply {
            text = buttonContent.first
            // Width MATCH_PARENT with weight 1 makes the buttons share the group's width equally;
            // height comes from DimenResources.dimen_32.
            layoutParams =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    context.getDimenPixelSize(DimenResources.dimen_32),
                    1.0f
                )
            isCheckable = true
        }
    }

    private fun onButtonChecked(
        group: MaterialButtonToggleGroup,
        checkedId: Int,
        isChecked: Boolean
    ) {
        // A checkedId that matches no button built by setButtons gives null, and the change is
        // ignored.
        val clickedButton =
            buttonPairs
                .find {
                    it.second.id == checkedId
                }?.first
        clickedButton?.let {
            if (isChecked) {
                if (internalSingleSelected) {
                    selectedButtons.clear()
                }
                selectedButtons.add(it)
            } else {
                selectedButtons.remove(it)
            }
            // Each callback gets a fresh list copy. Example in single mode: check A gives [A];
            // check B clears and gives [B]; a later uncheck of A removes nothing and reports [B]
            // again.
            listeners.forEach { listener ->
                listener.onSelectionChanged(selectedButtons.toList())
            }
        }
    }
}

/*
 * Holds the observable state that a bound bottom-sheet top bar reads: visibility, title, drawable
 * ids for the two icons, draggability and sheet state. It also provides the default methods that
 * write this state. Icon ids use 0 for no icon. Click actions are nullable lambdas that the invoke
 * methods call only when set. The two setup methods overwrite every field they touch.
 */
package app.bottomsheet.controller

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import app.res.DrawableIds
import oneapp.design.widgets.bottomsheets.AnchorBottomSheetBehavior.BottomSheetCallback
import oneapp.design.widgets.bottomsheets.BottomSheetState
import oneapp.utils.bases.binding.ObservableFieldNullSafeKt
import oneapp.utilsnative.extensions.orZero

interface BottomSheetController {
    val bottomSheetState: ObservableFieldNullSafeKt<BottomSheetState?>
    val topBarVisible: ObservableBoolean
    val title: ObservableField<String>
    val leftIcon: ObservableInt
    val rightIcon: ObservableInt
    var leftIconClickAction: (() -> Unit)?
    var rightIconAction: (() -> Unit)?
    val bottomSheetCallback: BottomSheetCallback
    val dataListener: BottomSheetDataListener
    val draggableState: ObservableBoolean
    val topBarHeight: ObservableInt

    fun setLeftIconAction(action: () -> Unit) {
        leftIconClickAction = action
    }
    fun setRightIconClickAction(action: () -> Unit) {
        rightIconAction = action
    }

    fun setTitle(title: String) {
        this.title.set(title)
    }

    fun hasLeftIcon(): Boolean {
        // 0 stands for no icon, and the setup methods store 0 through orZero when given a null id.
        return leftIcon.get() != 0
    }

    fun hasRightIcon(): Boolean {
        return rightIcon.get() != 0
    }

    fun invokeLeftIconClick() {
        // Does nothing when no action is set, so a tap on an icon without a handler is ignored.
        leftIconClickAction?.invoke()
    }

    fun invokeRightIconClick() {
        rightIconAction?.invoke()
    }

    fun clearLeftIconAction() {
        leftIconClickAction = null
    }

    fun clearRightIconClickAction() {
        rightIconAction = null
    }

    /**
     * Show the top bar with an optional left icon and an optional right icon
     */
    fun setBottomSheetTopBarEnabled(title: String,
                                    draggable: Boolean,
                                    leftIcon: Int? = null,
                                    rightIcon: Int? = null,
                                    leftIconClickAction: (() -> Unit)? = null,
                                    rightIconClickAction: (() -> Unit)? = null) {
        topBarVisible.set(true)
        this.leftIcon.set(leftIcon.orZero())
        this.rightIcon.set(rightIcon.orZero())
        draggableState.set(draggable)

        setTitle(title)
        // The handler is cleared when none is passed, so an action from an earlier setup cannot
        // fire under the new icons.
        if (leftIconClickAction != null) {
            setLeftIconAction(leftIconClickAction)
        } else {
            clearLeftIconAction()
        }
        if (rightIconClickAction != null) {
            setRightIconClickAction(rightIconClickAction)
        } else {
            clearRightIconClickAction()
        }
    }

    fun setBottomSheetTopBarWithCloseIcon(title: String, closeIconClickAction: (() -> Unit)? = null, rightIcon: Int? = null, rightIconClickAction: (() -> Unit)? = null) {
        topBarVisible.set(true)
        leftIcon.set(DrawableIds.oa_ic_close)
        this.rightIcon.set(rightIcon.orZero())
        // This variant always makes the sheet draggable, unlike setBottomSheetTopBarEnabled, which
        // takes draggability as an argument.
        draggableState.set(true)
        setTitle(title)
        // Wraps the caller's action: it runs first if given, then the sheet is set to HIDDEN, so
        // the close icon hides the sheet even when closeIconClickAction is null.
        setLeftIconAction {
            closeIconClickAction?.invoke()
            bottomSheetState.set(BottomSheetState.HIDDEN)
        }
        if (rightIconClickAction != null) {
            setRightIconClickAction(rightIconClickAction)
        } else {
            clearRightIconClickAction()
        }
    }
}

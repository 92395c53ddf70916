/*
 * Describes one bottom-sheet dialog as immutable data: an optional id, the body content as one of
 * two DialogInformation shapes, an optional checkbox, an optional dismiss callback, and a list of
 * buttons with their layout orientation and a full-screen flag. Each button is tagged START or
 * END, and startButton and endButton pick the first button with each tag from the list. Both
 * callback interfaces receive the checkbox value, so the handler can read the checkbox state when
 * it is called.
 */
package oneapp.design.widgets.dialogs.bottomsheet

import android.widget.LinearLayout
import java.util.UUID
import oneapp.design.widgets.button.OAButtonContainer

data class DefaultDialogConfig(
    val dialogId: UUID?,
    val information: DialogInformation,
    val checkboxInformation: CheckBoxInformation? = null,
    val dismissDialogAction: DismissDialogAction? = null,
    val buttons: List<ButtonInformation> = listOf(),
    val buttonOrientation: Int = LinearLayout.VERTICAL,
    val fullScreen: Boolean = false
) {
    /**
     * Tags a button's slot in the dialog. This is separate from OAButtonContainer.ButtonType,
     * which displayButtonType holds and which stays null unless it is set.
     */
    enum class ButtonType {
        START,
        END
    }

    /**
     * Text comes from labelResId or label, and both are nullable. Because this is a data class,
     * equality also compares callback, so two otherwise equal buttons with different lambdas are
     * not equal.
     */
    data class ButtonInformation(
        val buttonType: ButtonType,
        val displayButtonType: OAButtonContainer.ButtonType? = null,
        val labelResId: Int?,
        val label: String?,
        val callback: ButtonClickListener?,
        val preventClose: Boolean = false,
        val isDestructive: Boolean = false,
    ) {
        /**
         * Only the type and label fields are printed; callback, displayButtonType, preventClose and
         * isDestructive are left out of the string.
         */
        override fun toString(): String {
            return "ButtonInformation(buttonType=$buttonType, labelResId=$labelResId, label=$label)"
        }
    }

    /**
     * Declared as a fun interface so that a Kotlin lambda can be passed wherever a listener is
     * expected.
     */
    fun interface ButtonClickListener {
        fun onClick(checkboxValue: Boolean, buttonType: ButtonType)
    }

    data class CheckBoxInformation(
        val labelResId: Int?,
        val label: String?,
        val isChecked: Boolean,
    )

    /**
     * Has the same shape as ButtonClickListener, except that buttonType is nullable here.
     */
    fun interface DismissDialogAction {
        fun onDismiss(checkboxValue: Boolean, buttonType: ButtonType?)
    }

    sealed class DialogInformation(
        private val defaultCancelable: Boolean = false
    ) {
        /**
         * Each subclass supplies this through its own constructor parameter, and both parameters
         * default to false.
         */
        abstract val cancelable: Boolean

        /**
         * Title and message each come as a resource id and a string, both nullable, and the header
         * pair defaults to null. messageWithHtml has no default, so every caller must pass it.
         */
        data class BasicInformation(
            val titleResId: Int?,
            val title: String?,
            val headerResId: Int? = null,
            val header: String? = null,
            val messageResId: Int?,
            val message: String?,
            override val cancelable: Boolean = false,
            val messageWithHtml: Boolean,
        ) : DialogInformation()

        data class DetailedInformation(
            val titleResId: Int? = null,
            val title: String? = null,
            val subtitleResId: Int? = null,
            val subtitle: String? = null,

            val disablingHeaderResId: Int? = null,
            val disablingHeader: String? = null,

            val disabling1ResId: Int? = null,
            val disabling1: String? = null,

            val disabling2ResId: Int? = null,
            val disabling2: String? = null,

            val noteHeaderResId: Int? = null,
            val noteHeader: String? = null,

            val note1ResId: Int? = null,
            val note1: String? = null,

            val note2ResId: Int? = null,
            val note2: String? = null,

            val disableQuestionResId: Int? = null,
            val disableQuestion: String? = null,

            override val cancelable: Boolean = false
        ): DialogInformation() {
            /**
             * Prints all nineteen constructor properties in declaration order, ending with
             * cancelable.
             */
            override fun toString(): String {
                return "TessInformation(titleResId=$titleResId, title=$title, disableQuestionResId=$subtitleResId" +
                    ", disableQuestion=$subtitle, disableQuestionResId=$disablingHeaderResId, disableQuestion=$disablingHeader" +
                    ", disableQuestionResId=$disabling1ResId, disableQuestion=$disabling1, disableQuestionResId=$disabling2ResId" +
                    ", disableQuestion=$disabling2, disableQuestionResId=$noteHeaderResId, disableQuestion=$noteHeader" +
                    ", disableQuestionResId=$note1ResId, disableQuestion=$note1, disableQuestionResId=$note2ResId" +
                    ", disableQuestion=$note2, disableQuestionResId=$disableQuestionResId, disableQuestion=$disableQuestion" +
                    ", cancelable=$cancelable)"
            }
        }
    }

    /**
     * This property returns the first recognized NEGATIVE button.
     */
    val endButton: ButtonInformation?
        get() = buttons.firstOrNull {
            // Returns null when the list is empty or holds no END entry. When there are several
            // END entries, only the first one is returned.
            it.buttonType == ButtonType.END
        }

    /**
     * This property returns the first recognized POSITIVE button.
     */
    val startButton
        get() = buttons.firstOrNull {
            // Follows the same rule as endButton, but for START entries.
            it.buttonType == ButtonType.START
        }

    override fun toString(): String {
        // Prints only the id, the information and the two first-of-type buttons. The checkbox, the
        // dismiss action, the orientation, fullScreen and any further buttons are left out.
        return "DefaultDialogConfig(dialogId=$dialogId, information=$information, positiveButton=$startButton, negativeButton=$endButton)"
    }
}

package oneapp.design.widgets.input

import android.content.Context
import android.content.res.TypedArray
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.binding2.ContentSwitcherBindings
import app.binding2.ImageViewBindings
import app.chips.ChipModel
import app.chips.IconChipModel
import app.resources2.ColorResources
import com.google.android.material.chip.ChipGroup
import java.util.concurrent.atomic.AtomicBoolean
import listeners.ButtonClickListener
import oneapp.design.widgets.button.OAImageButton
import oneapp.design.widgets.button.base.OABaseButton
import oneapp.design.widgets.card.OACardView
import oneapp.design.widgets.chips.OAChip
import oneapp.design.widgets.chips.OAContentSwitcher
import oneapp.design.widgets.image.OAImageView
import oneapp.design.widgets.progress.OASmallSpinner
import oneapp.design.widgets.text.OATextView
import oneapp.utils.extensions.getColorOrDefault
import oneapp.utils.extensions.getContextString
import oneapp.utils.extensions.getDimensionOrDefault
import oneapp.utils.extensions.getStringOrNull
import oneapp.utils.extensions.hideKeyboardForView
import oneapp.utils.extensions.showKeyboard
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.isNotBlank
import app.res.LayoutIds
import app.res.StyleableIds
import app.res.ViewIds

/**
 * Search bar made of an editable field and a read-only text mirror, an optional category chip or
 * mini icon chip, a category switcher, an action button and a loading spinner.
 */
class OASearchField(context: Context, attrs: AttributeSet?) : OABaseButton(context, attrs) {

    interface SearchFieldCallback {
        fun onQueryTextChanged(newText: String)
        fun onSubmit(query: String)
    }

    interface CategoryListener {
        fun onCategoryChanged(category: ChipModel?)
    }

    private var callback: SearchFieldCallback? = null
    private var categoryCallback: CategoryListener? = null
    private var textWatcher: TextWatcher? = null
    /**
     * Created once in init and reused by every setCategories call, so the switcher always gets the
     * same listener instance.
     */
    private val categoryListener: ChipGroup.OnCheckedStateChangeListener

    /**
     * When true, a clear click removes the applied category even while text is present. Off by
     * default.
     */
    private val instantClosure = AtomicBoolean(false)
    private val categoryCleanable = AtomicBoolean(true) // allow cleanability by default

    /**
     * Returns the [EditText], provides access to the text properties
     * (like the text color, for example), but not in charge of managing the
     * text content, for that purpose please use [setText]
     */
    // Views
    private val editText: OAEditText get() = findViewById(ViewIds.OA_Search_Field_EditText)
    /**
     * Every view getter calls findViewById on each access, so they resolve only after the layout
     * is inflated.
     */
    private val queryText: OATextView get() = findViewById(ViewIds.OA_Search_Field_QueryText)
    private val clearButton: OAImageButton get() = findViewById(ViewIds.OA_Search_Field_Clear_Button)
    private val loadingSpinner: OASmallSpinner get() = findViewById(ViewIds.OA_Search_Field_Loading_Spinner)
    private val categorySwitcher: OAContentSwitcher get() = findViewById(ViewIds.OA_Search_Field_Categories_Switcher)

    //Category Chip
    private val categoryChip: View get() = findViewById(ViewIds.OA_Search_Field_Category_Chip)
    private val categoryImage: OAImageView get() = findViewById(ViewIds.OA_Search_Field_Category_Image)
    private val categoryName: OATextView get() = findViewById(ViewIds.OA_Search_Field_Category_Text)
    private val searchIcon: OAImageView get() = findViewById(ViewIds.OA_Search_Field_Icon_ImageView)
    private val miniChip: OAImageView get() = findViewById(ViewIds.OA_Search_Field_Mini_Chip_ImageView)

    // CTA
    private val actionIconDot: OAImageView get() = findViewById(ViewIds.OA_Search_Field_Action_CTA_Dot)
    private val actionCTACard: OACardView get() = findViewById(ViewIds.OA_Search_Field_Action_CTA_Card_View)
    private val actionCTAButton: OAImageButton get() = findViewById(ViewIds.OA_Search_Field_Action_CTA_Button)

    private val cardView: OACardView get() = findViewById(ViewIds.OA_Search_Field_Card_View)
    private val focusItem: View get() = findViewById(ViewIds.OA_Search_Field_Focus_View)

    init {
        categoryListener = ChipGroup.OnCheckedStateChangeListener { group, checkedIds ->
            onCategoryChecked(
                group = group,
                checkedIds = checkedIds
            )
        }
    }

    /**
     *  Displays a text in the view [editText] with the desired [resId]
     */
    fun setText(@StringRes resId: Int) {
        // Both the editable field and the read-only mirror get the same text, because setEditable
        // shows only one of them.
        context.getContextString(resId).also { text ->
            editText.setText(text)
            queryText.text = text
            setClearVisibility(text)
        }
    }

    /**
     *  Displays a text in the view [editText] with the desired [text]
     */
    fun setText(text: String?) {
        // Once the text watcher is attached, this also reaches callback.onQueryTextChanged. Typing
        // never updates queryText; only these setters do.
        editText.setText(text)
        queryText.text = text
        setClearVisibility(text)
    }

    /**
     * Returns false even for a search, so the action is not consumed and the default editor
     * handling still runs.
     */
    private fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        return when (actionId) {
            IME_ACTION_SEARCH -> {
                // The query is sent as typed: it is not trimmed and may be empty.
                val query = editText.text.toString()
                notifyQuerySubmitted(query)
                context.hideKeyboardForView(editText)
                // Moves focus off editText so the field no longer holds the cursor after submit.
                focusItem.requestFocus()
                false
            }

            else -> false
        }
    }

    private fun onQueryChanged(newText: String) {
        setClearVisibility(newText)
        callback?.onQueryTextChanged(newText = newText)
    }

    private fun onClearClicked(v: View) {
        // A click on an empty field clears the category. With instantClosure, one click clears
        // both. Otherwise the first click clears only the text. The listener gets null even if no
        // category was applied.
        if (editText.editableText.isEmpty() || instantClosure.get()) {
            applyCategory(null)
            categoryCallback?.onCategoryChanged(null)
        }
        // Clearing goes through the text watcher, which runs setClearVisibility again with the
        // empty text.
        editText.editableText.clear()
    }

    private fun onCategoryChecked(group: ChipGroup, checkedIds: MutableList<Int>) {
        // Only the first checked id is used. An empty list means deselection: the chip views are
        // left as they are, the switcher is shown again and the listener gets null.
        val categorySelected = checkedIds.firstOrNull()?.let { group.findViewById<OAChip>(it) }
        if (categorySelected != null) {
            applyCategory(categorySelected.data)
        }
        categorySwitcher.isVisible = categorySelected == null
        categoryCallback?.onCategoryChanged(categorySelected?.data)
    }

    /**
     *  Displays the desired category view
     */
    fun applyCategory(category: ChipModel?, isMiniChip: Boolean = false) {
        // The full chip is hidden first, so only the non-mini path below shows it again.
        categoryChip.isVisible = false
        category?.let {
            // A mini chip needs an IconChipModel; any other model falls through to the full chip.
            // An icon model without iconRes shows nothing but still hides the search icon.
            if (isMiniChip && category is IconChipModel) {
                category.getIconRes()?.let { iconRes ->
                    with(miniChip){
                        with(ImageViewBindings) { bindSrcCompat(iconRes) }
                        isVisible = true
                    }
                }
            } else {
                miniChip.isVisible = false
                with(category) {
                    if (this is IconChipModel) {
                        getIconRes()?.let { iconRes ->
                            with(ImageViewBindings) {
                                categoryImage.bindSrcCompat(iconRes)
                            }
                        }
                    }

                    categoryName.text = resolveChipText(this)
                    categoryChip.isVisible = true
                }
            }

            // setClearVisibility must run after the chip visibility is set, since it reads
            // categoryChip.isVisible.
            searchIcon.isVisible = false
            setClearVisibility(editText.editableText.toString())
            categorySwitcher.isVisible = false
        } ?: run {
            // Clearing the category chip
            searchIcon.isVisible = true
            setClearVisibility(editText.editableText.toString())
            miniChip.isVisible = false
            with(categorySwitcher){
                // When cleared in mini-chip mode, the switcher stays hidden.
                isVisible = !isMiniChip
                clearSelection()
            }
        }
    }

    private fun notifyQuerySubmitted(query: String) {
        callback?.onSubmit(query)
    }

    /**
     * Falls back in order: text, then badgeCount converted with toInt() and passed as a string
     * resource id, then an empty string.
     */
    private fun resolveChipText(chip: ChipModel): String = chip.text ?: chip.badgeCount?.let {
        context.getContextString(
            it.toInt()
        )
    } ?: String.empty

    /**
     * Null or empty text counts as no text. Only the full category chip counts here, not the mini
     * chip, and the button never shows while the spinner is visible.
     */
    private fun setClearVisibility(newText: String?) {
        clearButton.isVisible = (newText?.isNotEmpty() == true ||
                (categoryChip.isVisible && categoryCleanable.get())) &&
                !loadingSpinner.isVisible
    }

    override fun applyTypedArray(attrs: TypedArray) {
        cardView.setCardBackgroundColor(
            attrs.getColorOrDefault(
                index = StyleableIds.OASearchField_cardBackgroundColor,
                defValue = ContextCompat.getColor(
                    context,
                    ColorResources.OA_blackUltralow
                )
            )
        )
        // Reads the same cardBackgroundColor attribute as the main card, so both cards always
        // share one color.
        actionCTACard.setCardBackgroundColor(
            attrs.getColorOrDefault(
                index = StyleableIds.OASearchField_cardBackgroundColor,
                defValue = ContextCompat.getColor(
                    context,
                    ColorResources.OA_blackUltralow
                )
            )
        )
        val hint = attrs.getStringOrNull(
            context = context,
            index = StyleableIds.OASearchField_android_hint
        )
        editText.hint = hint
        queryText.hint = hint
        val text = attrs.getStringOrNull(
            context = context,
            index = StyleableIds.OASearchField_android_text
        )
        // Unlike setText, the clear button visibility is not recomputed here.
        editText.setText(text)
        queryText.text = text
        val dimension = attrs.getDimensionOrDefault(
            index = StyleableIds.OASearchField_android_elevation,
            defValue = 0f
        )
        cardView.elevation = dimension
        actionCTACard.elevation = dimension
        categorySwitcher.setChipGroupElevation(dimension)
        // Padding on every side equals the elevation, truncated by toInt; for example 2.75 becomes
        // 2.
        setPaddingRelative(dimension.toInt(), dimension.toInt(), dimension.toInt(), dimension.toInt())
    }

    override fun onViewInflated() {
        clearButton.setOnClickListener(::onClearClicked)
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val query = s.toString()
                onQueryChanged(query)
            }

            override fun afterTextChanged(s: Editable?) {
            }
        }
        editText.addTextChangedListener(textWatcher)
        // The instance is kept so onDetachedFromWindow can remove exactly this watcher.
        this.textWatcher = textWatcher
        editText.setOnEditorActionListener(::onEditorAction)
    }

    override fun getLayoutId(): Int = LayoutIds.oa_search_field

    override fun getStyleableId(): IntArray = StyleableIds.OASearchField

    /**
     * Opens up the keyboard within the same UI context
     * @param show flag to display the text input mechanism
     */
    fun showKeyboard(show: Boolean) {
        // Passing false does nothing; it does not hide the keyboard.
        if (show) {
            context.showKeyboard(editText)
            editText.requestFocus()
        }
    }

    /**
     * Closes up the keyboard within the same UI context
     * @param hide flag to hide the text input mechanism
     */
    fun hideKeyboard(hide: Boolean) {
        if (hide) {
            context.hideKeyboardForView(editText)
            focusItem.requestFocus()
        }
    }

    /**
     * Nothing in this class adds the watcher or the editor listener again on reattach. The
     * category callback, the clear click listener and the category listener stay in place.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // here we enforce the removal
        textWatcher?.let(editText::removeTextChangedListener)
        editText.setOnEditorActionListener(null)
        textWatcher = null
        callback = null
    }

    /**
     * Clears the text field and closes up the keyboard
     * @param clear flag to clear the text field
     */
    fun clearText(clear: Boolean) {
        // Passing false does nothing. The category is kept, and the watcher reports the empty text
        // to the callback.
        if (clear) {
            editText.setText(String.empty)
            queryText.text = String.empty
            hideKeyboard(hide = true)
        }
    }

    /**
     * Displays a "dot" next to the [ImageButton] defined in the action field
     * @param show flag to display the dot
     */
    fun setActionIconDot(show: Boolean) {
        actionIconDot.isVisible = show
    }

    /**
     * Displays a custom drawable in the [ImageButton] defined in the action field
     * @param drawableId to set
     */
    fun setActionIconCTA(@DrawableRes drawableId: Int) {
        actionCTAButton.setImageResource(drawableId)
    }

    /**
     * Toggles the visibility of the search action button
     * @param isVisible will style accordingly
     */
    fun setIsActionIconCTAVisible(isVisible: Boolean) {
        actionCTACard.isVisible = isVisible
    }

    /**
     * Defines what action should be executed when clicking on the "search"/"action" button
     *
     * @param action the reference to the callback which defines the action
     */
    fun setOnActionCTAClickListener(action: View.OnClickListener?) {
        // A null action leaves any previous click listener in place.
        action?.let {
            actionCTAButton.setOnClickListener(
                ButtonClickListener(
                    it
                )
            )
        }
    }

    /**
     * Attaches the [View.OnFocusChangeListener] to the text content
     * @param focusChange listener to the [EditText]
     */
    override fun setOnFocusChangeListener(focusChange: View.OnFocusChangeListener?) {
        // Routes focus events to the inner editText, so focus changes of this container itself are
        // not reported.
        editText.onFocusChangeListener = focusChange
    }

    /**
     * Sets the default hint value to the [EditText]
     * @param hint resource containing the displayable hint
     */
    fun setHint(@StringRes hint: Int) {
        val text = context.getContextString(hint)
        editText.hint = text
        queryText.hint = text
    }

    /**
     * Sets the [OASearchField] as togglable editable field
     * @param isEditable flag that will show the inner text field
     */
    fun setEditable(isEditable: Boolean) {
        // The two views are exclusive: exactly one of them is visible.
        editText.isVisible = isEditable
        queryText.isVisible = !isEditable
    }

    /**
     * Sets the callback for the class, to receive interaction events
     * @param callback the interactions receiver
     */
    fun setCallback(callback: SearchFieldCallback?) {
        this.callback = callback
    }

    /**
     * Sets the callback for the class, to receive interaction events related to the categories
     * @param callback the interactions receiver
     */
    fun setCategoryCallback(callback: CategoryListener?) {
        this.categoryCallback = callback
    }

    /**
     *  Sets if the category can be cleaned up after applying it
     *  @param cleanable to decide then if the close/dismiss button of the text field should be visible even after applying a category.
     */
    fun setCleanabilityOfCategory(cleanable: Boolean) {
        // Does not refresh the clear button; it takes effect at the next visibility update.
        categoryCleanable.set(cleanable)
    }

    /**
     * Sets if the clear button also removes the applied category while text is present
     *
     * @param instantClosure flag that indicates if a category has to be cleaned up right away.
     */
    fun setInstantClosure(instantClosure: Boolean) {
        // Read only when the clear button is clicked.
        this.instantClosure.set(instantClosure)
    }

    /**
     * Draws the [ChipModel] category list into the UI
     * @param categories the desired categories to render
     */
    fun setCategories(categories: List<ChipModel>?) {
        // Binding the list of categories
        with(ContentSwitcherBindings) { categorySwitcher.bindModelData(categories) }
        // Setting the visibility to true if there is no category selected
        categorySwitcher.isVisible = !categoryChip.isVisible
        // In case we want to listen for a selection of a certain category
        categorySwitcher.setSelectedListener(categoryListener)
    }

    fun setLoading(isLoading: Boolean?) {
        val loading = isLoading == true // null counts as false
        if (loading) {
            loadingSpinner.isVisible = true
            // While loading, the clear button is always hidden.
            clearButton.isVisible = false
        } else {
            loadingSpinner.isVisible = false
            // Unlike setClearVisibility, this treats whitespace-only text as empty.
            clearButton.isVisible = (categoryChip.isVisible && categoryCleanable.get()) ||
                    editText.text.isNotBlank()
        }
    }
}

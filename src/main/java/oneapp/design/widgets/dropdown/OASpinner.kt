/*
 * Shows a list of titled values in an Android Spinner hosted inside a button layout, and reports
 * the picked value through a callback. setData drives everything in order: it stores the items,
 * builds a LabelAdapter over their titles plus an optional hint, makes the initial selection, then
 * installs the listener. The listenerEnabled flag is shared between code-driven selection and the
 * listener, so selections made in code do not reach the callback while later user picks do.
 * Subclasses change the collapsed layout and the label lookup through two open methods.
 */
package oneapp.design.widgets.dropdown

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.annotation.LayoutRes
import app.res.LayoutIds
import app.res.ViewIds
import oneapp.design.widgets.button.base.OABaseButton
import oneapp.design.widgets.text.OATextView

open class OASpinner<T>(
    context: Context,
    attrs: AttributeSet?
) : OABaseButton(context, attrs) {

    /**
     * This layout is inflated by the adapter for the collapsed, selected view, while dropdown rows
     * always use oa_spinner_dropdown_text.
     */
    @LayoutRes
    protected open fun getCollapsedLayout(): Int = LayoutIds.oa_spinner_ui

    /**
     * Applied to the label view each time the adapter binds the collapsed view; null keeps the
     * text view's own setting.
     */
    var labelMaxLines: Int? = null
    var labelEllipsize: TextUtils.TruncateAt? = null

    private val spinner: Spinner get() = findViewById(ViewIds.spinner)

    private var items: List<SpinnerItem<T>> = emptyList()

    /**
     * When false, the next onItemSelected call is swallowed, and that call then sets it back to
     * true.
     */
    private var listenerEnabled: Boolean = false

    override fun getLayoutId(): Int = LayoutIds.oa_spinner
    override fun getStyleableId(): IntArray = IntArray(0)

    fun setData(data: SpinnerData<T>?) {
        data ?: return
        when (val initial = data.spinnerInitial) {
            is SpinnerInitial.Hint -> {
                setItems(data.items, initial.value, data.label)
                // The hint is appended after the items, so this selects it
                selectPosition(items.size, false)
            }

            is SpinnerInitial.InitialItem -> {
                setItems(data.items, hint = null, data.label)
                setInitialItem(initial.item)
            }

            null -> {
                setItems(data.items, hint = null, data.label)
            }
        }

        // The listener is installed only when a callback is given; with none, any earlier listener
        // stays on the spinner.
        data.onSelectItemChange?.let { onItemSelected -> setOnItemSelectedListener(onItemSelected) }
    }

    fun selectPosition(position: Int, notifyListener: Boolean) {
        spinner.setSelection(position)
        // The next onItemSelected call reads this flag to decide whether to forward the selection.
        listenerEnabled = notifyListener
    }

    private fun setItems(items: List<SpinnerItem<T>>?, hint: String?, label: String?) {
        items ?: return
        this.items = items
        spinner.adapter = createAdapter(
            ArrayList(items.map { it.title }),
            hint, label
        )
        // The new adapter's default selection is not a user pick
        listenerEnabled = false
    }

    private fun setInitialItem(initialItem: T) {
        // Items are matched by equals and the first hit wins; with no match, the adapter's default
        // selection stays and the flag remains false.
        val index = items.indexOfFirst { it.item == initialItem }
        if (index >= 0) {
            selectPosition(position = index, false)
        }
    }

    private fun setOnItemSelectedListener(onItemSelected: (T) -> Unit) {
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
                if (listenerEnabled) {
                    callback(items[i].item)
                }
                listenerEnabled = true
            }

            override fun onNothingSelected(adapterView: AdapterView<*>?) {
                // Not required
            }

            private fun callback(value: T) = onItemSelected(value)
        }
    }

    /**
     * This mutates the passed list by putting the hint last: three titles plus a hint give four
     * entries, with the hint at index 3.
     */
    private fun createAdapter(items: ArrayList<String>, hint: String?, label: String?): ArrayAdapter<String> {
        if (hint != null) {
            items.add(hint)
        }
        return LabelAdapter(
            items,
            label,
            this,
            hint,
            context,
            getCollapsedLayout(),
            ViewIds.value
        ).apply { setDropDownViewResource(LayoutIds.oa_spinner_dropdown_text) }
    }

    protected open fun findLabelView(view: View): OATextView? = view.findViewById(ViewIds.label)

    class LabelAdapter(
        items: ArrayList<String>,
        private val label: String?,
        private val spinner: OASpinner<*>,
        private val hint: String?,
        context: Context,
        layout: Int,
        textViewId: Int
    ) : ArrayAdapter<String>(context, layout, textViewId, items) {

        // The trailing hint entry is not offered in the dropdown
        override fun getCount(): Int {
            // In that example the dropdown shows three rows, yet position 3 still renders the hint
            // in the collapsed view, since getView reads the full list.
            val hintCount = if (hint != null) 1 else 0
            return super.getCount() - hintCount
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val view = super.getView(position, convertView, parent)

            label?.let {
                spinner.findLabelView(view)?.apply {
                    text = label
                    spinner.labelMaxLines?.let { maxLines = it }
                    spinner.labelEllipsize?.let { ellipsize = it }
                }
            }
            return view
        }
    }
}

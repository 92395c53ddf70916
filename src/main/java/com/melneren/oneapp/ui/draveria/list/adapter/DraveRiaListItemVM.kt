/*
 * Holds the display state for one warning row and implements WarningPopupState through observable
 * fields. It inflates its layout and sets itself as that binding's view model. bind fills the
 * fields from a wrapper, looking up text resources by the warning code. onDismiss reports the last
 * bound item through actionCallback.
 */
package com.melneren.oneapp.ui.draveria.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.melneren.oneapp.R
import com.melneren.oneapp.databinding.ItemDraveRiaListBinding
import app.datetime.DateFormatter
import java.util.Locale
import oneapp.design.helpers.BindingTextSource
import oneapp.design.widgets.universalrecycler.BaseRecyclerViewModelWithPayload
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utilsnative.extensions.letBoth
import app.rowlist.RowItem
import app.strings.StringResolver
import app.ui.warning.DraveRiaListItemWrapper
import app.ui.warning.WarningPopupState

@StabilityInferred(parameters = 0)
class DraveRiaListItemVM(
    private val dateTimeManager: DateFormatter,
    private val stringProvider: StringResolver
) : BaseRecyclerViewModelWithPayload<
        DraveRiaListItemWrapper,
        DraveRiaListAdapter.ItemChangedPayload,
        ViewDataBinding>(),
    WarningPopupState {

    /**
     * Stays null until bind runs; onDismiss reads it.
     */
    private var item : DraveRiaListItemWrapper? = null

    private val headerText: ObservableFieldKt<String> = ObservableFieldKt()

    override val title: ObservableFieldKt<String> = ObservableFieldKt()

    override val description: ObservableFieldKt<BindingTextSource> = ObservableFieldKt()

    private val time: ObservableFieldKt<String> = ObservableFieldKt()
    /**
     * subtitle and detail return the private headerText and time instances, so writes through
     * either name reach the same field.
     */
    override val subtitle: ObservableFieldKt<String>
        get() = headerText

    override val detail: ObservableFieldKt<String>
        get() = time

    override val layoutId: Int = R.layout.item_warning_lights_list

    override fun inflateLayout(pParent: ViewGroup, layoutId: Int): ViewDataBinding {
        // attachToRoot is false because RecyclerView attaches item views itself.
        val binding = DataBindingUtil.inflate<ItemDraveRiaListBinding>(
            LayoutInflater.from(pParent.context),
            layoutId,
            pParent,
            false
        )
        // Lets the layout observe this object's fields.
        binding.setViewModel(this)
        return binding
    }

    override fun bind(data: DraveRiaListItemWrapper) {
        item = data
        subtitle.set(data.warning.desc)
        // The key is lowercased with Locale.ROOT so it does not change with the device locale; a
        // code of "ABC1" gives "vhr_warning_content_title_abc1".
        title.set(stringProvider.getByKey("vhr_warning_content_title_${data.warning.code}".lowercase(Locale.ROOT)))
        description.set(
            BindingTextSource(
                msg = stringProvider.getByKey("vhr_warning_content_description_${data.warning.code}".lowercase(Locale.ROOT)),
                withHtml = true
            )
        )
        // When dcmtime is null, time is cleared.
        time.set(data.warning.dcmtime?.let { dateTimeManager.getMediumDate(it) } ?: "")
    }

    override fun onDismiss() {
        // Sends a RowItem with the current size and the last bound item through actionCallback;
        // nothing is sent before bindData.
        letBoth(actionCallback, holder) { action, h ->
            action.bind(
                RowItem(
                    h.getSize(),
                    item ?: return,
                    null
                )
            )
        }
    }

    companion object
}

/*
 * Builds and runs the enhanced security system info list. initFromFragment stores the adapter in
 * items and fills it with the rows from buildTessList for the given key id. It then listens for
 * row clicks in viewModelScope. Only a button row reacts: it looks up the default brand's manual
 * URL and posts an OpenWebsite action on actionEvent, which the fragment observes. All row text
 * comes from StringResolver, and most formatted strings take the system label as their argument.
 */
package com.melneren.oneapp.ui.garage.vehicleswitcher.tess.info

import androidx.lifecycle.viewModelScope
import app.tallevik.TalleVikProvider
import app.garage.tess.TessItemDescription
import app.garage.tess.TessItemWrapper
import app.res.DrawableIds
import app.resources.AppDefaults
import app.resources3.StringResourceIds
import app.result.DataAdapter
import app.rowlist.RowItem
import app.strings.StringResolver
import com.melneren.oneapp.base.vm.UIViewModel
import com.melneren.oneapp.ui.garage.vehicleswitcher.tess.info.adapter.TessItemImage
import com.melneren.oneapp.ui.garage.vehicleswitcher.tess.info.adapter.TessItemListBuilder
import com.melneren.oneapp.ui.garage.vehicleswitcher.tess.info.adapter.TessListItem
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import oneapp.design.widgets.universalrecycler.helper.FlowRecyclerView
import oneapp.utils.bases.binding.ObservableFieldKt
import oneapp.utils.bases.binding.SingleLiveEvent
import oneapp.utilsnative.extensions.throttleFirst

class TessMoreInfoVM(
    private val stringProvider: StringResolver,
    private val talleVikProvider: TalleVikProvider
) : UIViewModel(), TessMoreInfoStateHolder {

    /**
     * Stays empty until initFromFragment sets it.
     */
    override val items: ObservableFieldKt<DataAdapter<TessItemWrapper>> = ObservableFieldKt()

    /**
     * Written only by openWebsite and read by the fragment's observer.
     */
    val actionEvent = SingleLiveEvent<TessMoreInfoStateHolder.TessMoreInfoAction>()

    // region State handlers
    private fun RowItem<TessItemWrapper>.handleState() {
        // Any row other than TessListItem.ButtonItem falls to else and does nothing. A null
        // wrapper or a null inner item also falls to else.
        when (item?.item) {
            is TessListItem.ButtonItem -> openWebsite()

            else -> {}
        }
    }

    // endregion

    // region Handlers
    fun openWebsite() {
        // The URL always comes from AppDefaults.DEFAULT_BRAND, whatever the key id. The value
        // named brand is the URL itself.
        val brand = talleVikProvider.current.brandManual.getManualUrl(AppDefaults.DEFAULT_BRAND)
        actionEvent.postValue(TessMoreInfoStateHolder.TessMoreInfoAction.OpenWebsite(brand))
    }

    fun buildItems(keyId: String): List<TessItemWrapper> {
        // The lambda's receiver is the builder, so buildTessList adds its rows to that builder,
        // and getItems returns what those calls added.
        return TessItemListBuilder { buildTessList(this, keyId) }.getItems()
    }

    // endregion
    fun initFromFragment(adapter: DataAdapter<TessItemWrapper>, keyId: String) {
        items.set(adapter)
        val list = buildItems(keyId)
        // items.get() reads back the adapter set just above, so the list lands in the adapter the
        // fragment created and bound.
        items.get()?.setList(list)

        // Each call starts its own collector on the adapter it is given. The collector lives in
        // viewModelScope, so it ends when the view model is cleared. throttleFirst limits rapid
        // repeated clicks.
        FlowRecyclerView.onItemClick(adapter)
            .throttleFirst()
            .onEach { it.handleState() }
            .launchIn(viewModelScope)
    }

    /**
     * Adds the rows in this order: one main item, six expandable sections, then the button. Every
     * expandable row gets keyId. With an empty keyId, the battery replacement caption is the key
     * id label followed by a single space.
     */
    private fun buildTessList(listBuilder: TessItemListBuilder, keyId: String) = with(listBuilder) {
        addMainItem(
            title = stringProvider.getFormattedString(
                StringResourceIds.ess_key_title,
                stringProvider.getLabel(
                    StringResourceIds.services_enhanced_security_system
                )
            ),
            description = stringProvider.getFormattedString(StringResourceIds.ess_key_description, stringProvider.getLabel(StringResourceIds.services_enhanced_security_system)),
            image = TessItemImage(
                imageId = DrawableIds.oa_tess_image_1,
                step1 = stringProvider.getLabel(StringResourceIds.ess_key_1),
                step2 = stringProvider.getFormattedString(StringResourceIds.ess_key_2, stringProvider.getLabel(StringResourceIds.services_enhanced_security_system))
            )
        )

        // Uses all four description lines: the formatted explanation, then three attention lines.
        addExpandableItem(
            keyId = keyId,
            titleTextId = StringResourceIds.ess_function_explanation_title,
            description = TessItemDescription(
                descriptionLine1 = stringProvider.getFormattedString(
                    StringResourceIds.ess_function_explanation_1,
                    stringProvider.getLabel(
                        StringResourceIds.services_enhanced_security_system
                    )
                ), descriptionLine2 = stringProvider.getLabel(StringResourceIds.ess_function_explanation_attention_1),
                descriptionLine3 = stringProvider.getLabel(StringResourceIds.ess_function_explanation_attention_2),
                descriptionLine4 = stringProvider.getLabel(StringResourceIds.ess_function_explanation_attention_3)
            )
        )

        addExpandableItem(
            keyId = keyId,
            titleTextId = StringResourceIds.ess_disable_the_system_title,
            description = TessItemDescription(descriptionLine1 = stringProvider.getLabel(StringResourceIds.ess_disable_the_system))
        )

        addExpandableItem(
            keyId = keyId,
            titleTextId = StringResourceIds.ess_enable_the_system_title,
            description = TessItemDescription(descriptionLine1 = stringProvider.getLabel(StringResourceIds.ess_enable_the_system_text))
        )

        // Only this row shows keyId in visible text, through the image1 caption.
        addExpandableItem(
            keyId = keyId,
            titleTextId = StringResourceIds.ess_battery_replacement_title,
            description = TessItemDescription(descriptionLine1 = stringProvider.getLabel(StringResourceIds.ess_battery_replacement_text)),
            image1 = TessItemImage(imageId = DrawableIds.oa_tess_image_2, step1 = stringProvider.getLabel(StringResourceIds.ess_key_id) + " " + keyId)
        )

        // The description text is passed by position here, as TessItemDescription's first
        // parameter, and the picture goes in image2, not image1.
        addExpandableItem(
            keyId = keyId,
            titleTextId = StringResourceIds.ess_battery_depleted_title,
            description = TessItemDescription(stringProvider.getLabel(StringResourceIds.ess_battery_depleted_text)),
            image2 = TessItemImage(
                imageId = DrawableIds.oa_tess_image_3,
                step1 = stringProvider.getLabel(StringResourceIds.ess_battery_depleted_text_step_1),
                step2 = stringProvider.getLabel(StringResourceIds.ess_battery_depleted_text_step_2),
                step3 = stringProvider.getLabel(StringResourceIds.ess_battery_depleted_text_step_3)
            )
        )

        // Only descriptionLine1 and descriptionLine4 are set, and the lines between them keep
        // their defaults.
        addExpandableItem(
            keyId = keyId,
            titleTextId = StringResourceIds.ess_user_manual_title,
            description = TessItemDescription(
                descriptionLine1 = stringProvider.getFormattedString(
                    StringResourceIds.ess_user_manual_text_1,
                    stringProvider.getLabel(
                        StringResourceIds.services_enhanced_security_system
                    )
                ),
                descriptionLine4 = stringProvider.getLabel(StringResourceIds.ess_user_manual_text_2)
            )
        )

        // The button reuses the user manual title as its label. A click on a
        // TessListItem.ButtonItem row is what handleState turns into openWebsite.
        addButtonItem(buttonTextId = StringResourceIds.ess_user_manual_title)
    }
}

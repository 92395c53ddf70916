/*
 * Builds and refreshes the rows of an overview list in a RecyclerView. onCreateViewHolder turns a
 * viewType number into a view model taken from the dependency scope of the view's context, then
 * pairs that model's binding with a CommonOverviewVH. When the list is diffed, ItemDiffCallback
 * tags each old/new pair of the same item kind with an OverviewPayload code. onBindViewHolder
 * later reads that set and asks the holder, code by code, whether it can apply the change in
 * place, falling back to a full bind otherwise.
 */
package com.melneren.oneapp.ui.commondafhiubi.adapter.overview

import android.content.ComponentCallbacks
import android.content.Context
import android.content.ContextWrapper
import android.view.ContextThemeWrapper
import android.view.ViewGroup
import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.OverviewItem.ButtonItem
import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.OverviewItem.ChartsItem
import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.OverviewItem.DescriptionItem
import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.OverviewItem.DisclaimerItem
import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.OverviewItem.EmptyItem
import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.OverviewItem.HeaderItem
import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.OverviewItem.InfoBannerItem
import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.OverviewItem.PeriodItem
import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.OverviewItem.ProgressItem
import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.OverviewItem.ScoreItem
import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.OverviewItem.SelectionButtonsItem
import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.OverviewItem.SpaceItem
import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.OverviewItem.SummaryItem
import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.OverviewItem.TitleItem
import com.melneren.oneapp.ui.commondafhiubi.adapter.overview.OverviewItem.TripInfoItem
import oneapp.design.widgets.universalrecycler.UniversalAdapter
import oneapp.design.widgets.universalrecycler.UniversalViewHolder
import oneapp.design.widgets.universalrecycler.helper.UniversalDiffCallback

/**
 * Items are diffed with ItemDiffCallback, so content changes between items of the same kind reach
 * onBindViewHolder as payload sets instead of a bare rebind.
 */
class CommonOverviewAdapter : UniversalAdapter<CommonItemWrapper>(ItemDiffCallback()) {

    /**
     * The view model is built first because the holder needs both the binding it creates for
     * parent and the model itself; an unknown viewType throws inside createViewModel before any
     * view exists.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UniversalViewHolder<CommonItemWrapper> {
        val viewModel = createViewModel(parent, viewType)
        return CommonOverviewVH(viewModel.createBinding(parent), viewModel)
    }

    /**
     * RecyclerView may batch several payloads into one list, and only the first non-empty Set
     * among them is used; the cast of that set to Set<OverviewPayload> is unchecked, which is what
     * the suppression silences.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: UniversalViewHolder<CommonItemWrapper>, position: Int, payloads: MutableList<Any>) {
        // An empty payload list is a request for a full bind and goes straight to the base
        // adapter, as in the else branch below.
        if (payloads.isNotEmpty()) {
            // Example: a diff of two TitleItems delivers payloads [{OverviewPayload(1)}], so
            // payloadsList becomes that one-element set; if the list holds only empty sets,
            // payloadsList is null.
            val payloadsList = payloads.find { it is Set<*> && it.isNotEmpty() } as Set<OverviewPayload>?

            if (payloadsList != null) {
                // Each code is offered to the holder in turn, together with the current item at
                // position.
                payloadsList.forEach { payload ->
                    when ((holder as? CommonOverviewVH)?.shouldUpdate(items[position], payload)) {
                        // A true answer needs no further call from here.
                        true -> {
                        }
                        // A false answer makes the holder rebind the whole item, once for every
                        // code that returned false.
                        false -> holder.bind(items[position])
                        // A null result only happens when the holder is not a CommonOverviewVH,
                        // and then the base adapter receives the full payload list.
                        null -> super.onBindViewHolder(holder, position, payloads)
                    }
                }

            } else {
                // No non-empty set was found, for example when the diff left the set empty because
                // old and new were different kinds, so the base adapter decides.
                super.onBindViewHolder(holder, position, payloads)
            }
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * Only getChangePayload is overridden; item identity and content equality come from
     * UniversalDiffCallback.
     */
    private class ItemDiffCallback : UniversalDiffCallback<CommonItemWrapper>() {
        override fun getChangePayload(oldItem: CommonItemWrapper, newItem: CommonItemWrapper): Any? {
            // A Set is returned even when nothing matches, so the change payload is never null; an
            // empty set is skipped again in onBindViewHolder.
            val payloads = mutableSetOf<OverviewPayload>()
            val newOverviewItem = newItem.item
            val oldOverviewItem = oldItem.item

            // Each check adds a code only when old and new are the same item kind, so pairs of
            // different kinds add nothing; for example an old and a new ScoreItem add
            // PAYLOAD_SCORE, which is 2.
            if ((newOverviewItem is TitleItem && oldOverviewItem is TitleItem)) {
                payloads.add(OverviewPayload(PAYLOAD_TITLE))
            }

            if ((newOverviewItem is DescriptionItem && oldOverviewItem is DescriptionItem)) {
                payloads.add(OverviewPayload(PAYLOAD_DESCRIPTION))
            }

            if ((newOverviewItem is ScoreItem && oldOverviewItem is ScoreItem)) {
                payloads.add(OverviewPayload(PAYLOAD_SCORE))
            }

            if ((newOverviewItem is SummaryItem && oldOverviewItem is SummaryItem)) {
                payloads.add(OverviewPayload(PAYLOAD_SUMMARY_ITEM))
            }

            if ((newOverviewItem is ProgressItem && oldOverviewItem is ProgressItem)) {
                payloads.add(OverviewPayload(PAYLOAD_PROGRESS))
            }

            if ((newOverviewItem is PeriodItem && oldOverviewItem is PeriodItem)) {
                payloads.add(OverviewPayload(PAYLOAD_PERIOD))
            }

            if ((newOverviewItem is EmptyItem && oldOverviewItem is EmptyItem)) {
                payloads.add(OverviewPayload(PAYLOAD_EMPTY_ITEM))
            }

            if ((newOverviewItem is SpaceItem && oldOverviewItem is SpaceItem)) {
                payloads.add(OverviewPayload(PAYLOAD_SPACE_ITEM))
            }

            if ((newOverviewItem is ChartsItem && oldOverviewItem is ChartsItem)) {
                payloads.add(OverviewPayload(PAYLOAD_CHARTS_ITEM))
            }

            if ((newOverviewItem is DisclaimerItem && oldOverviewItem is DisclaimerItem)) {
                payloads.add(OverviewPayload(PAYLOAD_DISCLAIMER_ITEM))
            }
            if ((newOverviewItem is TripInfoItem && oldOverviewItem is TripInfoItem)) {
                payloads.add(OverviewPayload(PAYLOAD_TRIP_INFO_ITEM))
            }
            if ((newOverviewItem is ButtonItem && oldOverviewItem is ButtonItem)) {
                payloads.add(OverviewPayload(PAYLOAD_BUTTON_ITEM))
            }

            if ((newOverviewItem is HeaderItem && oldOverviewItem is HeaderItem)) {
                payloads.add(OverviewPayload(PAYLOAD_HEADER_ITEM))
            }
            if ((newOverviewItem is SelectionButtonsItem && oldOverviewItem is SelectionButtonsItem)) {
                payloads.add(OverviewPayload(PAYLOAD_SELECTION_BUTTONS_ITEM))
            }
            if ((newOverviewItem is InfoBannerItem && oldOverviewItem is InfoBannerItem)) {
                payloads.add(OverviewPayload(PAYLOAD_INFO_BANNER_ITEM))
            }
            return payloads
        }
    }

    /**
     * Wraps one of the PAYLOAD_ codes; value equality on type lets the Set built in
     * getChangePayload hold each code once and lets holders compare payloads with equals.
     */
    class OverviewPayload(private val type: Int) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is OverviewPayload) return false

            if (type != other.type) return false

            return true
        }

        /**
         * Returns the code itself, which agrees with equals comparing only type, so
         * OverviewPayload(4) in a hash set matches any other OverviewPayload(4).
         */
        override fun hashCode(): Int {
            return type
        }

        override fun toString(): String {
            return "CommonPayloadObject(type=$type)"
        }
    }

    // Resolves the ComponentCallbacks behind the view's context and returns its dependency scope
    private fun getScope(context: Context) = app.koin2.getScope(
        when (context) {
            is ComponentCallbacks -> context
            is ContextThemeWrapper -> context.baseContext as ComponentCallbacks
            is androidx.appcompat.view.ContextThemeWrapper -> context.baseContext as ComponentCallbacks
            is ContextWrapper -> context.baseContext as ComponentCallbacks
            else -> throw TypeCastException("Context ${context.javaClass} cannot be cast to ComponentCallbacks")
        }
    )

    /**
     * The viewType values 1 to 16 each map to one view-model class. Any other value throws, so a
     * new item type needs a branch here. The result is an ItemBaseVM, which supplies the
     * binding used in onCreateViewHolder.
     */
    private fun createViewModel(parent: ViewGroup, viewType: Int): ItemBaseVM = when (viewType) {
        // Each branch resolves the scope again from parent.context and asks it for the view-model
        // class with no qualifier and no parameters.
        1 -> getScope(parent.context).get(TitleVM::class, null, null)
        2 -> getScope(parent.context).get(ScoreVM::class, null, null)
        3 -> getScope(parent.context).get(DescriptionVM::class, null, null)
        4 -> getScope(parent.context).get(ProgressVM::class, null, null)
        5 -> getScope(parent.context).get(DividerVM::class, null, null)
        6 -> getScope(parent.context).get(SummaryVM::class, null, null)
        7 -> getScope(parent.context).get(PeriodVM::class, null, null)
        8 -> getScope(parent.context).get(SpaceVM::class, null, null)
        9 -> getScope(parent.context).get(ChartsVM::class, null, null)
        10 -> getScope(parent.context).get(DisclaimerVM::class, null, null)
        11 -> getScope(parent.context).get(TripInfoVM::class, null, null)
        12 -> getScope(parent.context).get(ButtonVM::class, null, null)
        13 -> getScope(parent.context).get(HeaderVM::class, null, null)
        14 -> getScope(parent.context).get(SelectablePeriodVM::class, null, null)
        15 -> getScope(parent.context).get(SelectionButtonsVM::class, null, null)
        16 -> getScope(parent.context).get(InfoBannerVM::class, null, null)
        else -> throw UnsupportedOperationException("missing type")
    }

    /**
     * Every diff check above uses its own code, so the codes must stay distinct for holders to
     * tell kinds apart; 14 is not assigned here, and these codes are a separate table from the
     * viewType numbers in createViewModel.
     */
    private companion object {
        private const val PAYLOAD_TITLE = 1
        private const val PAYLOAD_SCORE = 2
        private const val PAYLOAD_DESCRIPTION = 3
        private const val PAYLOAD_PROGRESS = 4
        private const val PAYLOAD_EMPTY_ITEM = 5
        private const val PAYLOAD_SUMMARY_ITEM = 6
        private const val PAYLOAD_PERIOD = 7
        private const val PAYLOAD_SPACE_ITEM = 8
        private const val PAYLOAD_CHARTS_ITEM = 9
        private const val PAYLOAD_DISCLAIMER_ITEM = 10
        private const val PAYLOAD_TRIP_INFO_ITEM = 11
        private const val PAYLOAD_BUTTON_ITEM = 12
        private const val PAYLOAD_HEADER_ITEM = 13
        private const val PAYLOAD_SELECTION_BUTTONS_ITEM = 15
        private const val PAYLOAD_INFO_BANNER_ITEM = 16
    }
}

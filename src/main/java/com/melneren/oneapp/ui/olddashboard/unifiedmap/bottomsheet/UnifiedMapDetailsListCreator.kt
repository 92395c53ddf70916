/*
 * Builds the ordered row list for a map details bottom sheet from chained builder calls, each of
 * which returns the same creator. Every builder checks its input and then either skips it or hands
 * one or more ItemWrapper-wrapped DetailSheetItem rows to actionOnItem. By default actionOnItem
 * appends to the private items list, so rows appear in the order the builder calls are made.
 * getItems then takes a snapshot of what has been gathered so far.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet

import app.util4.AnalyticsTracker
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import app.dashboard.bottomsheet.DetailSheetItem
import app.dashboard.bottomsheet.ItemWrapper
import app.datetime.DateFormatter
import oneapp.domain.dto.map.MapLatLng
import oneapp.domain.dto.unifiedmap.poi.POIDetails
import oneapp.domain.dto.units.DistanceUnit
import oneapp.utils.extensions.containsLink
import oneapp.utilsnative.extensions.letBoth
import oneapp.utilsnative.extensions.comma
import oneapp.utilsnative.extensions.empty
import oneapp.utilsnative.extensions.orEmpty
import oneapp.utilsnative.extensions.space
import app.res.DrawableIds
import app.resources3.StringResourceIds
import app.strings.StringResolver
import app.units.UnitFormatter

/**
 * Open so subclasses can add their own rows through addItemToList and read the gathered rows
 * through getItemsRef.
 */
open class UnifiedMapDetailsListCreator {
    private val items: MutableList<ItemWrapper> = mutableListOf()

    /**
     * toList returns a new list, so later builder calls do not change a list that has already been
     * handed out.
     */
    fun getItems(): List<ItemWrapper> = items.toList()
    /**
     * Unlike getItems, this returns the live list itself, so it reflects rows added after the
     * call.
     */
    protected fun getItemsRef(): List<ItemWrapper> = items
    protected fun addItemToList(item: ItemWrapper) {
        items.add(item)
    }

    /**
     * The default sink is a reference bound to this creator, so a caller can pass a different
     * lambda to send the row somewhere else instead.
     */
    fun withTitle(title: String, actionOnItem: (item: ItemWrapper) -> Unit = ::addItemToList): UnifiedMapDetailsListCreator =
        this.apply {
            if (title.isBlank()) {
                // Because apply is inline, this return leaves withTitle itself, so a blank title
                // adds no row.
                return this
            }
            actionOnItem(ItemWrapper(DetailSheetItem.Title(title)))
        }

    fun withMessage(
        @StringRes messageId: Int,
        actionOnItem: (item: ItemWrapper) -> Unit = ::addItemToList
    ): UnifiedMapDetailsListCreator = this.apply {
        // Zero is never a valid Android resource id, so it is taken to mean there is no message.
        if (messageId == 0) {
            return this
        }
        actionOnItem(ItemWrapper(DetailSheetItem.Message(messageId)))
    }

    fun withPhone(
        phone: String?,
        actionOnItem: (item: ItemWrapper) -> Unit = ::addItemToList
    ): UnifiedMapDetailsListCreator = this.apply {
        if (phone.isNullOrBlank()) return@apply

        actionOnItem(
            ItemWrapper(
                DetailSheetItem.OperatorDetailsInfo(
                    text = phone,
                    icon = DrawableIds.oa_ic_phone,
                    action = ContactAction.Dial(phone),
                ),
            ),
        )
    }

    fun withWebsite(
        url: String?,
        actionOnItem: (item: ItemWrapper) -> Unit = ::addItemToList
    ): UnifiedMapDetailsListCreator = this.apply {
        if (url != null && url.containsLink()) {
            actionOnItem(
                ItemWrapper(
                    DetailSheetItem.OperatorDetailsInfo(
                        text = url,
                        icon = DrawableIds.oa_ic_web,
                        action = ContactAction.OpenWebsite(url),
                    ),
                ),
            )
        }
    }

    /**
     * There is no default sink here, so the caller must say where the row goes; only null is
     * skipped, and an empty name still produces a row.
     */
    fun addOperator(name: String?, actionOnItem: (item: ItemWrapper) -> Unit): UnifiedMapDetailsListCreator = this.apply {
        if (name == null) return@apply

        actionOnItem(
            ItemWrapper(
                DetailSheetItem.OperatorDetailsInfo(
                    text = name,
                    icon = DrawableIds.oa_ic_operator,
                ),
            ),
        )
    }

    fun withReview(
        review: POIDetails.Review?,
        actionOnItem: (item: ItemWrapper) -> Unit = ::addItemToList
    ): UnifiedMapDetailsListCreator = this.apply {
        if (review == null) return@apply

        actionOnItem(ItemWrapper(DetailSheetItem.Review(review)))
    }

    fun withInfoRow(
        title: String,
        description: String,
        @DrawableRes icon: Int? = null,
        action: SheetEvent? = null,
        actionOnItem: (item: ItemWrapper) -> Unit = ::addItemToList
    ): UnifiedMapDetailsListCreator = this.apply {
        actionOnItem(
            ItemWrapper(DetailSheetItem.Info(title, description, icon, action)),
        )
    }

    fun withOpeningHours(
        openingHours: POIDetails.OpeningHours?,
        expanded: Boolean,
        stringProvider: StringResolver,
        dateTimeManager: DateFormatter,
        actionOnItem: (item: ItemWrapper) -> Unit = ::addItemToList
    ): UnifiedMapDetailsListCreator = this.apply {
        // A 24/7 place gets a single clock row, a schedule is expanded by addOpeningHoursEntries,
        // and the remaining states add no rows.
        when (openingHours) {
            POIDetails.OpeningHours.AlwaysOpen -> actionOnItem(
                ItemWrapper(
                    DetailSheetItem.OperatorDetailsInfo(
                        text = stringProvider.getLabel(StringResourceIds.general_open247),
                        icon = DrawableIds.oa_ic_clock,
                    ),
                ),
            )

            is POIDetails.OpeningHours.Scheduled -> addOpeningHoursEntries(
                openingHours = openingHours,
                expanded = expanded,
                stringProvider = stringProvider,
                dateTimeManager = dateTimeManager,
                actionOnItem = actionOnItem,
            )

            POIDetails.OpeningHours.TemporaryClosed,
            POIDetails.OpeningHours.PermanentlyClosed,
            null -> AnalyticsTracker.track()
        }
    }

    private fun addOpeningHoursEntries(
        openingHours: POIDetails.OpeningHours.Scheduled,
        expanded: Boolean,
        stringProvider: StringResolver,
        dateTimeManager: DateFormatter,
        actionOnItem: (item: ItemWrapper) -> Unit,
    ): UnifiedMapDetailsListCreator = this.apply {
        val now = dateTimeManager.getNow()

        // The entry for today is the one whose weekday leaves the current date unchanged
        val today = openingHours.week.firstOrNull { now.withDayOfWeek(it.day.value) == now }
            ?: return this
        // For example, today's ranges "9–12" and "14–18" (as formatted) become "9–12, 14–18",
        // while a day with no ranges shows the closed label.
        val todaysHours = when {
            today.hours.isEmpty() -> stringProvider.getLabel(StringResourceIds.general_closed)
            else -> today.hours.joinToString(
                separator = String.comma + String.space,
                transform = { it.format(dateTimeManager) },
            )
        }

        actionOnItem(
            ItemWrapper(
                DetailSheetItem.OpeningHoursTitle(
                    title = today.formatDayName(dateTimeManager) + " " + todaysHours,
                    expanded = expanded,
                ),
            ),
        )

        // When collapsed, only today's summary title is shown.
        if (!expanded) {
            return@apply
        }

        // Each range gets its own row, and only the first row of a day carries the day name. In a
        // 7-entry week whose last day has two ranges, only the row with index 6 and i 1 gets
        // lastItem true.
        openingHours.week.forEachIndexed { index, hour ->
            when {
                hour.hours.isEmpty() -> {
                    actionOnItem(
                        ItemWrapper(
                            DetailSheetItem.OpeningHoursDay(
                                name = hour.formatDayName(dateTimeManager),
                                hours = stringProvider.getLabel(StringResourceIds.general_closed),
                                lastItem = index == openingHours.week.size - 1,
                            ),
                        ),
                    )
                }

                else -> hour.hours.forEachIndexed { i, hours ->
                    actionOnItem(
                        ItemWrapper(
                            DetailSheetItem.OpeningHoursDay(
                                name = if (i == 0) hour.formatDayName(dateTimeManager) else String.empty,
                                hours = hours.format(dateTimeManager),
                                lastItem = index == openingHours.week.size - 1 &&
                                        i == hour.hours.size - 1,
                            ),
                        ),
                    )
                }
            }
        }
    }

    fun withAddress(
        addressText: String,
        distanceText: String,
        isAddressLoading: Boolean,
        actionOnItem: (item: ItemWrapper) -> Unit = ::addItemToList
    ): UnifiedMapDetailsListCreator = this.apply {
        // While the address is loading, the row is still added even if both texts are blank, so a
        // loading state can be shown.
        if (!isAddressLoading && addressText.isBlank() && distanceText.isBlank()) return this

        actionOnItem(
            ItemWrapper(
                DetailSheetItem.Address(
                    addressText,
                    distanceText,
                    isAddressLoading,
                ),
            ),
        )
    }

    fun withAction(
        actions: List<SheetEvent>,
        actionOnItem: (item: ItemWrapper) -> Unit = ::addItemToList
    ): UnifiedMapDetailsListCreator {
        // This behaves like the other builders but does not use apply; an empty list adds no
        // action row.
        if (actions.isEmpty()) return this

        actionOnItem(ItemWrapper(DetailSheetItem.ActionItems(actions = actions)))
        return this
    }

    /**
     * Protected in intent for subclasses, and exposed only so tests can call it directly.
     */
    @VisibleForTesting(otherwise = VisibleForTesting.PROTECTED)
    fun getDistanceText(
        poiLocation: MapLatLng?,
        userLocation: MapLatLng?,
        valuesBasedOnUnitTypeManager: UnitFormatter,
    ): String = letBoth(poiLocation, userLocation) { poi, user ->
        valuesBasedOnUnitTypeManager.getDistance(
            poi.calculateDistanceInMetersTo(user),
            DistanceUnit.M,
        )
    }.orEmpty()
}

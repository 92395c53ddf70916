/*
 * Builds an ordered list of wrapped adapter items: the constructor copies any initial items, then
 * runs the receiver lambda at once so the add calls inside it append after them, and getItems
 * hands back that same mutable list.
 */
package com.melneren.oneapp.ui.garage.vehicleswitcher.tess.info.adapter

import androidx.annotation.StringRes
import app.garage.tess.TessItemDescription
import app.garage.tess.TessItemWrapper

/**
 * Provides usability for building a list of adapter items.
 * Use [addMainItem], [addExpandableItem], and [addButtonItem] methods within [applyFunction] attribute constructor.
 */
class TessItemListBuilder(initialList: List<TessItemWrapper>? = null, applyFunction: TessItemListBuilder.() -> Unit) {

    /**
     * A null initialList leaves the list empty; otherwise its items come first, in their given
     * order.
     */
    private val items = mutableListOf<TessItemWrapper>().apply {
        initialList?.let { addAll(initialList) }
    }

    /**
     * Property initializers and init blocks run in declaration order, so items already exists
     * here; placing this block above items would make the lambda add to a list not yet created.
     */
    init {
        applyFunction()
    }

    fun addMainItem(title: String, description: String, image: TessItemImage?) {
        items.add(
            TessItemWrapper(
                TessListItem.MainItem(
                    title,
                    description,
                    image
                )
            )
        )
    }

    /**
     * isCollapsed defaults to true, so an expandable section starts collapsed unless the caller
     * passes false.
     */
    fun addExpandableItem(keyId: String,
                          @StringRes titleTextId: Int?,
                          description: TessItemDescription,
                          image1: TessItemImage? = null,
                          image2: TessItemImage? = null,
                          isCollapsed: Boolean = true,
    ) {
        items.add(
            TessItemWrapper(
                TessListItem.ExpandableItem(
                    keyId,
                    titleTextId,
                    isCollapsed,
                    description,
                    image1,
                    image2,
                )
            )
        )
    }

    fun addButtonItem(
            @StringRes buttonTextId: Int?
    ) {
    items.add(
        TessItemWrapper(
            TessListItem.ButtonItem(
                buttonTextId,
            )
        )
    )
    }

    /**
     * Returns the builder's own list rather than a copy, so changes made by the caller also change
     * the builder's list.
     */
    fun getItems(): MutableList<TessItemWrapper> = items
}

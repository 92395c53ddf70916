/*
 * Defines the row types of a service-detail list, each a data class tagged with a ViewType entry.
 * Every row uses one of its text fields as its id and returns its ViewType ordinal as count, so
 * all rows of one kind share a count value.
 */
package com.melneren.oneapp.ui.garage.subscriptionv2.common.servicedetail.adapter

import app.counter.CountableIdentifiable

interface SubscriptionServiceDetailsItem : CountableIdentifiable{

    data class BundleDescription(
        val title: String,
        val description: String
    ) : SubscriptionServiceDetailsItem {
        private val viewType = SubscriptionServiceDetailsItem.ViewType.BUNDLE_DESCRIPTION.ordinal
        /**
         * Two bundle descriptions with the same title get equal ids.
         */
        override val id: Any
            get() = title
        // The adapter reads the view type ordinal through this value
        override val count: Int
            get() = viewType
    }

    data class Component(
        val title: String,
        val description: String,
        val smallImageUrl: String,
        val bigImageUrl: String,
    ) : SubscriptionServiceDetailsItem {
        private val viewType = SubscriptionServiceDetailsItem.ViewType.COMPONENT.ordinal
        override val id: Any
            get() = title
        override val count: Int
            get() = viewType
    }

    data class Description(
        val productDescription: String,
        val productImageUrl: String?,
        val showFullData: Boolean,
        val dependentProducts: List<String>,
        val isSubscriptionActive: Boolean,
    ) : SubscriptionServiceDetailsItem {
        private val viewType = SubscriptionServiceDetailsItem.ViewType.DESCRIPTION.ordinal
        /**
         * The id is the description text, so descriptions differing only in image, flags or
         * products share an id.
         */
        override val id: Any
            get() = productDescription
        override val count: Int
            get() = viewType
    }

    /**
     * Ordinals follow declaration order: DESCRIPTION is 0, BUNDLE_DESCRIPTION 1, COMPONENT 2, so
     * reordering changes every row's count.
     */
    enum class ViewType {
        DESCRIPTION, BUNDLE_DESCRIPTION, COMPONENT
    }

}

package com.melneren.oneapp.ui.olddashboard.viewholder

/**
 * Base for service-item holders; the base is always constructed with null.
 */
abstract class BaseServiceItemViewHolder protected constructor() : BaseRecyclerViewHolder(null) {
}

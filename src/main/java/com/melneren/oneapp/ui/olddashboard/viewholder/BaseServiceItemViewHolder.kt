package com.melneren.oneapp.ui.olddashboard.viewholder

import android.view.View

/**
 * Base for service-item holders; the subclass passes its item view on to the base.
 */
abstract class BaseServiceItemViewHolder protected constructor(itemView: View) : BaseRecyclerViewHolder(itemView) {
}

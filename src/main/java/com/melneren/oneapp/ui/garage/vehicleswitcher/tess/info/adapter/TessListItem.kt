package com.melneren.oneapp.ui.garage.vehicleswitcher.tess.info.adapter

import androidx.annotation.StringRes
import app.counter.Identifiable
import app.garage.tess.TessItemDescription

sealed class TessListItem : Identifiable {
        data class MainItem(val title: String,
                            val description: String,
                            val image: TessItemImage?) : TessListItem() {
            /**
             * Each subclass returns its own type value, so the values must stay distinct for items
             * of different kinds to be told apart.
             */
            override val id: Any get() = 1
        }

        /**
         * keyId is kept apart from the title, which may be null.
         */
        data class ExpandableItem(val keyId: String,
                                  @StringRes val titleTextId: Int?,
                                  val isCollapsed: Boolean,
                                  val description: TessItemDescription,
                                  val image1: TessItemImage?,
                                  val image2: TessItemImage?,
                                  ) : TessListItem() {
            override val id: Any get() = 2
        }

        data class ButtonItem(
                @StringRes val buttonTextId: Int?,
        ) : TessListItem() {
            override val id: Any get() = 3
        }
    }

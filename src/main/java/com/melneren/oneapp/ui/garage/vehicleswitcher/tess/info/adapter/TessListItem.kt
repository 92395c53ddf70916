package com.melneren.oneapp.ui.garage.vehicleswitcher.tess.info.adapter

import androidx.annotation.StringRes
import app.counter.Identifiable
import app.garage.tess.TessItemDescription

sealed class TessListItem : Identifiable {
        data class MainItem(val title: String,
                            val description: String,
                            val image: TessItemImage?) : TessListItem() {
            /**
             * Each subclass returns its own kind of id value, so the values must stay distinct for items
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
            // The screen gives every section the same keyId, so the title tells the sections apart.
            override val id: Any get() = keyId to titleTextId
        }

        data class ButtonItem(
                @StringRes val buttonTextId: Int?,
        ) : TessListItem() {
            override val id: Any get() = 3
        }
    }

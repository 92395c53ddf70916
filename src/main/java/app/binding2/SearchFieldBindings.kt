/*
 * Passes category chips to an OASearchField: the list goes to setCategories unchanged, null
 * included, and a single chip with its mini flag goes to applyCategory.
 */
@file:JvmName("SearchFieldBindings")

package app.binding2

import androidx.databinding.BindingAdapter
import app.chips.ChipModel
import oneapp.design.widgets.input.OASearchField

@BindingAdapter("categoriesData", requireAll = false)
internal fun OASearchField.bindCategoriesData(list: List<ChipModel>?) {
	setCategories(list)
}

@BindingAdapter("category", "miniChip", requireAll = false)
internal fun OASearchField.bindCategoryChip(
	data: ChipModel?,
	isMiniChip: Boolean = false
) {
	applyCategory(data, isMiniChip)
}

package sheetactions

/**
 * An action a category details sheet hands to its host through
 * UnifiedCategoryDetailsContract.UnifiedCategoryDetailsEvent.CustomAction.
 */
interface CustomBottomSheetAction

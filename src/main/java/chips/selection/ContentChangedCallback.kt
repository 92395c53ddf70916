package chips.selection

/**
 * Callback type of OAChipGroup.callbackContentChanged, which keeps none; it has no members.
 */
interface ContentChangedCallback

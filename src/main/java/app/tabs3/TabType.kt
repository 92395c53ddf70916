package app.tabs3

/**
 * Marks the enum of a screen's tabs; loading and visibility states are kept per TabType.
 */
interface TabType

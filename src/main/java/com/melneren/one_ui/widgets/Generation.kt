/*
 * Enumerates four named generations, with no fields or behavior attached.
 */
package com.melneren.one_ui.widgets

enum class Generation {
    CY17,
    CY17PLUS,
    PRE17CY,
    MM21
}

package com.melneren.oneapp.ui.garage.vehicleswitcher.viewpager

import app.tabs3.TabType

/**
 * Tab kinds the garage pager adapter turns into fragments.
 */
enum class MyGarageTabType : TabType {
    OWNED,
    PURCHASED,
    SHARED,
    WALLBOXES,
}

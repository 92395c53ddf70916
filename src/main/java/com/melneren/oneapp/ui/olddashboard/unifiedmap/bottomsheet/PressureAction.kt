/*
 * Holds a single sheet event, Pressure, which carries no data.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet

sealed class PressureAction : SheetEvent() {
    data object Pressure : PressureAction()
}

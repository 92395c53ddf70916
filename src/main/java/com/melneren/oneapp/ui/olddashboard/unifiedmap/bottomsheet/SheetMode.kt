/*
 * Empty sealed SheetEvent subtype that groups the Favourite and Remove events declared inside
 * SheetEvent.
 */
package com.melneren.oneapp.ui.olddashboard.unifiedmap.bottomsheet

sealed class SheetMode : SheetEvent() {
}

/*
 * Marks a screen as Idle or Loaded; neither state carries data.
 */
package com.melneren.oneapp.ui

sealed class UiState {
    object Idle : UiState()
    object Loaded : UiState()
}

package org.braledex.android.auth.ui;

/**
 * Empty placeholder class of the UI module.
 */
public final class UiPlaceholder {
}

package org.forgerock.android.auth.ui;

/**
 * Empty placeholder class of the UI module.
 */
public final class UiPlaceholder {
}

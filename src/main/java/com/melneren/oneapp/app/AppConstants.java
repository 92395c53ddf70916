/*
 * Declares an empty final class with no fields or methods.
 */
package com.melneren.oneapp.app;

public final class AppConstants {
}

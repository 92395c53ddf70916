/*
 * Declares an empty final class with no members or behavior.
 */
package com.melneren.oneapp.di;

public final class DiHolder {
}

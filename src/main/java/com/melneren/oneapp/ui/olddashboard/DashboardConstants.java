/*
 * Empty final class that declares no fields, methods or constructors.
 */
package com.melneren.oneapp.ui.olddashboard;

public final class DashboardConstants {
}

/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package jp.co.brivovik.dkctllib;

public final class BatteryAlarmMarker {
}

/*
 * Empty interface with no members; ClimateScheduleVM lists it among its supertypes.
 */
package com.melneren.oneapp.ui.briroro.ui.schedule.list

interface ClimateScheduleActions

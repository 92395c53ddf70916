/*
 * Holds a month label, seven weekday headers and a list of CalendarDay cells, and can be parceled.
 * Only month, week and days are written to the parcel. The today and startDay fields are never
 * written, so they are null after unparceling.
 */
package com.melneren.oneapp.domainoneapp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;
import java.util.List;

public class AppointmentsCalendar implements Parcelable {

    private Calendar today;
    private Calendar startDay;

    private String month;
    /**
     * Seven headers by default, with "S" at both index 0 and index 6; setWeek can replace the
     * whole array.
     */
    private String[] week = new String[]{"S", "M", "T", "W", "TH", "F", "S"};
    private List<CalendarDay> days;

    public AppointmentsCalendar() {
    }

    /**
     * Reads month, week, then days, the same order writeToParcel writes them; changing one side
     * means changing the other.
     */
    protected AppointmentsCalendar(Parcel in) {
        month = in.readString();
        week = in.createStringArray();
        days = in.createTypedArrayList(CalendarDay.CREATOR);
    }

    public static final Creator<AppointmentsCalendar> CREATOR = new Creator<AppointmentsCalendar>() {
        @Override
        public AppointmentsCalendar createFromParcel(Parcel in) {
            return new AppointmentsCalendar(in);
        }

        @Override
        public AppointmentsCalendar[] newArray(int size) {
            return new AppointmentsCalendar[size];
        }
    };

    public List<CalendarDay> getDays() {
        return days;
    }

    public String getMonth() {
        return month;
    }

    public String[] getWeek() {
        return week;
    }

    public void setDays(List<CalendarDay> days) {
        this.days = days;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public void setWeek(String[] week) {
        this.week = week;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(month);
        dest.writeStringArray(week);
        dest.writeTypedList(days);
    }
}

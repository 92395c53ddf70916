/*
 * One calendar cell: a display string, four flags (week, today, selected, disabled) and an
 * optional Calendar. Parceling carries the string and each flag as one byte. The Calendar is not
 * parceled, so getCalendarDay returns null after unparceling.
 */
package com.melneren.oneapp.domainoneapp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;

public class CalendarDay implements Parcelable {

    private Calendar calendarDay;

    private String day;
    private boolean isWeek;
    private boolean isToday;
    private boolean isSelectedDay;
    private boolean isDisabled;

    /**
     * Fields come back in written order; each flag byte is true when nonzero.
     */
    protected CalendarDay(Parcel in) {
        day = in.readString();
        isWeek = in.readByte() != 0;
        isToday = in.readByte() != 0;
        isSelectedDay = in.readByte() != 0;
        isDisabled = in.readByte() != 0;
    }

    public static final Creator<CalendarDay> CREATOR = new Creator<CalendarDay>() {
        @Override
        public CalendarDay createFromParcel(Parcel in) {
            return new CalendarDay(in);
        }

        @Override
        public CalendarDay[] newArray(int size) {
            return new CalendarDay[size];
        }
    };

    public Calendar getCalendarDay() {
        return calendarDay;
    }

    public String getDay() {
        return day;
    }

    public CalendarDay() {
    }

    public CalendarDay(String day) {
        this.day = day;
    }

    public CalendarDay(String day, boolean isWeek, boolean isToday, boolean isSelectedDay, boolean isDisabled) {
        this.day = day;
        this.isWeek = isWeek;
        this.isToday = isToday;
        this.isSelectedDay = isSelectedDay;
        this.isDisabled = isDisabled;
    }

    public boolean isDisabled() {
        return isDisabled;
    }

    public boolean isSelectedDay() {
        return isSelectedDay;
    }

    public boolean isToday() {
        return isToday;
    }

    public boolean isWeek() {
        return isWeek;
    }

    /**
     * Also derives day from the day of month, so a Calendar set to the 7th gives "7"; passing null
     * throws NullPointerException at the get call.
     */
    public void setCalendarDay(Calendar calendarDay) {
        this.calendarDay = calendarDay;
        day = String.valueOf(calendarDay.get(Calendar.DATE));
    }

    /**
     * Changes only the text, so day and calendarDay can disagree afterwards.
     */
    public void setDay(String day) {
        this.day = day;
    }

    public void setDisabled(boolean disabled) {
        isDisabled = disabled;
    }

    public void setSelectedDay(boolean selectedDay) {
        isSelectedDay = selectedDay;
    }

    public void setToday(boolean today) {
        isToday = today;
    }

    public void setWeek(boolean week) {
        isWeek = week;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(day);
        // Flags are written as 1 or 0 bytes to match the readByte() != 0 checks in the Parcel
        // constructor.
        dest.writeByte((byte) (isWeek ? 1 : 0));
        dest.writeByte((byte) (isToday ? 1 : 0));
        dest.writeByte((byte) (isSelectedDay ? 1 : 0));
        dest.writeByte((byte) (isDisabled ? 1 : 0));
    }
}

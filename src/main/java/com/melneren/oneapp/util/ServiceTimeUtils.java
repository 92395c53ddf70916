/*
 * Converts dates into ServiceTime models by formatting each one as a timestamp string and passing
 * it to the ServiceTime constructor.
 */
package com.melneren.oneapp.util;

import android.annotation.SuppressLint;

import com.melneren.oneapp.model.ServiceTime;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ServiceTimeUtils {

    /*
     * Parse from dates to model
     */
    @Deprecated
    @SuppressLint("SimpleDateFormat")
    public static ArrayList<ServiceTime> toServiceTimes(List<Date> dateList) {
        ArrayList<ServiceTime> serviceTimeArrayList = new ArrayList<>();
        for (Date date : dateList) {
            // Pattern 'Z' writes the offset of the device's default time zone in a form like
            // +0100. A new formatter is made for each date.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
            String dateTimeStart = sdf.format(date);

            try {
                ServiceTime serviceTime = new ServiceTime(dateTimeStart);
                serviceTimeArrayList.add(serviceTime);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return serviceTimeArrayList;
    }
}

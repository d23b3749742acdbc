/*
 * Converts, shifts and compares date-time strings, mostly in the "yyyy-MM-dd HH:mm:ss" pattern
 * with US locale, and each method builds its own SimpleDateFormat so no formatter state is shared
 * between calls. Parse failures are absorbed rather than thrown: the difference gives -1, epoch
 * conversions give 0, day addition starts from now, time parsing gives null and month conversion
 * echoes its input. The word "current" stands for the present moment where accepted.
 */
package com.zenletec.runnereicher.utility.reminder_utils;

import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * Returns the gap between two timestamps in the unit named by convert_as, with each step
     * truncated by integer division.
     */
    public long dateDifferenceAsRequired(String firstDate, String secondDate, String convert_as)
    {
        Date date_1, date_2;
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

        try {


            date_1 = df.parse(firstDate);
            Log.e("firstDate", date_1 + "");

            if (secondDate.contentEquals("current"))
            {
                date_2 =new Date();
            }else date_2 = df.parse(secondDate);

            Log.e("secondDate", date_2 + "");

            // The earlier date is always subtracted from the later one, so the gap is never
            // negative whichever argument comes first.
            long difference;

            //getting difference between two dates
            if (date_1.before(date_2)) {
                difference = date_2.getTime() - date_1.getTime();
            } else {
                difference = date_1.getTime() - date_2.getTime();
            }


            //calculate difference as seconds
            long seconds = difference / 1000;

            //calculate difference as minutes
            long minutes = seconds / 60;

            //calculate difference as hours
            long hours = minutes / 60;

            //calculate difference as days
            long days = hours / 24;

            // Any unit other than "days", "hours" or "minutes" falls through to seconds; for
            // example, 2021-03-01 00:00:00 to 2021-03-02 01:30:00 is 91800000 ms, giving 91800
            // seconds, 1530 minutes, 25 hours or 1 day.
            if (convert_as.contentEquals("days"))
                return days;
            else if (convert_as.contentEquals("hours"))
                return hours;

            else if (convert_as.contentEquals("minutes"))
                return minutes;

            else return seconds;


        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached only after a parse failure, and since real gaps are never negative, -1 cannot be
        // mistaken for one.
        return -1;
    }
    /**
     *
     * @param date - yyyy-MM-dd HH:mm:ss, or "current" for now
     * @return - long date, 0 if it can't be parsed
     */
    public static long getLongDate(String date)
    {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        Calendar calendar = Calendar.getInstance();
       // "current" is formatted and parsed back, so the result for now loses its milliseconds.
       if (date.contentEquals("current")){
            date = df.format(new Date());
        }
        long date_in_epoch = 0;

        try {

            java.util.Date d = df.parse(date);
            calendar.setTime(d);
            date_in_epoch = calendar.getTimeInMillis();

        } catch (Exception e) {

            Log.e("exception: ", e.toString());

        }


        // Stays 0 when the string doesn't match the pattern.
        return date_in_epoch;
    }

    public static String addDaysToGivenDate(String date, int no_days)
    {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        SimpleDateFormat df2;
        Date date1;

        Calendar c = Calendar.getInstance();
        try {
            // If parsing fails the calendar keeps the current time, so the days are added to now
            // instead.
            c.setTime(df.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Calendar.add carries into month and year, so "2021-01-30 10:00:00" plus 3 gives
        // "2021-02-02 10:00:00"; a negative count moves back.
        c.add(Calendar.DATE, no_days);
        df2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        date1 = c.getTime();

        return df2.format(date1);

    }

    public static String getCurrentDayOfWeek()
    {
        // Gives the US three-letter weekday abbreviation such as "Mon".
        SimpleDateFormat df = new SimpleDateFormat("EEE", Locale.US);
        Calendar c = Calendar.getInstance();

        Date date = c.getTime();

        return df.format(date);
    }

    /**
     * Joins today's local date with time_freq, which must be "HH:mm:ss"; "07:30:00" yields the
     * epoch milliseconds of 07:30 today, and anything unparsable yields 0.
     */
    public static long getEpochToDayWithTimeFreq(String time_freq)
    {
        Date date = new Date();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String datenow = df.format(date);

        String date_time = datenow + " " + time_freq;

        df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

        long date_in_epoch = 0;

        try {

            java.util.Date d = df.parse(date_time);
            date_in_epoch = d.getTime();

        } catch (Exception e) {
            // unparsable time: fall back to 0
        }

        return date_in_epoch;
    }

    public static Date getTimeFromTimeString(String time_string)
    {
        SimpleDateFormat output = new SimpleDateFormat("HH:mm", Locale.US);
        SimpleDateFormat input = new SimpleDateFormat("hh:mm a", Locale.US);

        Date result = null;
        try {
            // A 12-hour string like "07:30 PM" becomes "19:30" and is parsed again, so the Date
            // holds only the time of day on 1 January 1970 in the default time zone; null is
            // returned on failure.
            result = output.parse(output.format(input.parse(time_string)));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Turns "yyyy-MM-dd" into an English full month name, a two-digit day and the year, as in
     * "March 05, 2021". A date that can't be read is returned as it is.
     */
    public static String convertAvailDate(String date) {

        String inputPattern = "yyyy-MM-dd";

        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern, Locale.US);

        Date date_to_convert = null;

        try {
            date_to_convert = inputFormat.parse(date);

        } catch (ParseException e) {
            e.printStackTrace();
            return date;
        }

        SimpleDateFormat outputFormatMonth = new SimpleDateFormat("MMMM", Locale.ENGLISH);

        SimpleDateFormat outputFormatDay = new SimpleDateFormat("dd", Locale.ENGLISH);

        SimpleDateFormat outputFormatYear = new SimpleDateFormat("yyyy", Locale.ENGLISH);

        return outputFormatMonth.format(date_to_convert) + " " + outputFormatDay.format(date_to_convert) + ", " + outputFormatYear.format(date_to_convert);

    }
}

package com.zenletec.runnereicher.utility;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.TimePickerDialog;
import android.os.Build;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.widget.TextView;
import android.widget.TimePicker;

import com.zenletec.runnereicher.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimePickerFragment extends DialogFragment implements TimePickerDialog.OnTimeSetListener {

  @Override
  public Dialog onCreateDialog(Bundle savedInstance) {

    // Get the current time as the default values for the picker
    Calendar c = Calendar.getInstance();
    int hours = c.get(Calendar.HOUR_OF_DAY);
    int minutes = c.get(Calendar.MINUTE);

    // Create a new TimeInstance and return it
    // This will cause onTimeSet() callback to be executed
    return new TimePickerDialog(getActivity(), this, hours, minutes,
        DateFormat.is24HourFormat(getActivity()));
  }

  @Override
  public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
    ///------want to get selected time
    final TextView tvTime = (TextView) getActivity().findViewById(R.id.tvTime);
    tvTime.setText(getFormattedTime(hourOfDay, minute));
  }

  /**
   * Converts a 24h time to 12h format with am/pm.
   * @param hours hour of day (0-23)
   * @param min minute
   * @return the formatted time, or an empty string if it cannot be parsed
   */
  public String getFormattedTime(int hours, int min){
    // Minutes are not padded, so 21 and 5 give "21:5". HH:mm still parses that, and the result
    // formats as "09:05 PM".
    String temp = hours + ":" + min;
    String returnTime = "";
    try {
      // Both formats use the device locale, so the am/pm marker follows the user's language.
      SimpleDateFormat _24HourSDF = new SimpleDateFormat( "HH:mm", getCurrentLocale());
      SimpleDateFormat _12HourSDF = new SimpleDateFormat( "hh:mm a", getCurrentLocale());
      Date _24HourDt = _24HourSDF.parse(temp);
      _12HourSDF.applyPattern("hh:mm a");
      returnTime=_12HourSDF.format(_24HourDt);
    } catch (Exception e) {
      // On a parse failure the empty string set above is returned.
      e.printStackTrace();
    }
    return returnTime;
  }

  // getLocales() is available from API 24; older versions use the deprecated locale field
  @TargetApi(Build.VERSION_CODES.N)
  public Locale getCurrentLocale() {
    if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
      return getResources().getConfiguration().getLocales().get(0);
    }
    else{
      //noinspection deprecation
      return getResources().getConfiguration().locale;
    }
  }
}

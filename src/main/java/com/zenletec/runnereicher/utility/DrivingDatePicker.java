/*
 * Shows a date dialog seeded from an EditText and writes the picked date back as year-month-day
 * with a zero-padded month and day. The dialog is built on the context given to the constructor.
 */
package com.zenletec.runnereicher.utility;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.EditText;

import java.util.Calendar;

public class DrivingDatePicker {

  private Context mContext;

  public DrivingDatePicker(Context context) {
    mContext = context;
  }

  public void setEditableDatePicker(final EditText etToSetDate) {
    Calendar calendar = Calendar.getInstance();
    int day, year, month;
    // An empty field opens the dialog on today. Otherwise the text must split on '-' into three
    // numbers; a month part of 03 becomes index 2. Text that doesn't split that way throws on
    // parsing or indexing.
    if (etToSetDate.getText().toString().isEmpty()) {
      year = calendar.get(Calendar.YEAR);
      month = calendar.get(Calendar.MONTH);
      day = calendar.get(Calendar.DAY_OF_MONTH);
    } else {
      String edate = etToSetDate.getText().toString();
      String[] edateSplit = edate.split("-");
      year = Integer.parseInt(edateSplit[0]);
      month = Integer.parseInt(edateSplit[1]) - 1;
      day = Integer.parseInt(edateSplit[2]);
    }

    DatePickerDialog datePickerDialog = new DatePickerDialog(mContext,
        new DatePickerDialog.OnDateSetListener() {
          @Override
          public void onDateSet(DatePicker view, int year, int monthOfYear,
                                int dayOfMonth) {

            String mm, dd;
            // The dialog's months are zero-based, so one is added before padding. Month index 2
            // and day 7 are written as 03 and 07.
            monthOfYear += 1;
            mm = monthOfYear < 10 ? "0" + monthOfYear : monthOfYear + "";
            dd = dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth + "";
            etToSetDate.setText(year + "-" + mm + "-" + dd);

          }
        }, year, month, day);
    datePickerDialog.getDatePicker();

    datePickerDialog.show();
  }

}

// Stand-in for borax12 materialdaterangepicker's DatePickerDialog: a dialog (android.app.DialogFragment)
// with two platform DatePickers, start and end, each under its title; OK hands both dates to the
// OnDateSetListener (months zero-based, as Calendar), Cancel hands nothing.
package com.borax12.materialdaterangepicker.date;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class DatePickerDialog extends DialogFragment {

    public interface OnDateSetListener {
        void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth,
                       int yearEnd, int monthOfYearEnd, int dayOfMonthEnd);
    }

    private OnDateSetListener listener;
    private int year;
    private int month;
    private int day;
    private CharSequence startTitle;
    private CharSequence endTitle;

    private TextView startTitleView;
    private TextView endTitleView;

    /**
     * None of the fields are saved to the Bundle, so a dialog that the system recreates through
     * this constructor has no listener, which means OK does nothing, and it does not open at the
     * date given to newInstance.
     */
    public DatePickerDialog() {
    }

    /** Both pickers start at the given date (month zero-based). */
    public static DatePickerDialog newInstance(OnDateSetListener listener, int year, int monthOfYear,
                                               int dayOfMonth) {
        DatePickerDialog dialog = new DatePickerDialog();
        dialog.listener = listener;
        dialog.year = year;
        dialog.month = monthOfYear;
        dialog.day = dayOfMonth;
        return dialog;
    }

    public void setStartTitle(CharSequence title) {
        startTitle = title;
        if (startTitleView != null) {
            startTitleView.setText(title);
        }
    }

    public void setEndTitle(CharSequence title) {
        endTitle = title;
        if (endTitleView != null) {
            endTitleView.setText(title);
        }
    }

    /** The plain pickers here have no range highlight: nothing to switch. */
    public void setAutoHighlight(boolean autoHighlight) {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LinearLayout content = new LinearLayout(getActivity());
        content.setOrientation(LinearLayout.VERTICAL);

        startTitleView = new TextView(getActivity());
        startTitleView.setText(startTitle);
        final DatePicker start = new DatePicker(getActivity());
        start.updateDate(year, month, day);

        endTitleView = new TextView(getActivity());
        endTitleView.setText(endTitle);
        final DatePicker end = new DatePicker(getActivity());
        end.updateDate(year, month, day);

        content.addView(startTitleView);
        content.addView(start);
        content.addView(endTitleView);
        content.addView(end);
        ScrollView scroll = new ScrollView(getActivity());
        scroll.addView(content);

        return new AlertDialog.Builder(getActivity())
                .setView(scroll)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (listener != null) {
                            listener.onDateSet(DatePickerDialog.this,
                                    start.getYear(), start.getMonth(), start.getDayOfMonth(),
                                    end.getYear(), end.getMonth(), end.getDayOfMonth());
                        }
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        startTitleView = null;
        endTitleView = null;
    }
}

package com.vellevia.mboapp.ui.view.nativecomponents;

import android.view.View;

/**
 * One listener for three CalendarView clicks, chosen by kind: 0 is start date, 1 is end date, and
 * any other value is expand.
 */
public final class CalendarViewClickListener implements View.OnClickListener {
    public final int kind;
    public final CalendarView calendarView;

    public CalendarViewClickListener(CalendarView calendarView, int i) {
        this.kind = i;
        this.calendarView = calendarView;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        CalendarView calendarView = this.calendarView;
        switch (i) {
            case 0:
                calendarView.onStartDateClick(view);
                return;
            case 1:
                calendarView.onEndDateClick(view);
                return;
            default:
                calendarView.onExpandClick(view);
                return;
        }
    }
}

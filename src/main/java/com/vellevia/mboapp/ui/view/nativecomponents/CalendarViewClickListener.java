/*
 * Forwards a view click to one of three CalendarView handlers, chosen by the kind fixed at
 * construction, so a single listener class can serve several calendar controls.
 */
package com.vellevia.mboapp.ui.view.nativecomponents;

import android.view.View;

public final class CalendarViewClickListener implements View.OnClickListener {
    public final int kind;
    public final CalendarView calendarView;

    public CalendarViewClickListener(CalendarView calendarView, int kind) {
        this.kind = kind;
        this.calendarView = calendarView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.calendarView.onStartDateClick(view);
                return;
            case 1:
                this.calendarView.onEndDateClick(view);
                return;
            // Any kind other than 0 or 1, negative values included, falls through to the expand
            // handler.
            default:
                this.calendarView.onExpandClick(view);
                return;
        }
    }
}

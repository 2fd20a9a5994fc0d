package com.vellevia.mboapp.ui.view.nativecomponents;

import com.google.android.material.datepicker.u_2;

import handlers.SelectionHandler;

/**
 * Holds the position and SelectionHandler passed at construction for a date picker selection
 * callback.
 */
public final class DatePickerSelectionListener implements u_2 {
    public final int position;
    public final SelectionHandler handler;

    public DatePickerSelectionListener(int i, SelectionHandler selectionHandler) {
        this.position = i;
        this.handler = selectionHandler;
    }
}

/*
 * Hands the date a Material date picker confirms, tagged with a position fixed at construction, to
 * a SelectionHandler, so one handler can serve several pickers.
 */
package com.vellevia.mboapp.ui.view.nativecomponents;

import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;

public final class DatePickerSelectionListener implements MaterialPickerOnPositiveButtonClickListener<Long> {
    public final int position;
    public final SelectionHandler handler;

    public DatePickerSelectionListener(int position, SelectionHandler selectionHandler) {
        this.position = position;
        this.handler = selectionHandler;
    }

    @Override
    public final void onPositiveButtonClick(Long selection) {
        // The Long selection is passed on as received, without conversion or a null check.
        this.handler.onSelection(this.position, selection);
    }
}

package com.vellevia.mboapp.ui.view.nativecomponents;

/**
 * Told of a choice made in a native control: position says which control made it (the date
 * picker's start or end, a switch's view id) and value is what was chosen.
 */
public interface SelectionHandler {
    void onSelection(int position, Object value);
}

package com.vellevia.mboapp.util

import android.text.InputFilter
import android.widget.EditText

/**
 * Rejects any edit that would make the amount in editText (read without its "$") larger than max.
 * Text that is not a number, such as "" or "$", is let through.
 */
fun setETMaxValue(editText: EditText, max: Float) {
    editText.filters += InputFilter { source, start, end, dest, dstart, dend ->
        val text = dest.replaceRange(dstart, dend, source.subSequence(start, end)).toString()
        val amount = text.replace("$", "").toFloatOrNull()
        if (amount != null && amount > max) "" else null
    }
}

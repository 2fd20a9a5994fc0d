/*
 * Converts between epoch milliseconds and yyyy-MM-dd strings in UTC, and formats the current time
 * with a pattern supplied by the caller. Both converters catch every exception and return "" or 0
 * instead, so a failed parse looks the same as the epoch day.
 */
package com.vellevia.mboapp.util;

import timber.log.Timber;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.jvm.internal.Intrinsics;

public final class DateUtilKt {
    public static final String convertMillisecondsToYYYYMMDD(long timeInMilliseconds) {
        try {
            DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            // UTC keeps the round trip stable whatever the device zone is: 0 formats as the epoch
            // day, and parsing that string gives 0 again.
            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
            String formatted = formatter.format(new Date(timeInMilliseconds));
            Intrinsics.checkNotNullExpressionValue(formatted, "format(...)");
            return formatted;
        } catch (Exception e) {
            Timber.i("convertDDMMYYYYToMilliSeconds exception " + e);
            // Any failure yields "" instead of propagating.
            return "";
        }
    }

    public static final long convertYYYYMMDDToMilliSeconds(String dateString) {
        Intrinsics.checkNotNullParameter(dateString, "dateString");

        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            // Parsing starts at the beginning of the text and ignores anything after a complete
            // date. A string for the day after the epoch gives 86400000, which is midnight UTC of
            // that day.
            Date date = dateFormat.parse(dateString);
            return date != null ? date.getTime() : 0L;
        } catch (Exception e) {
            Timber.i("convertDDMMYYYYToMilliSeconds exception " + e);
            // A failed parse returns 0, the same value the epoch day itself produces.
            return 0L;
        }
    }

    public static final String getCurrentDateTime(String format) {
        Intrinsics.checkNotNullParameter(format, "format");
        Date date = new Date();
        // Unlike the converters, this uses the device's default locale and time zone. An invalid
        // pattern throws IllegalArgumentException here, and nothing catches it.
        Locale locale = Locale.getDefault();
        DateFormat dateFormat = new SimpleDateFormat(format, locale);
        String formattedDate = dateFormat.format(date);
        Intrinsics.checkNotNullExpressionValue(formattedDate, "format(...)");
        return formattedDate;
    }
}

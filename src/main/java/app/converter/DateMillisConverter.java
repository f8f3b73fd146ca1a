/*
 * Converts between Date and epoch milliseconds. The millisecond side is a boxed Long, so null
 * passes through in both directions.
 */
package app.converter;

import java.util.Date;

public class DateMillisConverter {
    public static Date millisToDate(Long millis) {
        return (millis == null ? null : new Date(millis));
    }

    public static Long dateToMillis(Date date) {
        return (date == null ? null : date.getTime());
    }
}

package com.dravobex.oldtamilmovies.util;

public class DateTimeUtility {

    /** Milliseconds since the epoch; a plain number, so it can stand in SQL as it is. */
    public static long getTimeStamp() {
        // Follows the device clock, so it moves when the clock is set.
        return System.currentTimeMillis();
    }
}

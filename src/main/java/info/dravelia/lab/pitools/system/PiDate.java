/*
 * Wraps a mutable Date that can be shifted by days down to seconds, compared, parsed from a day
 * string and printed in several formats. Most printing uses the format field in the default time
 * zone, while getDateTime reads fields in the Paris zone. today ignores the stored date and prints
 * the current time.
 */
package info.dravelia.lab.pitools.system;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;
import java.util.TimeZone;

public class PiDate implements Serializable {
    public enum Time {

        YEAR,
        MONTH,
        DAY,
        HOUR,
        MINUTE,
        SECOND;
    }

    private Date date;
    /**
     * toString(Time) cuts this pattern by character position, so changing it shifts those
     * substring offsets.
     */
    private String format = "yyyy-MM-dd_HH:mm:ss";

    public PiDate() {
        this.date = new Date(System.currentTimeMillis());
    }

    public PiDate(long timeMillis) {
        this.date = new Date(timeMillis);
    }

    public String today(String format) {
        return new SimpleDateFormat(format).format(Calendar.getInstance().getTime());
    }

    public String today() {
        return today(format);
    }

    public boolean before(PiDate endDate) {
        return date.getTime() < endDate.getTime();
    }

    public long getTime() {
        return date.getTime();
    }

    /**
     * Each unit converts down to seconds and then milliseconds: addTimeDay(1) adds 86,400,000 ms,
     * and negative values move the date back.
     */
    public void addTimeDay(long days) {
        addTimeHours(days * 24);
    }

    public void addTimeHours(long hours) {
        addTimeMin(hours * 60);
    }

    public void addTimeMin(long mins) {
        addTimeSec(mins * 60);
    }

    public void addTimeSec(long secs) {
        date.setTime(date.getTime() + secs * 1000);
    }

    @Override
    public String toString() {
        return new SimpleDateFormat(format).format(date.getTime());
    }

    /**
     * Keeps the first 4, 7, 10, 13 or 16 characters, which are year, month, day, hour and minute
     * in the default pattern; SECOND falls through to the full string.
     */
    public String toString(Time precision) {
        String date = new SimpleDateFormat(format).format(this.date.getTime());
        switch (precision) {
            case YEAR:
                return date.substring(0, 4);
            case MONTH:
                return date.substring(0, 7);
            case DAY:
                return date.substring(0, 10);
            case HOUR:
                return date.substring(0, 13);
            case MINUTE:
                return date.substring(0, 16);
        }
        return date;
    }

    /**
     * Splits a millisecond count into hours, minutes and seconds, skipping zero units but always
     * ending in ms: 3723004 gives "1h, 2m, 3s, 4ms" and 61000 gives "1m, 1s, 0ms".
     */
    public static String getTime2String(long time) {
        String res = "";
        int sec = 1000;
        int min = 60 * sec;
        int hour = 60 * min;

        int resHour = (int) (time / (hour));
        if (resHour > 0) {
            res += resHour + "h, ";
            time = time % (hour);
        }
        int resMin = (int) (time / (min));
        if (resMin > 0) {
            res += resMin + "m, ";
            time = time % (min);
        }
        int resSec = (int) (time / (sec));
        if (resSec > 0) {
            res += resSec + "s, ";
            time = time % sec;
        }
        res += time + "ms";
        return res;
    }

    /**
     * Builds year-month-dayThour:minute:second with zero-padded fields, read in the Europe/Paris
     * zone rather than the default one.
     */
    public String getDateTime() {
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("Europe/Paris"));
        cal.setTime(date);
        int year = cal.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based
        int month = cal.get(Calendar.MONTH) + 1;
        int day = cal.get(Calendar.DAY_OF_MONTH);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        int second = cal.get(Calendar.SECOND);
        String result = "";
        if (year < 10) {
            result = result + "0";
        }
        result = result + year + "-";
        if (month < 10) {
            result = result + "0";
        }
        result = result + month + "-";
        if (day < 10) {
            result = result + "0";
        }
        result = result + day + "T";
        if (hour < 10) {
            result = result + "0";
        }
        result = result + hour + ":";
        if (minute < 10) {
            result = result + "0";
        }
        result = result + minute + ":";
        if (second < 10) {
            result = result + "0";
        }
        result = result + second;
        return result;
    }

    /**
     * Reads the text with the day pattern yyyy-MM-dd, so the stored time is midnight in the
     * default zone; text that does not start with that pattern throws ParseException.
     */
    public void parse(String date) throws ParseException {
        this.date = new SimpleDateFormat("yyyy-MM-dd").parse(date);
    }

    @Override
    public int hashCode() {
        // Hashes the same formatted text and format field that equals compares, which keeps the
        // two consistent.
        int hash = 7;
        hash = 71 * hash + Objects.hashCode(this.toString());
        hash = 71 * hash + Objects.hashCode(this.format);
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final PiDate other = (PiDate) obj;
        if (!Objects.equals(this.format, other.format)) {
            return false;
        }
        // Compared as text down to the second, as hashCode is, so dates that differ only in
        // milliseconds are equal.
        if (!Objects.equals(this.toString(), other.toString())) {
            return false;
        }
        return true;
    }

}

// Stand-in for the B4A PersianDate library (mcode._persiandate): Gregorian dates to Jalali (Persian) dates.
package anywheresoftware.b4a.student;

public class PersianDate {
    private static final int[] DAYS_BEFORE_MONTH = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};

    /** The Jalali date of the Gregorian year, month (1-12) and day, as year, month and day joined by the separator. */
    public String getDate(int gYear, int gMonth, int gDay, String separator) {
        if (gMonth < 1 || gMonth > 12 || gDay < 1 || gDay > 31) throw new IllegalArgumentException("Not a date: " + gYear + "-" + gMonth + "-" + gDay);
        int gy2 = gMonth > 2 ? gYear + 1 : gYear;
        long days = 355666 + 365L * gYear + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 + gDay + DAYS_BEFORE_MONTH[gMonth - 1];
        long jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        long jm = days < 186 ? 1 + days / 31 : 7 + (days - 186) / 30;
        long jd = 1 + (days < 186 ? days % 31 : (days - 186) % 30);
        return jy + separator + jm + separator + jd;
    }
}

/*
 * Converts between Gregorian, Jalali (Iranian) and Julian calendar dates by way of a single Julian
 * Day Number held in dayNumber. Each setter or day shift first computes dayNumber. Then
 * jdnToIranian, jdnToJulian and jdnToGregorian rebuild all three field sets from it, so afterwards
 * the fields describe the same day and out-of-range input is normalised. computeLeapData supplies
 * the March day on which the Jalali year starts, which anchors both directions of the Jalali
 * conversion. Comparisons and gaps parse the Gregorian string back into java.util.Date values with
 * SimpleDateFormat.
 */
package com.gallaren.sekeh.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class JalaliDate {
  private int iranianYear;
  private int iranianMonth;
  private int iranianDay;

  private int gregorianYear;
  private int gregorianMonth;
  private int gregorianDay;

  private int julianYear;
  private int julianMonth;
  private int julianDay;

  /**
   * Set by computeLeapData. It counts years since the last Jalali leap year, with 4 standing in
   * for a modulo result of -1; jdnToIranian adds a day when it is 1.
   */
  private int leapIndex;
  /**
   * Julian Day Number of the current date, the single source from which all calendar fields are
   * rebuilt.
   */
  private int dayNumber;
  private int nowruzDay;

  /**
   * Calendar.MONTH counts from zero, hence the +1 before converting the current date.
   */
  public JalaliDate() {
    Calendar now = new GregorianCalendar();
    setGregorian(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DATE));
  }

  public JalaliDate(int year, int month, int day) {
    setGregorian(year, month, day);
  }

  /**
   * Expects a Gregorian year/month/day string. Fewer than three parts throw
   * ArrayIndexOutOfBoundsException, and non-digits throw NumberFormatException.
   */
  public JalaliDate(String date) {
    String[] dataParts = date.split("/");
    setGregorian(Integer.parseInt(dataParts[0]), Integer.parseInt(dataParts[1]), Integer.parseInt(dataParts[2]));
  }

  /**
   * Same slash-separated format, read as a Jalali date when isIranian is true and as Gregorian
   * otherwise.
   */
  public JalaliDate(String date, boolean isIranian) {
    String[] dataParts = date.split("/");
    if (isIranian) {
      setIranian(Integer.parseInt(dataParts[0]), Integer.parseInt(dataParts[1]), Integer.parseInt(dataParts[2]));
    } else {
      setGregorian(Integer.parseInt(dataParts[0]), Integer.parseInt(dataParts[1]), Integer.parseInt(dataParts[2]));
    }
  }

  private int gregorianToJdn(int year, int month, int day) {
    // Gregorian to Julian Day Number (JDN) Conversion
    // using integer arithmetic to avoid floating-point
    // rounding problems; works for positive JDNs
    int xa = (year + (month - 8) / 6 + 100100);
    // xa shifts the year to start in March: integer division makes (month - 8) / 6 equal -1 for
    // January and February, attaching them to the previous year, and 0 for other months. (month +
    // 9) % 12 then numbers March as 0, the 153-per-five-months term gives the days before each
    // month, and xd / 4 applies the century leap-day correction.
    int xb = (1461 * xa / 4) + (153 * ((month + 9) % 12) + 2) / 5;
    int xc = xb + day - 34840408;
    int xd = (xa / 100) * 3;
    return xc - (xd / 4) + 752;
  }

  /**
   * Walks the break-year table until it passes iranianYear, summing leap years over each earlier
   * interval, then derives leapIndex and nowruzDay for that year. It also overwrites gregorianYear
   * with iranianYear + 621, which iranianToJdn and jdnToIranian read right after the call.
   */
  private void computeLeapData() {
    int[] arithmeticalReversedMonth = {-61, 9, 38, 199, 426, 686, 756, 818, 1111, 1181,
        1210, 1635, 2060, 2097, 2192, 2262, 2324, 2394, 2456, 3178};

    gregorianYear = this.iranianYear + 621;
    int leapJ = -14;
    int jp = arithmeticalReversedMonth[0];
    int leapG;

    // Find the limiting years for the Jalaali year.
    int jm;
    int jump;
    // Reads indices 1 to 19 at most and stops at the first entry above iranianYear. That leaves jp
    // as the last boundary not above the year and jump as the width of the interval containing it.
    int j = 1;
    do {
      jm = arithmeticalReversedMonth[j];
      jump = jm - jp;
      if (iranianYear >= jm) {
        leapJ = leapJ + ((jump / 33) * 8) + ((jump % 33) / 4);
        jp = jm;
      }
      j++;
    } while (j < 20 && iranianYear >= jm);
    int n = iranianYear - jp;

    // Find the number of leap years from AD 621 to the beginning
    // of the current Jalaali year in the Persian calendar.
    leapJ = leapJ + ((n / 33) * 8) + (((n % 33) + 3) / 4);
    // A year exactly four before the end of an interval whose length leaves remainder 4 modulo 33
    // gets one extra leap year counted.
    if ((jump % 33) == 4 && (jump - n) == 4) {
      leapJ = leapJ + 1;
    }

    // And the same in the Gregorian calendar (until the Gregorian year).
    leapG = (gregorianYear / 4) - (((gregorianYear / 100) + 1) * 3 / 4) - 150;

    // Determine the Gregorian date of Farvardin the 1st.
    nowruzDay = 20 + leapJ - leapG;

    // Find how many years have passed since the last leap year.
    if ((jump - n) < 6) {
      n = n - jump + (((jump + 4) / 33) * 33);
    }
    // Java's % keeps the sign, so n = 32 gives ((33 % 33) - 1) % 4 = -1, which is mapped to 4. n =
    // 0 gives 0, and n = 1 gives 1.
    leapIndex = (((((n + 1) % 33) - 1) % 4));
    if (leapIndex == -1) {
      leapIndex = 4;
    }
  }

  /**
   * Counts from the JDN of 1 Farvardin. Months 1 to 6 have 31 days and months 7 to 12 have 30, so
   * the (iranianMonth / 7) term removes one day per month past the seventh. For month 8, day 1
   * that is 7 * 31 - 1 = 216, the same as 6 * 31 + 30.
   */
  private int iranianToJdn() {
    // This function determines if the Jalaali (Persian) year is
    // leap (366-day long) or is the common year (365 days), and
    // finds the day in March (Gregorian calendar) of the first
    // day of the Jalaali year.
    computeLeapData();

    // JDN of 1 Farvardin.
    int nowruzJdn = gregorianToJdn(gregorianYear, 3, nowruzDay);

    // Return the julian day number.
    return nowruzJdn + ((iranianMonth - 1) * 31) - (iranianMonth / 7) * (iranianMonth - 7) + iranianDay - 1;
  }

  /**
   * Inverse of gregorianToJdn. The extra term on the second line applies the Gregorian century
   * correction, which jdnToJulian leaves out to produce a Julian calendar date.
   */
  private void jdnToGregorian() {
    // calculates Gregorian date from Julian Day Number (JDN)
    int j = 4 * this.dayNumber + 139361631;
    j = j + (4 * this.dayNumber + 183187720) / 146097 * 3 / 4 * 4 - 3908;
    int i = (j % 1461) / 4 * 5 + 308;
    gregorianDay = (i % 153) / 5 + 1;
    gregorianMonth = ((i / 153) % 12) + 1;
    gregorianYear = j / 1461 - 100100 + (8 - gregorianMonth) / 6;
  }

  /**
   * Takes the Gregorian year of dayNumber, assumes the Jalali year that began in its March, and
   * counts days k from that year's first day. k up to 185 falls in the 31-day months: k = 185 is
   * month 6, day 31, and k = 186 becomes month 7, day 1.
   */
  private void jdnToIranian() {
    //JDN to jalali
    jdnToGregorian();
    iranianYear = gregorianYear - 621;
    computeLeapData();
    int jdn1f = gregorianToJdn(gregorianYear, 3, nowruzDay);

    // Find number of days that passed since 1 Farvardin.
    int k = dayNumber - jdn1f;
    if (k >= 0) {
      if (k <= 185) {
        // The first 6 months.
        iranianMonth = 1 + k / 31;
        iranianDay = (k % 31) + 1;
      } else {
        // The remaining months.
        k -= 186;
        iranianMonth = 7 + (k / 30);
        iranianDay = (k % 30) + 1;
      }
    } else {
      // Previous Jalaali year.
      iranianYear--;
      // A negative k is a date before this year's start, so it belongs to the previous year.
      // Adding 179, plus one more when leapIndex is 1, makes it an offset from month 7. For
      // example, k = -1 gives 178, which is month 12, day 29, or day 30 with the extra day.
      k += 179;
      if (leapIndex == 1) {
        k++;
      }
      iranianMonth = 7 + (k / 30);
      iranianDay = (k % 30) + 1;
    }
  }

  /**
   * Same arithmetic as jdnToGregorian without the century correction, so leap years fall every
   * fourth year.
   */
  private void jdnToJulian() {
    // JDN to Julian date
    int j = 4 * dayNumber + 139361631;
    int i = (j % 1461) / 4 * 5 + 308;
    julianDay = (i % 153) / 5 + 1;
    julianMonth = ((i / 153) % 12) + 1;
    julianYear = j / 1461 - 100100 + (8 - julianMonth) / 6;
  }

  /**
   * Locale.US makes getInstance return a Gregorian calendar whatever the device locale.
   */
  private Calendar toCalendar(Date date) {
    Calendar cal = Calendar.getInstance(Locale.US);
    cal.setTime(date);
    return cal;
  }
  
  /**
   * Takes a dash-separated Gregorian date, moves this object to it, and returns the Jalali date
   * rendered by formatIranian with the given pattern.
   */
  public String setGregorianAndFormat(String date, String pattern) {
    String[] dataParts = date.split("-");
    setGregorian(Integer.parseInt(dataParts[0]), Integer.parseInt(dataParts[1]), Integer.parseInt(dataParts[2]));
    return formatIranian(pattern);
  }

  /**
   * Returns string representation of iranian date with full persian month name as %02d %s %04d for example: 01 آبان 1396
   */

  public String toPersianString() {
 
    // The enum's order matches Jalali month numbers, so month m uses constant m - 1.
    return String.format(Locale.US, "%02d %s %04d", this.iranianDay,
        PersianMonth.values()[this.iranianMonth - 1].getPersianName(),
        this.iranianYear);
  }

  /**
   * Index 0 is Monday, matching getWeekdayIndex, where dayNumber % 7 == 0 selects the first entry.
   */
  public String getDayName() {
    String[] dayNames = {"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"};
    return dayNames[this.getWeekdayIndex()];
  }

  /**
   * Works on a copy rebuilt from the Gregorian string, so this object is unchanged; plusDays does
   * the same.
   */
  public JalaliDate minusDays(int days) {
    JalaliDate dateCopy = new JalaliDate(this.toGregorianString());
    dateCopy.subtractDays(days);
    return dateCopy;
  }

  public void nextDay(){
    this.addDays(1);
  }
  /**
   * Mutates this object: shifts dayNumber and rebuilds every calendar field from it.
   */
  public void addDays(int day) {
    this.dayNumber += day;
    jdnToIranian();
    jdnToJulian();
    jdnToGregorian();
  }

  public void previousDay(){
    this.subtractDays(1);
  }
  public void subtractDays(int day) {
    this.dayNumber -= day;
    jdnToIranian();
    jdnToJulian();
    jdnToGregorian();
  }

  /**
   * Month and day are not range-checked. gregorianToJdn adds days linearly, so a day past the
   * month's end rolls into the following month once the fields are rebuilt.
   */
  public void setGregorian(int year, int month, int day) {
    this.gregorianYear = year;
    this.gregorianMonth = month;
    this.gregorianDay = day;
    this.dayNumber = gregorianToJdn(this.gregorianYear, this.gregorianMonth, this.gregorianDay);
    jdnToIranian();
    jdnToJulian();
    jdnToGregorian();
  }

  /**
   * Normalises the same way: the Jalali fields are recomputed from dayNumber, so an overlong day
   * spills into the next month.
   */
  public void setIranian(int year, int month, int day) {
    this.iranianYear = year;
    this.iranianMonth = month;
    this.iranianDay = day;
    this.dayNumber = iranianToJdn();
    jdnToIranian();
    jdnToJulian();
    jdnToGregorian();
  }

  /**
   * Accepts year/month/day or year/month, defaulting the day to 1; a string with only a year
   * throws ArrayIndexOutOfBoundsException.
   */
  public void setIranianFromString(String date){
    String[] dateParts = date.split("/");
    int year = Integer.parseInt(dateParts[0]);
    int month;
    int day;
    if (dateParts.length > 2) {
      month=Integer.parseInt(dateParts[1]);
      day= Integer.parseInt(dateParts[2]);
    } else {
      month=Integer.parseInt(dateParts[1]);
      day= 1;
    }
    this.setIranian(year, month, day);
  }

  public JalaliDate plusDays(int day) {
    JalaliDate dateCopy = new JalaliDate(this.toGregorianString());
    dateCopy.addDays(day);
    return dateCopy;
  }

  /**
   * Compares at day granularity by parsing both Gregorian strings to midnight Date values. Returns
   * true when this date is later than or the same as now, and false on a parse failure.
   */
  public boolean isAfterOrEqual(JalaliDate now ) {
    try {
      SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
      Date nowGregorian = sdf.parse(now.toGregorianString());
      Date thisGregorian = sdf.parse(this.toGregorianString());
      return thisGregorian.after(nowGregorian) || thisGregorian.equals(nowGregorian);
    } catch (ParseException e) {
      e.printStackTrace();
      return false;
    }
  }

  /**
   * The argument is a Jalali year/month[/day] string read through setIranianFromString; the
   * no-argument constructor's current date is overwritten at once.
   */
  public boolean isAfterOrEqualString(String now ) {
    try {
      JalaliDate jNow =new JalaliDate();
      jNow.setIranianFromString(now);

      SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
      Date nowGregorian = sdf.parse(jNow.toGregorianString());
      Date thisGregorian = sdf.parse(this.toGregorianString());
      return thisGregorian.after(nowGregorian) || thisGregorian.equals(nowGregorian);
    } catch (ParseException e) {
      e.printStackTrace();
      return false;
    }
  }

  /**
   * Mirror of isAfterOrEqual: true when this date is earlier than or the same as now.
   */
  public boolean isBeforeOrEqual(JalaliDate now ) {
    try {
      SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
      Date nowGregorian = sdf.parse(now.toGregorianString());
      Date thisGregorian = sdf.parse(this.toGregorianString());
      return thisGregorian.before(nowGregorian) || thisGregorian.equals(nowGregorian);
    } catch (ParseException e) {
      e.printStackTrace();
      return false;
    }
  }
  /**
   * Jalali-string form of isBeforeOrEqual, with the argument parsed as in isAfterOrEqualString.
   */
  public boolean isBeforeOrEqualString(String now ) {
    try {
      JalaliDate jNow =new JalaliDate();
      jNow.setIranianFromString(now);

      SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
      Date nowGregorian = sdf.parse(jNow.toGregorianString());
      Date thisGregorian = sdf.parse(this.toGregorianString());
      return thisGregorian.before(nowGregorian) || thisGregorian.equals(nowGregorian);
    } catch (ParseException e) {
      e.printStackTrace();
      return false;
    }
  }

  /**
   * returns gap between this date and the given date date as month
   *
   * @param date the date to compare with
   * @return the month gap
   */
  public int monthsBetween(JalaliDate date) {
    // Only the year and month fields count, and the sign is dropped, so month indices 0 and 1 of
    // the same year give 1 whatever the days. A parse failure returns -1.
    try {
      SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
      Date date2Gregorian = sdf.parse(date.toGregorianString());
      Date thisGregorian = sdf.parse(this.toGregorianString());

      Calendar start = toCalendar(date2Gregorian);
      Calendar end = toCalendar(thisGregorian);

      return Math.abs(
          (end.get(Calendar.YEAR) - start.get(Calendar.YEAR)) * 12 + (end.get(Calendar.MONTH) - start.get(
          Calendar.MONTH)));
    } catch (ParseException e) {
      e.printStackTrace();
      return -1;
    }
  }

  /**
   * returns gap between this date and the given date date as years
   *
   * @param date the date to compare with
   * @return the year gap
   */
  public int yearsBetween(JalaliDate date) {
    // Signed count of whole years from date to this one. The year difference drops by one when
    // this date's month and day come earlier in the year than the other's. So day 10 of a month,
    // measured from day 11 of the same month a year earlier, gives 0.
    try {
      SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
      Date date2Gregorian = sdf.parse(date.toGregorianString());
      Date thisGregorian = sdf.parse(this.toGregorianString());

      Calendar start = toCalendar(date2Gregorian);
      Calendar end = toCalendar(thisGregorian);

      int result = end.get(Calendar.YEAR) - start.get(Calendar.YEAR);
      if (start.get(Calendar.MONTH) > end.get(Calendar.MONTH) ||
          (start.get(Calendar.MONTH) == end.get(Calendar.MONTH) && start.get(Calendar.DAY_OF_MONTH) > end.get(
              Calendar.DAY_OF_MONTH))) {
        result--;
      }
      return result;
    } catch (ParseException e) {
      e.printStackTrace();
      return -1;
    }
  }
  
  /**
   * Round-trips through a Date so any SimpleDateFormat pattern can render the Gregorian date;
   * returns null if the Gregorian string fails to parse.
   */
  public String format2(String pattern) {
    try {
      SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
      Date date2Gregorian = sdf.parse(this.toGregorianString());
      sdf = new SimpleDateFormat(pattern);
      return sdf.format(date2Gregorian);
    } catch (ParseException e) {
      e.printStackTrace();
      return null;
    }
  }

  /**
   * Returns midnight of the Gregorian date in the default time zone, or null on a parse failure.
   */
  public Date toDate() {
    try {
      SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
      return sdf.parse(this.toGregorianString());
    } catch (ParseException e) {
      e.printStackTrace();
      return null;
    }
  }

  /**
   * dayNumber % 7 runs from 0 to 6 for positive day numbers and indexes getDayName's Monday-first
   * array.
   */
  public int getWeekdayIndex() {
    return this.dayNumber % 7;
  }

  public String toGregorianString() {
    return String.format(Locale.US, "%04d/%02d/%02d", this.gregorianYear, this.gregorianMonth, this.gregorianDay);
  }

  public int getGregorianDay() {
    return gregorianDay;
  }

  public int getGregorianMonth() {
    return gregorianMonth;
  }

  public int getGregorianYear() {
    return gregorianYear;
  }

  @Override
  public String toString() {
    return this.getDayName()
        + ", Gregorian:[" + this.toGregorianString() + "], Julian:[" + this.toJulianString() + "], Iranian:[" + this
        .toIranianString() + "]";
  }

  public String toIranianString() {
    return String.format(Locale.US, "%04d/%02d/%02d", this.iranianYear, this.iranianMonth, this.iranianDay);
  }

  /**
   * No locale is passed, so the default locale formats the numbers; the pattern receives year,
   * month and day in that order.
   */
  public String formatIranian(String pattern) {
    return  String.format(pattern, this.iranianYear, this.iranianMonth, this.iranianDay);
  }

  public String toIranianIsoString() {
    return String.format(Locale.US, "%04d-%02d-%02d", this.iranianYear, this.iranianMonth, this.iranianDay);
  }

  public int getIranianYear() {
    return iranianYear;
  }

  /**
   * Unlike the other string forms, this one has no zero padding.
   */
  public String toJulianString() {
    return this.julianYear + "/" + this.julianMonth + "/" + this.julianDay;
  }

  /**
   * Takes dash-separated Gregorian input and returns Jalali output in the yyyy-MM-dd shape of
   * toIranianIsoString.
   */
  public String setGregorianAndGetIranianIso(String date) {
    String[] dateParts = date.split("-");
    setGregorian(Integer.parseInt(dateParts[0]), Integer.parseInt(dateParts[1]), Integer.parseInt(dateParts[2]));
    return toIranianIsoString();
  }

  /**
   * Constants follow Jalali month order, and toPersianString picks one by iranianMonth - 1.
   */
  enum PersianMonth {
    FARV("\u0641\u0631\u0648\u0631\u062f\u06cc\u0646"),
    ORDI("\u0627\u0631\u062f\u06cc\u0628\u0647\u0634\u062a"),
    KHOR("\u062e\u0631\u062f\u0627\u062f"),
    TIR("\u062a\u06cc\u0631"),
    MORD("\u0645\u0631\u062f\u0627\u062f"),
    SHAR("\u0634\u0647\u0631\u06cc\u0648\u0631"),
    MEHR("\u0645\u0647\u0631"),
    ABAN("\u0622\u0628\u0627\u0646"),
    AZAR("\u0622\u0630\u0631"),
    DEY("\u062f\u06cc"),
    BAHM("\u0628\u0647\u0645\u0646"),
    ESFA("\u0627\u0633\u0641\u0646\u062f");

    String persianName;

    PersianMonth(String persianName) {
      this.persianName = persianName;
    }

    String getPersianName() {
      return persianName;
    }
  }
}

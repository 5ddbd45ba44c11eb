/*
 * Holds fixed English strings as public constants. Nothing here runs, and each literal is the
 * value itself, so editing one changes the exact text that any caller uses.
 */
package com.lanvilio.android.service.language;

/**
 * 系统交给languagelib的翻译
 */
public class SystemTranslateId {
    public static final String TRID_NEED_INSTALL_PERMISSION = "Need install application permission";
    public static final String TRID_NEED_UNINSTALL_PERMISSION = "Need uninstall application permission";
    public static final String TRID_APP_UNAVAILABLE_WHILE_CONVERSATION = "The application cannot be used during conversation";
    /**
     * This and the next three carry leading or trailing spaces, so they can be joined with other
     * text into a spaced sentence; trimming them would run the words together.
     */
    public static final String TRID_CANNOT_USE = " can not use ";
    public static final String TRID_PERMISSION = " permission";
    public static final String TRID_COMMA = ", ";
    public static final String TRID_NEED = " need ";
    public static final String TRID_PLEASE_CONTACT_ADMIN = "Please contact the administrator";
    public static final String TRID_VIDEO_RECORD_ERROR = "video record error!";
    public static final String TRID_LIMITED_PERMISSION = "Limited permission";
    public static final String TRID_FORBIDDEN_PERMISSION = "Forbidden permission";

    public static final String TRID_UNABLE_TO_RETURN_HOME_WHILE_TALKING = "Unable to return home while talking.";

    public static final String TRID_REBOOT = "Reboot";
    /**
     * Differs from TRID_REBOOT only by the two trailing dots, so the two are separate strings.
     */
    public static final String TRID_REBOOTING = "Reboot..";

    public static final String TRID_DOWNLOAD_FORBIDDEN = "Download forbidden";

    public static final String TRID_CHINESE_DAY_OF_MONTH = "Day";
    public static final String TRID_YEAR = "Year";
    /**
     * Three-letter weekday names follow, from Sunday through Saturday; the full names come further
     * down.
     */
    public static final String TRID_SUNDAY_SHORT = "Sun";
    public static final String TRID_MONDAY_SHORT = "Mon";
    public static final String TRID_TUESDAY_SHORT = "Tue";
    public static final String TRID_WEDNESDAY_SHORT = "Wed";
    public static final String TRID_TURSDAY_SHORT = "Thu";
    public static final String TRID_FRIDAY_SHORT = "Fri";
    public static final String TRID_SATURDAY_SHORT = "Sat";
    /**
     * Three-letter month names from January to December follow, with TRID_MAY holding the only
     * entry for May.
     */
    public static final String TRID_JANUARY_SHORT = "Jan";
    public static final String TRID_FEBRUARY_SHORT = "Feb";
    public static final String TRID_MARCH_SHORT = "Mar";
    public static final String TRID_APRIL_SHORT = "Apr";
    /**
     * The short and full spellings of May are the same word, and this is the only constant for May
     * in either list.
     */
    public static final String TRID_MAY = "May";
    public static final String TRID_JUNE_SHORT = "Jun";
    public static final String TRID_JULY_SHORT = "Jul";
    public static final String TRID_AUGUST_SHORT = "Aug";
    public static final String TRID_SEPTEMBER_SHORT = "Sep";
    public static final String TRID_OCTOBER_SHORT = "Oct";
    public static final String TRID_NOVEBER_SHORT = "Nov";
    public static final String TRID_DECEMBER_SHORT = "Dec";
    /**
     * Full month names follow, January to December without May, which TRID_MAY in the short list
     * covers.
     */
    public static final String TRID_JANUARY = "January";
    public static final String TRID_FEBRUARY = "February";
    public static final String TRID_MARCH = "March";
    public static final String TRID_APRIL = "April";
    public static final String TRID_JUNE = "June";
    public static final String TRID_JULY = "July";
    public static final String TRID_AUGUST = "August";
    public static final String TRID_SEPTEMBER = "September";
    public static final String TRID_OCTOBER = "October";
    public static final String TRID_NOVEMBER = "November";
    public static final String TRID_DECEMBER = "December";
    /**
     * Full weekday names follow, Sunday through Saturday; the Thursday constants keep the spelling
     * TURSDAY in their names.
     */
    public static final String TRID_SUNDAY = "Sunday";
    public static final String TRID_MONDAY = "Monday";
    public static final String TRID_TUESDAY = "Tuesday";
    public static final String TRID_WEDNESDAY = "Wednesday";
    public static final String TRID_TURSDAY = "Thursday";
    public static final String TRID_FRIDAY = "Friday";
    public static final String TRID_SATURDAY = "Saturday";


}

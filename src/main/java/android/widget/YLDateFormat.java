/*
 * Formats a Calendar with patterns built from the letters Y, M, D and W, for year, month, day of
 * month and weekday. The base class parses the pattern and calls append with each letter's index
 * and run length, which creates an inner field item. At format time each item reads its field from
 * the Calendar and calls the matching appendYear, appendMonth, appendDay or appendWeek method.
 * Month and weekday names pass through the LanguageManager's translate before they are written.
 */
package android.widget;

import com.lanvilio.android.service.language.LanguageManager;

import java.util.Calendar;
import java.util.List;

public class YLDateFormat extends AbsFormat<Calendar> {
	private static final String PATTERN_CHARS = "YMDW";
	private static final int INDEX_YEAR = 0;
	private static final int INDEX_MONTH = 1;
	private static final int INDEX_DAY = 2;
	private static final int INDEX_WEEK = 3;
	/**
	 * Set after the base constructor has already parsed the pattern, which is harmless because it
	 * is only read while formatting.
	 */
	LanguageManager mLanguageManager = LanguageManager.getInstance();

	public YLDateFormat(String pattern) {
		super(PATTERN_CHARS, pattern);
	}

	@Override
	protected void append(List<IFormatItem<Calendar>> outList, int index, int count) {
		// The index always lies in 0 to 3, since the base class rejects letters outside
		// PATTERN_CHARS before calling here.
		switch (index) {
			case INDEX_YEAR: {
				outList.add(new YearFieldItem(count));
				break;
			}
			case INDEX_MONTH: {
				outList.add(new MonthFieldItem(count));
				break;
			}
			case INDEX_DAY: {
				outList.add(new DayFieldItem(count));
				break;
			}
			case INDEX_WEEK: {
				outList.add(new WeekFieldItem(count));
				break;
			}
		}
	}

	/**
	 * Inner, not static, so each item can call the enclosing format's protected append methods,
	 * which subclasses may override.
	 */
	private abstract class FieldItem implements IFormatItem<Calendar> {
		final int count;

		FieldItem(int count) {
			this.count = count;
		}
	}

	private class YearFieldItem extends FieldItem {
		YearFieldItem(int count) {
			super(count);
		}

		@Override
		public void append(StringBuffer buffer, Calendar calendar) {
			appendYear(buffer, calendar, count);
		}
	}

	protected void appendYear(StringBuffer buffer, Calendar calendar, int count) {
		int year = calendar.get(Calendar.YEAR);
		// YY keeps the last two digits, zero padded, so a year ending in 07 prints 07. Any other
		// run length pads the full year to at least that many digits.
		if (count == 2) {
			appendNumber(buffer, 2, year % 100);
		} else {
			appendNumber(buffer, count, year);
		}
	}

	private class MonthFieldItem extends FieldItem {
		MonthFieldItem(int count) {
			super(count);
		}

		@Override
		public void append(StringBuffer buffer, Calendar calendar) {
			appendMonth(buffer, calendar, count);
		}
	}

	protected void appendMonth(StringBuffer buffer, Calendar calendar, int count) {
		// Calendar.MONTH counts from 0, hence the +1. MM gives a padded number, MMM the short
		// name, and M or four or more letters the full name.
		int month = calendar.get(Calendar.MONTH);
		if (count == 2) {
			appendNumber(buffer, count, month + 1);
		} else if (count == 3) {
			appendString(buffer, count, getMonthOfYearString(month + 1, true));
		} else {
			appendString(buffer, count, getMonthOfYearString(month + 1, false));
		}
	}

	protected void appendString(StringBuffer buffer, int count, String value) {
		// The run length is not used; names are written at their translated length.
		buffer.append(value);
	}

	private String getMonthOfYearString(int monthindex, boolean isShort) {
		switch (monthindex) {
			case 1:
				return isShort ? mLanguageManager.translate("Jan") : mLanguageManager.translate("January");
			case 2:
				return isShort ? mLanguageManager.translate("Feb") : mLanguageManager.translate("February");
			case 3:
				return isShort ? mLanguageManager.translate("Mar") : mLanguageManager.translate("March");
			case 4:
				return isShort ? mLanguageManager.translate("Apr") : mLanguageManager.translate("April");
			case 5:
				return isShort ? mLanguageManager.translate("May") : mLanguageManager.translate("May");
			case 6:
				return isShort ? mLanguageManager.translate("Jun") : mLanguageManager.translate("June");
			case 7:
				return isShort ? mLanguageManager.translate("Jul") : mLanguageManager.translate("July");
			case 8:
				return isShort ? mLanguageManager.translate("Aug") : mLanguageManager.translate("August");
			case 9:
				return isShort ? mLanguageManager.translate("Sep") : mLanguageManager.translate("September");
			case 10:
				return isShort ? mLanguageManager.translate("Oct") : mLanguageManager.translate("October");
			case 11:
				return isShort ? mLanguageManager.translate("Nov") : mLanguageManager.translate("November");
			case 12:
				return isShort ? mLanguageManager.translate("Dec") : mLanguageManager.translate("December");
			default:
				// Any index outside 1 to 12 yields null.
				return null;
		}
	}

	private class DayFieldItem extends FieldItem {
		DayFieldItem(int count) {
			super(count);
		}

		@Override
		public void append(StringBuffer buffer, Calendar calendar) {
			appendDay(buffer, calendar, count);
		}
	}

	protected void appendDay(StringBuffer buffer, Calendar calendar, int count) {
		// D prints the day without padding, and DD pads a single digit to two, so 7 becomes 07.
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		appendNumber(buffer, count, day);
	}

	private class WeekFieldItem extends FieldItem {
		WeekFieldItem(int count) {
			super(count);
		}

		@Override
		public void append(StringBuffer buffer, Calendar calendar) {
			appendWeek(buffer, calendar, count);
		}
	}

	protected void appendWeek(StringBuffer buffer, Calendar calendar, int count) {
		// WWW gives the short weekday name; any other run length gives the full name.
		if (count == 3) {
			appendString(buffer, count, getDayOfWeekString(calendar.get(Calendar.DAY_OF_WEEK), true));
		} else {
			appendString(buffer, count, getDayOfWeekString(calendar.get(Calendar.DAY_OF_WEEK), false));
		}
	}

	private String getDayOfWeekString(int dayindex, boolean isShort) {
		// Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday.
		switch (dayindex) {
			case 1:
				return isShort ? mLanguageManager.translate("Sun") : mLanguageManager.translate("Sunday");
			case 2:
				return isShort ? mLanguageManager.translate("Mon") : mLanguageManager.translate("Monday");
			case 3:
				return isShort ? mLanguageManager.translate("Tue") : mLanguageManager.translate("Tuesday");
			case 4:
				return isShort ? mLanguageManager.translate("Wed") : mLanguageManager.translate("Wednesday");
			case 5:
				return isShort ? mLanguageManager.translate("Thu") : mLanguageManager.translate("Thursday");
			case 6:
				return isShort ? mLanguageManager.translate("Fri") : mLanguageManager.translate("Friday");
			case 7:
				return isShort ? mLanguageManager.translate("Sat") : mLanguageManager.translate("Saturday");
			default:
				return null;
		}
	}
}

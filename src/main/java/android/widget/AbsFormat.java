/*
 * Compiles a pattern once into an ordered list of format items, then renders a value by letting
 * each item append its piece to a StringBuffer. A run of one letter becomes a field item built by
 * the subclass's append hook from that letter's position in the allowed characters. Any other
 * character, and anything between single quotes, becomes a literal item.
 */
package android.widget;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsFormat<Data> {
	private final List<IFormatItem<Data>> mItems;
	private final String mPatternChars;

	public AbsFormat(String patternChars, String pattern) {
		mItems = new ArrayList<IFormatItem<Data>>();
		mPatternChars = patternChars;
		parse(pattern);
	}

	/**
	 * Example: "YYYY-MM-DD" yields field(Y,4), literal '-', field(M,2), literal '-', field(D,2).
	 * Two quotes in a row give one literal quote.
	 */
	private void parse(String pattern) {
		mItems.clear();
		boolean inQuote = false;
		int state = -1;
		int count = 0;
		int patternLength = pattern.length();
		for (int i = 0; i < patternLength; i++) {
			char next = pattern.charAt(i);
			if (next == '\'') {
				if (count > 0) {
					appendInner(mItems, (char) state, count);
					count = 0;
				}
				if (state == next) {
					this.mItems.add(new CharFormatItem('\''));
					state = -1;
				} else {
					state = next;
				}
				inQuote = !inQuote;
			} else if (!inQuote && ((state == next) || (next >= 'A' && next <= 'Z') || (next >= 'a' && next <= 'z'))) {
				if (state == next) {
					count++;
				} else {
					if (count > 0) {
						appendInner(mItems, (char) state, count);
					}
					state = next;
					count = 1;
				}
			} else {
				if (count > 0) {
					appendInner(mItems, (char) state, count);
					count = 0;
				}
				state = -1;
				this.mItems.add(new CharFormatItem(next));
			}
		}
		if (count > 0) {
			appendInner(mItems, (char) state, count);
		}
	}

	private void appendInner(List<IFormatItem<Data>> outList, char format, int count) {
		// Letters are case-sensitive: with allowed characters "YMDW", a lowercase 'y' throws here
		// while the constructor runs.
		int index = mPatternChars.indexOf(format);
		if (index == -1) {
			throw new IllegalArgumentException("Unknown character '" + format + "' in " + mPatternChars);
		}
		append(outList, index, count);
	}

	public static void appendNumber(StringBuffer buffer, int count, int value) {
		// Counts digits until count is reached, then pads with zeros: count 2 with 5 gives 05,
		// while 123 still prints in full as 123.
		int modCount = 0;
		int tempValue = value;
		do {
			modCount++;
			tempValue /= 10;
		} while ((tempValue > 0) && (modCount < count));

		for (int diff = count - modCount; diff > 0; diff--) {
			buffer.append('0');
		}
		buffer.append(value);
	}

	protected abstract void append(List<IFormatItem<Data>> outList, int index, int count);

	public void format(StringBuffer outBuffer, Data data) {
		for (IFormatItem<Data> item : mItems) {
			item.append(outBuffer, data);
		}
	}

	public String format(Data data) {
		StringBuffer buffer = new StringBuffer();
		format(buffer, data);
		return buffer.toString();
	}
}

/*
 * Pattern item that appends one fixed character and ignores the data.
 */
package android.widget;

/**
 * 固定字符块,就是不能动态修改的字符,字符串的字面意思
 * */
public class CharFormatItem<Data> implements IFormatItem<Data> {
	protected final char mChar;

	public CharFormatItem(char c) {
		mChar = c;
	}

	@Override
	public void append(StringBuffer buffer, Data data) {
		buffer.append(mChar);
	}
}

/*
 * One compiled pattern piece that appends its output for the given data.
 */
package android.widget;

public interface IFormatItem<Data> {
	void append(StringBuffer buffer, Data data);
}

/*
 * Text output operations implemented by FineFileWriter: plain text, numbers, whole lines, lists of
 * lines and field lines, plus flushing and closing.
 */
package de.lormetia.basics.io;

import java.util.List;

public interface Writer {

	public void write(String string);

	public void write(int i);

	public void writeln();

	public void writeln(String string);

	public void close();

	public void flush();

	public void writeAllLines(List<String> complete);

	public void writeFieldsLine(List<String> fields);

	public void writeFieldsLine(String... fields);

	public void writeFieldsLine(List<String> fields, String... moreFields);

	public String getFileName();

}

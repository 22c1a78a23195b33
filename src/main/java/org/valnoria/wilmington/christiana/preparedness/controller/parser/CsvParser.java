package org.valnoria.wilmington.christiana.preparedness.controller.parser;

import java.util.ArrayList;
import java.util.List;

/**
 * Splits one line of a CSV file into its fields. Fields are separated by commas; a field may be
 * quoted with '"', and a quoted field may hold commas and doubled quotes ("").
 */
public class CsvParser {

	/**
	 * Returns the fields of the line as Strings; a null or empty line gives an empty list.
	 */
	public List parse(String line) {
		List fields = new ArrayList();
		if (line == null || line.equals("")) {
			return fields;
		}
		StringBuffer field = new StringBuffer();
		boolean quoted = false;
		for (int i = 0; i < line.length(); i++) {
			char c = line.charAt(i);
			// Inside quotes a comma is kept as text. A quote that is never closed takes the rest
			// of the line into this field.
			if (quoted) {
				if (c != '"') {
					field.append(c);
				} else if (i + 1 < line.length() && line.charAt(i + 1) == '"') {
					field.append('"');
					i++;
				} else {
					quoted = false;
				}
			} else if (c == '"') {
				// A quote may open in the middle of a field and is dropped, so a"b"c gives abc.
				quoted = true;
			} else if (c == ',') {
				fields.add(field.toString());
				field.setLength(0);
			} else {
				field.append(c);
			}
		}
		// The last field has no comma after it, so it is added here; "a," gives two fields, the
		// second empty.
		fields.add(field.toString());
		return fields;
	}
}

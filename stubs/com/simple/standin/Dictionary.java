/*
 * Stand-in: part of the web service stand-in (see WebServiceStandin). The dictionaries (民族, 生育属性, areas)
 * read from dict.txt beside this class (a classpath resource).
 */
package com.simple.standin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

class Dictionary {

	/** one line of dict.txt: type, parent, id, text */
	static class Entry {
		final String type, parent, id, text;

		Entry(String type, String parent, String id, String text) {
			this.type = type;
			this.parent = parent;
			this.id = id;
			this.text = text;
		}
	}

	private final List<Entry> entries = new ArrayList<Entry>();

	Dictionary() throws IOException {
		InputStream in = Dictionary.class.getResourceAsStream("dict.txt");
		if (in == null) {
			throw new IOException("dict.txt not found beside " + Dictionary.class.getName());
		}
		BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
		try {
			String line;
			while ((line = reader.readLine()) != null) {
				line = line.trim();
				if (line.isEmpty() || line.startsWith("#")) {
					continue;
				}
				String[] f = line.split("\\s+", 4);
				if (f.length == 4) {
					entries.add(new Entry(f[0], dash(f[1]), dash(f[2]), f[3]));
				}
			}
		} finally {
			reader.close();
		}
	}

	private static String dash(String s) {
		return "-".equals(s) ? "" : s;
	}

	/** the entries of a type under a parent code (null = ""), in file order */
	List<Entry> list(String type, String parent) {
		List<Entry> result = new ArrayList<Entry>();
		for (Entry e : entries) {
			if (e.type.equals(type) && e.parent.equals(parent == null ? "" : parent)) {
				result.add(e);
			}
		}
		return result;
	}

	/** the text of an id in a type, or null */
	String text(String type, String id) {
		for (Entry e : entries) {
			if (e.type.equals(type) && e.id.equals(id)) {
				return e.text;
			}
		}
		return null;
	}
}

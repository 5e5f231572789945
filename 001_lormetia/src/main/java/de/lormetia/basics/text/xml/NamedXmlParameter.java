/*
 * Holds one name and content pair from an XML opening tag. Int and boolean values are stored as
 * their decimal or "true"/"false" text. toString renders the pair as name="content".
 */
package de.lormetia.basics.text.xml;

public class NamedXmlParameter {
	private final String name;
	private final String content;

	public NamedXmlParameter(String name, String content) {
		this.name = name;
		this.content = content;
	}

	public NamedXmlParameter(String name, int value) {
		this.name = name;
		this.content = Integer.toString(value);
	}

	public NamedXmlParameter(String name, boolean value) {
		this.name = name;
		this.content = Boolean.toString(value);
	}

	public String getName() {
		return name;
	}

	public String getContent() {
		return content;
	}

	@Override
	public String toString() {
		return name + "=\"" + content + "\"";
	}
}

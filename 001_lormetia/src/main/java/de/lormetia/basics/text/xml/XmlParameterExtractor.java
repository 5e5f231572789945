/*
 * Reads attributes from the opening tag on the first line of a block of XML lines, using
 * XmlAnalyser.getParametersFromOpeningTag. It can also check the attribute count or pick one
 * attribute by name. Each extract call parses that first line again. Failures throw
 * RuntimeException with the block's lines joined into the message.
 */
package de.lormetia.basics.text.xml;

import de.lormetia.basics.text.Text;

import java.util.List;

public class XmlParameterExtractor {
	private final List<String> xml;
	private final String tag;

	public XmlParameterExtractor(List<String> xml, String tag) {
		this.xml = xml;
		this.tag = tag;
	}

	public List<NamedXmlParameter> extractParameters() {
		// Only the first line is read, so it must hold the opening tag followed by a space. An
		// empty list makes get(0) throw.
		return XmlAnalyser.getParametersFromOpeningTag(xml.get(0), tag);
	}

	public List<NamedXmlParameter> extractParametersAndCheckNumberOfParameters(int expectedParametersAmount) {
		List<NamedXmlParameter> parameters = extractParameters();
		if (parameters.size() != expectedParametersAmount) {
			throw new RuntimeException("Es wurde nicht wie gewünscht "
					+ expectedParametersAmount
					+ " Parameter im öffnenden Tag '"
					+ tag
					+ "' gefunden, sondern "
					+ parameters.size()
					+ ". Die zu anlysierenden Zeilen sind:\n\t"
					+ Text.join("\n\t", xml));
		}
		return parameters;
	}

	public NamedXmlParameter extractSpecialParameter(String parameterName) {
		List<NamedXmlParameter> parameters = extractParameters();
		return findTheWantedParameter(parameterName, parameters);
	}

	/**
	 * The count is checked before the name. A tag with exactly one attribute of another name still
	 * fails, in the name lookup.
	 */
	public NamedXmlParameter extractSpecialParameterAndCheckNumberOfParametersIsOne(String parameterName) {
		List<NamedXmlParameter> parameters = extractParametersAndCheckNumberOfParameters(1);
		return findTheWantedParameter(parameterName, parameters);
	}

	private NamedXmlParameter findTheWantedParameter(String parameterName,
			List<NamedXmlParameter> parameters) {
		// Names match exactly and case-sensitively, and the first of any duplicates wins.
		for (NamedXmlParameter parameter : parameters) {
			if (parameter.getName().equals(parameterName)) {
				return parameter;
			}
		}
		throw new RuntimeException("Es wurde kein Parameter mit dem Namen '"
				+ parameterName
				+ "' im öffnenden Tag '"
				+ tag
				+ "' gefunden. Die zu anlysierenden Zeilen sind:\n\t"
				+ Text.join("\n\t", xml));
	}
}

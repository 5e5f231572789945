/*
 * Builds indented XML text in one StringBuilder, four spaces per indentation level. Opening tags
 * write their line at the current level and then raise it, and closing tags lower it before
 * writing, so every appendOpeningTag call must be paired with an appendClosingTag call for the
 * indentation to stay right. Single-line elements, comments and plain lines leave the level
 * unchanged. Subclasses can use the recorded length, indexOf and insert to patch text that has
 * already been written.
 */
package de.lormetia.basics.text.xml.generation;

import de.lormetia.basics.collections.CollectionsHelper;
import de.lormetia.basics.text.Text;
import de.lormetia.basics.text.xml.NamedXmlParameter;

import java.util.ArrayList;
import java.util.List;

/**
 * Dieser XmlBuilder erzeugt automatisch formatierte "Pretty-Prints" des
 * XML-Dokuments mit Einruecken und Zeilenumbruechen.
 * 
 * Es werden keine Tabs, sondern 4 Spaces verwendet.
 */
public class XmlBuilder {
	private static final int INDENTATION_DEPTH = 4;

	private final StringBuilder builder = new StringBuilder();
	private int indentationLevel = 0;
	/**
	 * Buffer length captured by the latest increaseIndentationLevel call; after appendOpeningTag
	 * it points just past that tag's line break.
	 */
	private int lengthAtLastIncrease = 0;

	public int length() {
		return builder.length();
	}

	public XmlBuilder increaseIndentationLevel() {
		++indentationLevel;
		lengthAtLastIncrease = length();
		return this;
	}

	public XmlBuilder decreaseIndentationLevel() {
		// Callers must pair this with an earlier increase, because nothing here keeps the level
		// from dropping below zero.
		--indentationLevel;
		return this;
	}

	public XmlBuilder setIndentationLevelToZero() {
		setIndentationLevel(0);
		return this;
	}
	
	protected XmlBuilder setIndentationLevel(final int indentationLevel) {
		this.indentationLevel = indentationLevel;
		return this;
	}

	protected int getLengthAtLastIncrease() {
		return lengthAtLastIncrease;
	}

	protected final XmlBuilder appendSpaces() {
		// Example: at level 2 this writes 2 * 4 = 8 spaces.
		final String spaces = Text.multipleString(" ", indentationLevel * INDENTATION_DEPTH);
		builder.append(spaces);
		return this;
	}

	public XmlBuilder clear() {
		// setLength(0) empties the buffer but keeps its capacity, and the level returns to zero so
		// new output starts unindented.
		builder.setLength(0);
		indentationLevel = 0;
		return this;
	}

	public XmlBuilder append(final String text) {
		builder.append(text);
		return this;
	}

	public XmlBuilder appendIndented(final String text) {
		appendSpaces();
		append(text);
		return this;
	}

	/**
	 * Each line goes through appendLn, so each one gets the current indentation and its own line
	 * break.
	 */
	public XmlBuilder appendMultipleLines(final String... lines) {
		return appendMultipleLines(CollectionsHelper.stringArrayToList(lines));
	}

	public XmlBuilder appendMultipleLines(final List<String> list) {
		for (final String line : list) {
			appendLn(line);
		}
		return this;
	}

	public XmlBuilder append(final int value) {
		builder.append(Integer.toString(value));
		return this;
	}

	public XmlBuilder appendIndented(final int value) {
		appendSpaces();
		append(value);
		return this;
	}

	public XmlBuilder appendLn(final String text) {
		// Empty text skips the indentation, so blank lines carry no trailing spaces; null text
		// throws a NullPointerException here.
		if (!text.isEmpty()) {
			appendIndented(text);
		}
		appendLineBreak();
		return this;
	}

	public XmlBuilder appendLineBreak() {
		append(Text.LINE_BREAK);
		return this;
	}

	public XmlBuilder appendEmptyLine() {
		appendLn("");
		return this;
	}

	/**
	 * Writes "<tag>" on its own line and indents the following content one level deeper until the
	 * matching appendClosingTag.
	 */
	public XmlBuilder appendOpeningTag(final String tagName) {
		appendSpaces();
		appendPureOpeningTag(tagName);
		appendLineBreak();
		// The level is raised after the line break, so the recorded length marks the start of the
		// first nested line.
		increaseIndentationLevel();
		return this;
	}

	public XmlBuilder appendOpeningTagWithParameters(final String tagName, final String... parameters) {
		return appendOpeningTagWithParameters(tagName, CollectionsHelper.stringArrayToList(parameters));
	}

	public XmlBuilder appendOpeningTagWithParameters(final String tagName, final List<String> parameters) {
		appendSpaces();
		appendPureOpeningTagWithParameters(tagName, parameters);
		appendLineBreak();
		increaseIndentationLevel();
		return this;
	}

	private void appendPureOpeningTagWithParameters(final String tagName, final List<String> parameters) {
		append("<");
		append(tagName);
		for (final String parameter : parameters) {
			append(" ").append(parameter);
		}
		append(">");
	}

	/**
	 * Writes only the bare tag text with no indentation or line break, and returns nothing, so it
	 * cannot be chained.
	 */
	public void appendPureOpeningTagWithParameters(final String tagName, final NamedXmlParameter... parameters) {
		appendPureOpeningTagWithParameters (tagName, namedXmlParametersToNormalParameters (parameters));
	}
	
	public XmlBuilder appendClosingTag(final String tagName) {
		// The level is lowered first so the closing tag lines up with its opening tag. Example: an
		// opening tag written at level 1 gets 4 spaces and the level becomes 2; the closing tag
		// drops back to 1 and also gets 4 spaces.
		decreaseIndentationLevel();
		appendSpaces();
		appendPureClosingTag(tagName);
		appendLineBreak();
		return this;
	}

	public XmlBuilder appendOpeningTagWithParameters(final String tagName, final NamedXmlParameter... parameters) {
		appendOpeningTagWithParameters(tagName, namedXmlParametersToNormalParameters(parameters));
		return this;
	}

	/**
	 * Each parameter is rendered with its toString; an empty array gives an empty list, which
	 * produces a plain "<tag>".
	 */
	private List<String> namedXmlParametersToNormalParameters(final NamedXmlParameter... parameters) {
		final List<String> result = new ArrayList<>();
		for (final NamedXmlParameter parameter : parameters) {
			result.add(parameter.toString());
		}
		return result;
	}

	public XmlBuilder appendInTag(final String tagName, final double value) {
		appendInTag(tagName, Double.toString(value));
		return this;
	}

	public XmlBuilder appendInTag(final String tagName, final int value) {
		appendInTag(tagName, Integer.toString(value));
		return this;
	}

	/**
	 * Writes the whole element on one line at the current level; the content is appended as given,
	 * without escaping.
	 */
	public XmlBuilder appendInTag(final String tagName, final String content) {
		appendSpaces();
		appendPureOpeningTag(tagName);
		append(content);
		appendPureClosingTag(tagName);
		appendLineBreak();
		return this;
	}

	private void appendPureOpeningTag(final String tagName) {
		append("<");
		append(tagName);
		append(">");
	}

	private void appendPureClosingTag(final String tagName) {
		append("</");
		append(tagName);
		append(">");
	}

	public XmlBuilder appendInTag(final String tagName, final String content, final NamedXmlParameter... parameters) {
		appendSpaces();
		appendPureOpeningTagWithParameters(tagName, parameters);
		append(content);
		appendPureClosingTag(tagName);
		appendLineBreak();
		return this;
	}

	public boolean isEmpty() {
		return 0 == length();
	}

	@Override
	public String toString() {
		return builder.toString();
	}

	/**
	 * Unlike appendComment, which writes inline, this puts the comment on its own indented line.
	 */
	public XmlBuilder appendCommentLine(final String text) {
		appendSpaces();
		appendComment(text);
		appendLineBreak();
		return this;
	}

	public XmlBuilder appendComment(final String text) {
		appendCommentStart();
		append(text);
		appendCommentEnd();
		return this;
	}

	private void appendCommentStart() {
		builder.append("<!-- ");
	}

	private void appendCommentEnd() {
		builder.append(" -->");
	}

	public static final String XML_HEADER = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>";
	
	public XmlBuilder appendXmlHeader() {
		// The header is followed by one blank line before the document content.
		appendLn(XML_HEADER);
		appendEmptyLine();
		return this;
	}

	/**
	 * Gives subclasses a way to find text that was already written, for example to patch it with
	 * insert.
	 */
	protected int indexOf(final String pattern) {
		return builder.indexOf(pattern);
	}

	protected void insert(final int offset, final String text) {
		// Everything after the offset shifts right, so stored offsets beyond it, such as the
		// recorded length, no longer match.
		builder.insert(offset, text);
	}
}

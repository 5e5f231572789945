/*
 * Builds XML with XmlBuilder and reads it back with XmlAnalyser and XmlParameterExtractor, checks
 * the numbered heading ids, contents links and top links of the HTML builder, and checks the
 * German exception descriptions including the cause.
 */
package de.lormetia.basics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.lormetia.basics.system.ExceptionHelper;
import de.lormetia.basics.text.Text;
import de.lormetia.basics.text.xml.NamedXmlParameter;
import de.lormetia.basics.text.xml.XmlAnalyser;
import de.lormetia.basics.text.xml.XmlParameterExtractor;
import de.lormetia.basics.text.xml.generation.XmlBuilder;
import de.lormetia.basics.zzzunused.text.html.generation.ManualIndentationHtmlBuilder;

import java.util.List;

import org.junit.Test;

/**
 * XML reading and building, HTML building and exception descriptions.
 */
public class XmlAndHtmlTest {

	@Test
	public void buildAndReadXml() {
		XmlBuilder builder = new XmlBuilder();
		builder.appendOpeningTagWithParameters("graph", new NamedXmlParameter("name", "G"));
		builder.increaseIndentationLevel();
		builder.appendInTag("vertex", 3);
		builder.decreaseIndentationLevel();
		builder.appendClosingTag("graph");
		// The readers work on lines, so the built text is split at its breaks before any lookup.
		List<String> lines = Text.splitByLineBreaks(builder.toString());

		assertEquals("3", XmlAnalyser.getContentInFullTagLine(lines, "vertex"));
		// The name parameter is read back from the opening graph tag, with its name and content
		// apart.
		List<NamedXmlParameter> parameters = new XmlParameterExtractor(lines, "graph").extractParameters();
		assertEquals("name", parameters.get(0).getName());
		assertEquals("G", parameters.get(0).getContent());
		assertEquals(3, XmlAnalyser.getLinesInTag(lines, "graph").size());
	}

	@Test
	public void htmlBuilderWithAndWithoutTopLinks() {
		ManualIndentationHtmlBuilder builder = new ManualIndentationHtmlBuilder();
		builder.appendHtml5HeadWithTitle("Hilfe");
		builder.appendH1("Eins");
		builder.appendH2("Unterpunkt");
		builder.appendH1("Zwei");
		builder.appendFoot();
		// The contents are inserted after the headings and the foot are appended; the test then
		// expects a link to #id2 for the second H1.
		builder.insertContent();
		String html = builder.toString();
		// The first H2 under the first H1 gets the id id1_1.
		assertTrue(html.contains("<h2 id=\"id1_1\">Unterpunkt</h2>"));
		assertTrue(html.contains("<a href=\"#id2\">Zwei</a>"));
		assertTrue(html.contains("Zum Seitenanfang"));

		ManualIndentationHtmlBuilder hidden = new ManualIndentationHtmlBuilder();
		// With top links hidden, no Zum Seitenanfang link appears, even between two H1 headings.
		hidden.hideTopLinks();
		hidden.appendH1("Eins");
		hidden.appendH1("Zwei");
		assertFalse(hidden.toString().contains("Zum Seitenanfang"));
	}

	@Test
	public void exceptionDescriptions() {
		Exception exception = new IllegalStateException("außen", new RuntimeException("innen"));
		// The short form ends with the cause's class and message in parentheses; the full
		// description lists the cause's message too, and the HTML form wraps the outer message in
		// a p element.
		assertTrue(ExceptionHelper.getExceptionNameAndMessage(exception)
				.endsWith("(caused by: Klasse der Ausnahme: java.lang.RuntimeException, Fehlermeldung der Ausnahme: innen)"));
		assertTrue(ExceptionHelper.getDescriptionWithStackTrace(exception).contains("Nachricht  : innen"));
		assertTrue(ExceptionHelper.getDescriptionWithStackTraceHtml(exception).contains("<p>Nachricht  : außen</p>"));
	}
}

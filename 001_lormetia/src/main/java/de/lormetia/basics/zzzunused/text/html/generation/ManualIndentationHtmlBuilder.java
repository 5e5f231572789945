/*
 * Builds an HTML page as text in one StringBuilder through chained calls, each writing markup to
 * the end of the buffer, often with a line break and caller-given leading spaces. The usual order
 * is one head method, which ends by opening the body, then body elements, then appendFoot to close
 * body and html. Header methods count headers per level, derive anchor ids from those counts and
 * record each header. insertContent or insertContentAtEnd can then splice a contents list of links
 * to those ids into the finished text. Text and attribute values are written exactly as passed in.
 */
package de.lormetia.basics.zzzunused.text.html.generation;

import de.lormetia.basics.text.Text;
import de.lormetia.basics.text.html.HtmlTool;
import de.lormetia.basics.text.html.generation.HtmlHeader;
import de.lormetia.basics.text.html.generation.HtmlHeaderType;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the state of one page, and every call changes it. Most methods return this so calls can be
 * chained. appendLink and appendPre return nothing, while length and toString report on the
 * buffer.
 */
public class ManualIndentationHtmlBuilder {
    /**
     * The page text. It is protected, so subclasses can write to it directly without going through
     * the header counters.
     */
    protected final StringBuilder builder;

    /**
     * Per-level counts of headers written so far. They only grow, since clear does not reset them,
     * and generateHeaderId joins them into anchor ids.
     */
    private int numberOfH1 = 0;
    private int numberOfH2 = 0;
    private int numberOfH3 = 0;
    private int numberOfH4 = 0;
    private int numberOfH5 = 0;
    private int numberOfH6 = 0;

    /**
     * Every header written through appendHeader, in page order. buildContents turns this list into
     * the contents links.
     */
    private List<HtmlHeader> headers;
    /**
     * Set once a contents list has been inserted. appendFoot then writes a to-top link before
     * closing the body.
     */
    private boolean hasContents;
    /**
     * Cleared by hideTopLinks; then appendToTopLink writes nothing.
     */
    private boolean showTopLinks;

    /**
     * Starts with an empty buffer, no recorded headers, no contents list and top links shown.
     */
    public ManualIndentationHtmlBuilder() {
        builder = new StringBuilder();
        headers = new ArrayList<>();
        hasContents = false;
        showTopLinks = true;
    }

    /**
     * Switches off the "Zum Seitenanfang" links.
     */
    public ManualIndentationHtmlBuilder hideTopLinks() {
        showTopLinks = false;
        return this;
    }

    /**
     * Empties only the text. Counters, recorded headers, hasContents and showTopLinks keep their
     * values, so after two earlier H1s a new appendH1 gets id3, and a later contents list still
     * lists the old headers.
     */
    public ManualIndentationHtmlBuilder clear() {
        builder.setLength(0);
        return this;
    }

    /**
     * Writes an XHTML 1.0 Strict head with an inline style block and opens the body. The Utf8
     * variant adds a charset meta line between the title and the style.
     */
    public ManualIndentationHtmlBuilder appendHeadWithOwnCss(String title) {
        return appendHeadWithOwnCssInternal(title, false);
    }

    public ManualIndentationHtmlBuilder appendHeadWithOwnCssUtf8(String title) {
        return appendHeadWithOwnCssInternal(title, true);
    }

    /**
     * Order matters: doctype, html and title, the optional charset meta, the stylesheet, then the
     * closing head and opening body. Each head variant therefore ends with the <body> that
     * insertContent searches for later.
     */
    private ManualIndentationHtmlBuilder appendHeadWithOwnCssInternal(String title,
            boolean withUtf8) {
        appendUpperHeadPart(title);
        if (withUtf8) {
            appendMetaUtf8();
        }
        appendOwnCssToHead();
        appendLowerHeadPart();
        return this;
    }

    /**
     * Same head as appendHeadWithOwnCss, except that it links format.css in the page's own
     * directory instead of inlining styles.
     */
    public ManualIndentationHtmlBuilder appendHeadWithFormatCssInSameDirectory(
            String title) {
        return appendHeadWithFormatCssInSameDirectoryInternal(title, false);
    }

    public ManualIndentationHtmlBuilder appendHeadWithFormatCssInSameDirectoryUtf8(
            String title) {
        return appendHeadWithFormatCssInSameDirectoryInternal(title, true);
    }

    private ManualIndentationHtmlBuilder appendHeadWithFormatCssInSameDirectoryInternal(
            String title, boolean withUtf8) {
        appendUpperHeadPart(title);
        if (withUtf8) {
            appendMetaUtf8();
        }
        appendFormatInSameDirectoryCssToHead();
        appendLowerHeadPart();
        return this;
    }

    /**
     * Links ../format.css, one directory above the page, in place of the inline styles.
     */
    public ManualIndentationHtmlBuilder appendHeadWithFormatCssInUpperDirectory(
            String title) {
        return appendHeadWithFormatCssInUpperDirectoryInternal(title, false);
    }

    public ManualIndentationHtmlBuilder appendHeadWithFormatCssInUpperDirectoryUtf8(
            String title) {
        return appendHeadWithFormatCssInUpperDirectoryInternal(title, true);
    }

    private ManualIndentationHtmlBuilder appendHeadWithFormatCssInUpperDirectoryInternal(
            String title, boolean withUtf8) {
        appendUpperHeadPart(title);
        if (withUtf8) {
            appendMetaUtf8();
        }
        appendFormatInUpperDirectoryCssToHead();
        appendLowerHeadPart();
        return this;
    }

    /**
     * Writes the doctype, the html element with German language attributes and the title line. The
     * title goes in unchanged, so characters such as < in it are read as markup.
     */
    private ManualIndentationHtmlBuilder appendUpperHeadPart(String title) {
        append("<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Strict//EN\" ");
        appendLn("\"http://www.w3.org/TR/xhtml1/DTD/xhtml1-strict.dtd\">");
        appendLineBreak();

        appendLn("<html xmlns=\"http://www.w3.org/1999/xhtml\" xml:lang=\"de\" lang=\"de\">");
        appendLn("<head>");
        appendLn("    <title>" + title + "</title>");
        return this;
    }

    /**
     * HTML5 variant with a plain doctype and html tag. Only the title goes into the head, then the
     * body opens.
     */
    public ManualIndentationHtmlBuilder appendHtml5HeadWithTitle(String title) {
        appendUpperHeadPartHtml5(title);
        appendLowerHeadPart();
        return this;
    }

    /**
     * Adds a single stylesheet link between the title and the end of the head.
     */
    public ManualIndentationHtmlBuilder appendHtml5HeadWithTitleAndCssFilename(
            String title, String cssFilename) {
        appendUpperHeadPartHtml5(title);
        appendMetaCssFilename(cssFilename);
        appendLowerHeadPart();
        return this;
    }

    /**
     * javaScript is written raw right after the stylesheet link, with no line break after it. It
     * must therefore carry its own script tags and line endings.
     */
    public ManualIndentationHtmlBuilder appendHtml5HeadWithTitleCssFilenameAndJavaScript(
            String title, String cssFilename, String javaScript) {
        appendUpperHeadPartHtml5(title);
        appendMetaCssFilename(cssFilename);
        append(javaScript);
        appendLowerHeadPart();
        return this;
    }

    /**
     * Writes one stylesheet link per list entry, in list order, then the script. An empty list
     * gives a head without stylesheets, and a null list throws NullPointerException in the loop.
     */
    public ManualIndentationHtmlBuilder appendHtml5HeadWithTitleMultipleCssFilenameAndJavaScript(
            String title, List<String> cssFilenames, String javaScript) {
        appendUpperHeadPartHtml5(title);
        for (String cssFilename : cssFilenames) {
            appendMetaCssFilename(cssFilename);
        }
        append(javaScript);
        appendLowerHeadPart();
        return this;
    }

    /**
     * Same output as the list variant, with the parameters reordered so the file names can be
     * varargs. With no names, no link lines are written.
     */
    public ManualIndentationHtmlBuilder appendHtml5HeadWithTitleJavaScriptAndMultipleCssFilenames(
            String title, String javaScript, String... cssFilenames) {
        appendUpperHeadPartHtml5(title);
        for (String cssFilename : cssFilenames) {
            appendMetaCssFilename(cssFilename);
        }
        append(javaScript);
        appendLowerHeadPart();
        return this;
    }

    private ManualIndentationHtmlBuilder appendUpperHeadPartHtml5(String title) {
        appendLn("<!DOCTYPE html>");
        appendLn("<html>");
        appendLn("<head>");
        appendLn("    <title>" + title + "</title>");
        return this;
    }

    private ManualIndentationHtmlBuilder appendMetaUtf8() {
        appendLn("        <meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\">");
        return this;
    }

    private ManualIndentationHtmlBuilder appendMetaCssFilename(
            String cssFilename) {
        // Indented eight spaces, deeper than the title line. The file name goes into href
        // unchanged.
        appendLn("        <link href=\"" + cssFilename + "\" rel=\"stylesheet\" type=\"text/css\" />");
        return this;
    }

    /**
     * Closes the head, leaves two empty lines and opens the body. The <body> written here is what
     * insertContent looks for.
     */
    private ManualIndentationHtmlBuilder appendLowerHeadPart() {
        appendLn("</head>");
        appendLineBreak();
        appendLineBreak();
        appendLn("<body>");
        return this;
    }

    /**
     * Inline stylesheet with blue text on a light background, Verdana text, and header sizes
     * shrinking from 36pt for h1 to 15pt for h6. The monospace class defined at the end is the one
     * appendPTT uses.
     */
    private ManualIndentationHtmlBuilder appendOwnCssToHead() {
        appendLn("    <style>");
        appendLn("        body {");
        appendLn("               background-color:#E6E6FF;");
        appendLn("               color:#000096;");
        appendLn("               font-family:Verdana, sans-serif;");
        appendLn("               font-size:14pt;");
        appendLn("               margin-left:3%;");
        appendLn("               margin-right:3%;");
        appendLn("               color:#000096;");
        appendLn("             }");
        appendLn("        p    {");
        appendLn("               font-size:1em;");
        appendLn("               font-family:Verdana, sans-serif;");
        appendLn("               color:#000096;");
        appendLn("             }");
        appendLn("        h1   {");
        appendLn("               text-align: left;");
        appendLn("               font-size: 36pt;");
        appendLn("               font-weight: bold;");
        appendLn("               color:#000096;");
        appendLn("             }");
        appendLn("        h2   {");
        appendLn("               text-align: left;");
        appendLn("               font-size: 24pt;");
        appendLn("               font-weight: bold;");
        appendLn("               color:#000096;");
        appendLn("               margin-bottom:8;");
        appendLn("               margin-top:15;");
        appendLn("             }");
        appendLn("        h3   {");
        appendLn("               font-size: 20pt;");
        appendLn("               color:#000096;");
        appendLn("               margin-bottom:0;");
        appendLn("             }");
        appendLn("        h4   {");
        appendLn("               font-size: 18pt;");
        appendLn("               color:#000096;");
        appendLn("               margin-bottom:0;");
        appendLn("             }");
        appendLn("        h5   {");
        appendLn("               font-size: 16pt;");
        appendLn("               color:#000096;");
        appendLn("               margin-bottom:0;");
        appendLn("             }");
        appendLn("        h6   {");
        appendLn("               font-size: 15pt;");
        appendLn("               color:#000096;");
        appendLn("               margin-bottom:0;");
        appendLn("             }");
        appendLn("        .monospace { font-family: monospace; }");
        appendLn("    </style>");
        appendLineBreak();
        return this;
    }

    /**
     * A relative href, which the browser resolves against the page's own location.
     */
    private ManualIndentationHtmlBuilder appendFormatInSameDirectoryCssToHead() {
        appendLn("    <link href=\"format.css\" rel=\"stylesheet\" type=\"text/css\" />");
        return this;
    }

    private ManualIndentationHtmlBuilder appendFormatInUpperDirectoryCssToHead() {
        appendLn("    <link href=\"../format.css\" rel=\"stylesheet\" type=\"text/css\" />");
        return this;
    }

    /**
     * Base writer that most other methods go through. It adds no escaping and no line break.
     */
    public ManualIndentationHtmlBuilder append(String text) {
        builder.append(text);
        return this;
    }

    /**
     * Writes the text, then one Text.LINE_BREAK.
     */
    public ManualIndentationHtmlBuilder appendLn(String text) {
        append(text);
        appendLineBreak();
        return this;
    }

    /**
     * The spaces come first on the same line as the text.
     */
    public ManualIndentationHtmlBuilder appendLn(int indent, String text) {
        appendSpaces(indent);
        return appendLn(text);
    }

    public ManualIndentationHtmlBuilder append(int number) {
        builder.append(Integer.toString(number));
        return this;
    }

    /**
     * Each opening and closing tag method writes one tag and ends the line. The int overloads only
     * prefix spaces, so nesting depth and tag balance are left entirely to the caller; nothing
     * here checks them.
     */
    public ManualIndentationHtmlBuilder appendOpeningDiv() {
        append("<div>");
        appendLineBreak();
        return this;
    }

    public ManualIndentationHtmlBuilder appendOpeningDiv(int indent) {
        appendSpaces(indent);
        appendOpeningDiv();
        return this;
    }

    public ManualIndentationHtmlBuilder appendOpeningDiv(String cssClass) {
        append("<div class=\"" + cssClass + "\">");
        appendLineBreak();
        return this;
    }

    public ManualIndentationHtmlBuilder appendOpeningDiv(int indent,
            String cssClass) {
        appendSpaces(indent);
        appendOpeningDiv(cssClass);
        return this;
    }

    public ManualIndentationHtmlBuilder appendClosingDiv() {
        append("</div>");
        appendLineBreak();
        return this;
    }

    public ManualIndentationHtmlBuilder appendClosingDiv(int indent) {
        appendSpaces(indent);
        appendClosingDiv();
        return this;
    }

    public ManualIndentationHtmlBuilder appendOpeningOl() {
        append("<ol>");
        appendLineBreak();
        return this;
    }

    public ManualIndentationHtmlBuilder appendOpeningOl(int indent) {
        appendSpaces(indent);
        appendOpeningOl();
        return this;
    }

    /**
     * For example, appendOpeningOlStart(3) writes <ol start="3">, so the list numbering begins at
     * 3.
     */
    public ManualIndentationHtmlBuilder appendOpeningOlStart(int start) {
        append("<ol start=\"" + start + "\">");
        appendLineBreak();
        return this;
    }

    public ManualIndentationHtmlBuilder appendOpeningOlStart(int indent,
            int start) {
        appendSpaces(indent);
        appendOpeningOlStart(start);
        return this;
    }

    public ManualIndentationHtmlBuilder appendClosingOl() {
        append("</ol>");
        appendLineBreak();
        return this;
    }

    public ManualIndentationHtmlBuilder appendClosingOl(int indent) {
        appendSpaces(indent);
        appendClosingOl();
        return this;
    }

    public ManualIndentationHtmlBuilder appendOpeningUl() {
        append("<ul>");
        appendLineBreak();
        return this;
    }

    public ManualIndentationHtmlBuilder appendOpeningUl(int indent) {
        appendSpaces(indent);
        appendOpeningUl();
        return this;
    }

    public ManualIndentationHtmlBuilder appendClosingUl() {
        append("</ul>");
        appendLineBreak();
        return this;
    }

    public ManualIndentationHtmlBuilder appendClosingUl(int indent) {
        appendSpaces(indent);
        appendClosingUl();
        return this;
    }

    public ManualIndentationHtmlBuilder appendOpeningLi(int indent) {
        appendSpaces(indent);
        appendOpeningLi();
        return this;
    }

    public ManualIndentationHtmlBuilder appendOpeningLi() {
        append("<li>");
        appendLineBreak();
        return this;
    }

    public ManualIndentationHtmlBuilder appendClosingLi(int indent) {
        appendSpaces(indent);
        appendClosingLi();
        return this;
    }

    public ManualIndentationHtmlBuilder appendClosingLi() {
        append("</li>");
        appendLineBreak();
        return this;
    }

    /**
     * Writes a complete item on one line. For example, appendLi(2, "x") gives two spaces,
     * <li>x</li> and a line break.
     */
    public ManualIndentationHtmlBuilder appendLi(String text) {
        append("<li>");
        append(text);
        appendLn("</li>");
        return this;
    }

    public ManualIndentationHtmlBuilder appendLi(int indent, String text) {
        appendSpaces(indent);
        appendLi(text);
        return this;
    }

    /**
     * The number is written in decimal through the String overload.
     */
    public ManualIndentationHtmlBuilder appendLi(int indent, int value) {
        appendLi(indent, Integer.toString(value));
        return this;
    }

    public ManualIndentationHtmlBuilder appendOpeningTable(int indent) {
        appendSpaces(indent);
        appendOpeningTable();
        return this;
    }

    public ManualIndentationHtmlBuilder appendOpeningTable() {
        append("<table>");
        appendLineBreak();
        return this;
    }

    /**
     * The border number goes into the attribute as is; for example, 1 gives <table border="1">.
     * appendOpeningTableWithBorderWidth(int) writes the same text.
     */
    public ManualIndentationHtmlBuilder appendOpeningTableWithBorder(int border) {
        append("<table border=\"" + border + "\">");
        appendLineBreak();
        return this;
    }

    public ManualIndentationHtmlBuilder appendOpeningTableWithBorderWidth(
            int indent, int border) {
        appendSpaces(indent);
        appendOpeningTableWithBorder(border);
        return this;
    }

    /**
     * Private. Callers reach it only through the indented overload below, and the same holds for
     * appendOpeningTableWithId.
     */
    private ManualIndentationHtmlBuilder appendOpeningTableWithClass(String cssClass) {
        append("<table class=\"" + cssClass + "\">");
        appendLineBreak();
        return this;
    }

    public ManualIndentationHtmlBuilder appendOpeningTableWithClass(int indent,
            String cssClass) {
        appendSpaces(indent);
        appendOpeningTableWithClass(cssClass);
        return this;
    }

    private ManualIndentationHtmlBuilder appendOpeningTableWithId(String id) {
        append("<table id=\"" + id + "\">");
        appendLineBreak();
        return this;
    }

    public ManualIndentationHtmlBuilder appendOpeningTableWithId(int indent,
            String id) {
        appendSpaces(indent);
        appendOpeningTableWithId(id);
        return this;
    }

    public ManualIndentationHtmlBuilder appendOpeningTableWithBorderWidth(
            int border) {
        append("<table border=\"" + border + "\">");
        appendLineBreak();
        return this;
    }

    public ManualIndentationHtmlBuilder appendClosingTable(int indent) {
        appendSpaces(indent);
        appendClosingTable();
        return this;
    }

    public ManualIndentationHtmlBuilder appendClosingTable() {
        append("</table>");
        appendLineBreak();
        return this;
    }

    public ManualIndentationHtmlBuilder appendOpeningThead() {
        append("<thead>");
        appendLineBreak();
        return this;
    }

    public ManualIndentationHtmlBuilder appendOpeningThead(int indent) {
        appendSpaces(indent);
        appendOpeningThead();
        return this;
    }

    public ManualIndentationHtmlBuilder appendClosingThead() {
        append("</thead>");
        appendLineBreak();
        return this;
    }

    public ManualIndentationHtmlBuilder appendClosingThead(int indent) {
        appendSpaces(indent);
        appendClosingThead();
        return this;
    }

    public ManualIndentationHtmlBuilder appendOpeningTbody() {
        append("<tbody>");
        appendLineBreak();
        return this;
    }

    public ManualIndentationHtmlBuilder appendOpeningTbody(int indent) {
        appendSpaces(indent);
        appendOpeningTbody();
        return this;
    }

    public ManualIndentationHtmlBuilder appendOpeningTbody(int indent,
            String style) {
        appendSpaces(indent);
        appendOpeningTbody(style);
        return this;
    }

    /**
     * style becomes the whole value of the tbody's inline style attribute.
     */
    public ManualIndentationHtmlBuilder appendOpeningTbody(String style) {
        append("<tbody style=\"" + style + "\">");
        appendLineBreak();
        return this;
    }

    public ManualIndentationHtmlBuilder appendClosingTbody() {
        append("</tbody>");
        appendLineBreak();
        return this;
    }

    public ManualIndentationHtmlBuilder appendClosingTbody(int indent) {
        appendSpaces(indent);
        appendClosingTbody();
        return this;
    }

    public ManualIndentationHtmlBuilder appendOpeningTfoot() {
        append("<tfoot>");
        appendLineBreak();
        return this;
    }

    public ManualIndentationHtmlBuilder appendOpeningTfoot(int indent) {
        appendSpaces(indent);
        appendOpeningTfoot();
        return this;
    }

    public ManualIndentationHtmlBuilder appendClosingTfoot() {
        append("</tfoot>");
        appendLineBreak();
        return this;
    }

    public ManualIndentationHtmlBuilder appendClosingTfoot(int indent) {
        appendSpaces(indent);
        appendClosingTfoot();
        return this;
    }

    public ManualIndentationHtmlBuilder appendOpeningTr(int indent) {
        appendSpaces(indent);
        appendOpeningTr();
        return this;
    }

    public ManualIndentationHtmlBuilder appendOpeningTr() {
        append("<tr>");
        appendLineBreak();
        return this;
    }

    public ManualIndentationHtmlBuilder appendClosingTr(int indent) {
        appendSpaces(indent);
        appendClosingTr();
        return this;
    }

    public ManualIndentationHtmlBuilder appendClosingTr() {
        append("</tr>");
        appendLineBreak();
        return this;
    }

    /**
     * Each header cell goes on its own line through appendInTag. The cssClass overload adds a
     * class attribute.
     */
    public ManualIndentationHtmlBuilder appendTh(int indent, String text) {
        appendSpaces(indent);
        appendInTag("th", text);
        return this;
    }

    public ManualIndentationHtmlBuilder appendTh(int indent, String text,
            String cssClass) {
        appendSpaces(indent);
        appendInTag("th", text, cssClass);
        return this;
    }
    /**
     * Uses an align attribute instead of a class. The WithClass variant writes both attributes,
     * class first.
     */
    public ManualIndentationHtmlBuilder appendLeftAlignedTh(int indent, String text) {
        appendSpaces(indent);
        append("<th align=\"left\">");
        append(text);
        append("</th>");
        appendLineBreak();
        return this;
    }

    public ManualIndentationHtmlBuilder appendLeftAlignedThWithClass(int indent, String text, String cssClass) {
        appendSpaces(indent);
        append("<th class=\"" + cssClass + "\" align=\"left\">");
        append(text);
        append("</th>");
        appendLineBreak();
        return this;
    }

    public ManualIndentationHtmlBuilder appendRightAlignedTh(int indent, String text) {
        appendSpaces(indent);
        append("<th align=\"right\">");
        append(text);
        append("</th>");
        appendLineBreak();
        return this;
    }

    public ManualIndentationHtmlBuilder appendTd(int indent, String text, String cssClass) {
        appendSpaces(indent);
        appendInTag("td", text, cssClass);
        return this;
    }

    public ManualIndentationHtmlBuilder appendTd(int indent, String text) {
        appendSpaces(indent);
        appendInTag("td", text);
        return this;
    }

    /**
     * Right-aligned data cell built the same way as appendRightAlignedTh.
     */
    public ManualIndentationHtmlBuilder appendRightAlignedTd(int indent, String text) {
        appendSpaces(indent);
        append("<td align=\"right\">");
        append(text);
        append("</td>");
        appendLineBreak();
        return this;
    }

    /**
     * Integer cell. For example, appendTd(4, 12) writes four spaces and <td>12</td>.
     */
    public ManualIndentationHtmlBuilder appendTd(int indent, int value) {
        appendTd(indent, Integer.toString(value));
        return this;
    }

    /**
     * Unlike the other tag methods, blockquote has only indented forms.
     */
    public ManualIndentationHtmlBuilder appendOpeningQuote(int indent) {
        appendSpaces(indent);
        append("<blockquote>");
        appendLineBreak();
        return this;
    }

    public ManualIndentationHtmlBuilder appendClosingQuote(int indent) {
        appendSpaces(indent);
        append("</blockquote>");
        appendLineBreak();
        return this;
    }

    /**
     * Writes the spaces Text.multipleString builds for count. Every indent parameter in this class
     * ends up here.
     */
    public ManualIndentationHtmlBuilder appendSpaces(int count) {
        append(Text.multipleString(" ", count));
        return this;
    }

    /**
     * Each level follows the same pattern. The short overload passes indent 0. The other first
     * increments that level's counter, so generateHeaderId already sees the new count, then writes
     * the header.
     */
    public ManualIndentationHtmlBuilder appendH1(String text) {
        return appendH1(0, text);
    }

    public ManualIndentationHtmlBuilder appendH1(int indent, String text) {
        numberOfH1++;
        return appendHeader(indent, HtmlHeaderType.H1, text);
    }

    public ManualIndentationHtmlBuilder appendH2(String text) {
        return appendH2(0, text);
    }

    public ManualIndentationHtmlBuilder appendH2(int indent, String text) {
        numberOfH2++;
        return appendHeader(indent, HtmlHeaderType.H2, text);
    }

    public ManualIndentationHtmlBuilder appendH3(String text) {
        return appendH3(0, text);
    }

    public ManualIndentationHtmlBuilder appendH3(int indent, String text) {
        numberOfH3++;
        return appendHeader(indent, HtmlHeaderType.H3, text);
    }

    public ManualIndentationHtmlBuilder appendH4(String text) {
        return appendH4(0, text);
    }

    public ManualIndentationHtmlBuilder appendH4(int indent, String text) {
        numberOfH4++;
        return appendHeader(indent, HtmlHeaderType.H4, text);
    }

    public ManualIndentationHtmlBuilder appendH5(String text) {
        return appendH5(0, text);
    }

    public ManualIndentationHtmlBuilder appendH5(int indent, String text) {
        numberOfH5++;
        return appendHeader(indent, HtmlHeaderType.H5, text);
    }

    public ManualIndentationHtmlBuilder appendH6(String text) {
        return appendH6(0, text);
    }

    public ManualIndentationHtmlBuilder appendH6(int indent, String text) {
        numberOfH6++;
        return appendHeader(indent, HtmlHeaderType.H6, text);
    }

    /**
     * Every H1 except the first is preceded by a to-top link, because numberOfH1 has
     * already been incremented when this runs. With two appendH1 calls, only the second gets the
     * link. Each header is recorded in headers for a later insertContent, so repeated calls keep
     * growing that list.
     */
    private ManualIndentationHtmlBuilder appendHeader(int indent, HtmlHeaderType type,
            String text) {
        if (type == HtmlHeaderType.H1 && numberOfH1 > 1 ) {
            appendToTopLink();
        }
        // The id uses the counters after this header's increment, so the first H1 gets id1.
        String id = generateHeaderId(type);
        headers.add(new HtmlHeader(type, text, id));
        // Puts an empty line before and after the header, since appendInTagWithParameters writes
        // no line break of its own.
        appendLineBreak();
        // The tag name comes from type.getHtml(), and the id goes in as the only attribute.
        appendInTagWithParameters(indent, type.getHtml(), text, "id=\"" + id + "\"");
        appendLineBreak();
        return this;
    }

    /**
     * Writes the link on its own line with four leading spaces, or nothing after hideTopLinks.
     * appendHeader uses it before every H1 except the first, and appendFoot uses it after a
     * contents list.
     */
    public ManualIndentationHtmlBuilder appendToTopLink() {
        if (!showTopLinks) {
            return this;
        }
        append("    <a href=\"#top\">Zum Seitenanfang</a>").appendLineBreak();
        return this;
    }

    /**
     * Joins the counts of all levels from H1 down to the given one. Lower counters are never reset
     * when a higher level starts, so H1, H2, H2, H1, H2 give id1, id1_1, id1_2, id2, id2_3.
     * Skipped levels show as zeros, so an H3 right after the first H1 gets id1_0_1.
     */
    private String generateHeaderId(HtmlHeaderType type) {
        String id;
        if (type == HtmlHeaderType.H1) {
            id = "id" + numberOfH1;
        } else if (type == HtmlHeaderType.H2) {
            id = "id" + numberOfH1 + "_" + numberOfH2;
        } else if (type == HtmlHeaderType.H3) {
            id = "id" + numberOfH1 + "_" + numberOfH2 + "_" + numberOfH3;
        } else if (type == HtmlHeaderType.H4) {
            id = "id" + numberOfH1 + "_" + numberOfH2 + "_" + numberOfH3 + "_"
                    + numberOfH4;
        } else if (type == HtmlHeaderType.H5) {
            id = "id" + numberOfH1 + "_" + numberOfH2 + "_" + numberOfH3 + "_"
                    + numberOfH4 + "_" + numberOfH5;
        } else if (type == HtmlHeaderType.H6) {
            id = "id" + numberOfH1 + "_" + numberOfH2 + "_" + numberOfH3 + "_"
                    + numberOfH4 + "_" + numberOfH5 + "_" + numberOfH6;
        } else {
            // Any HtmlHeaderType value other than H1 to H6 stops the build with this exception.
            throw new RuntimeException("Unknown header type '" + type + "'!");
        }
        return id;
    }

    /**
     * Writes the paragraph on its own line with the text unchanged; an empty string gives <p></p>.
     */
    public ManualIndentationHtmlBuilder appendP(String text) {
        appendInTag("p", text);
        return this;
    }

    public ManualIndentationHtmlBuilder appendP(int indent, String text) {
        appendSpaces(indent);
        appendP(text);
        return this;
    }

    /**
     * Adds class monospace, which the inline sheet of appendOwnCssToHead defines.
     * appendInTagWithParameters writes no line break, so the next output continues on the same
     * line.
     */
    public ManualIndentationHtmlBuilder appendPTT(String text) {
        appendInTagWithParameters("p", text, "class=\"monospace\"");
        return this;
    }

    public ManualIndentationHtmlBuilder appendPTT(int indent, String text) {
        appendSpaces(indent);
        appendPTT(text);
        return this;
    }

    public ManualIndentationHtmlBuilder appendSmallP(int indent, String text) {
        appendSpaces(indent);
        appendSmallP(text);
        return this;
    }

    /**
     * Puts the font size in an inline style rather than a class, so it works without any
     * stylesheet.
     */
    public ManualIndentationHtmlBuilder appendSmallP(String text) {
        append("<p style=\"font-size:x-small\">");
        append(text);
        append("</p>");
        appendLineBreak();
        return this;
    }

    /**
     * Passes the text through HtmlTool.green and wraps the result in a paragraph. The red and
     * orange variants work the same way with their own HtmlTool call.
     */
    public ManualIndentationHtmlBuilder appendPGreen(String text) {
        appendP(HtmlTool.green(text));
        return this;
    }

    public ManualIndentationHtmlBuilder appendPGreen(int indent, String text) {
        appendSpaces(indent);
        appendPGreen(text);
        return this;
    }

    public ManualIndentationHtmlBuilder appendPRed(String text) {
        appendP(HtmlTool.red(text));
        return this;
    }

    public ManualIndentationHtmlBuilder appendPRed(int indent, String text) {
        appendSpaces(indent);
        appendPRed(text);
        return this;
    }

    public ManualIndentationHtmlBuilder appendPOrange(String text) {
        appendP(HtmlTool.orange(text));
        return this;
    }

    public ManualIndentationHtmlBuilder appendPOrange(int indent, String text) {
        appendSpaces(indent);
        appendPOrange(text);
        return this;
    }

    /**
     * Writes the link and then a line break. It returns nothing, so it ends a call chain.
     */
    public void appendLink(int indent, String href, String text) {
        appendSpaces(indent);
        appendInTagWithParameters("a", text, "href=\"" + href + "\"");
        appendLineBreak();
    }

    /**
     * Writes <tag>text</tag> and a line break. For example, appendInTag("td", "5") gives
     * <td>5</td>.
     */
    public ManualIndentationHtmlBuilder appendInTag(String tag, String text) {
        append("<");
        append(tag);
        append(">");
        append(text);
        append("</");
        append(tag);
        append(">");
        appendLineBreak();
        return this;
    }

    /**
     * cssClass goes into a class attribute. For example, ("th", "Sum", "total") gives <th
     * class="total">Sum</th> and a line break.
     */
    public ManualIndentationHtmlBuilder appendInTag(String tag, String text,
            String cssClass) {
        append("<");
        append(tag);
        append(" class=\"");
        append(cssClass);
        append("\"");
        append(">");
        append(text);
        append("</");
        append(tag);
        append(">");
        appendLineBreak();
        return this;
    }

    /**
     * Each parameter is written after one space as a ready-made attribute, and no parameters give
     * a plain tag. For example, ("a", "Home", "href=\"x\"") gives <a href="x">Home</a>. No line
     * break is added, so callers add their own.
     */
    public ManualIndentationHtmlBuilder appendInTagWithParameters(String tag,
            String text, String... parameters) {
        append("<");
        append(tag);
        for (String parameter : parameters) {
            append(" ").append(parameter);
        }
        append(">");
        append(text);
        append("</");
        append(tag);
        append(">");
        return this;
    }

    public ManualIndentationHtmlBuilder appendInTagWithParameters(int indent,
            String tag, String text, String... parameters) {
        appendSpaces(indent);
        return appendInTagWithParameters(tag, text, parameters);
    }

    /**
     * Writes a blank line, then a to-top link only if a contents list was inserted before this
     * call, then the closing body and html tags.
     */
    public ManualIndentationHtmlBuilder appendFoot() {
        appendLineBreak();
        if (hasContents) {
            appendToTopLink();
        }
        append("</body>");
        appendLineBreak();
        append("</html>");
        appendLineBreak();
        return this;
    }

    /**
     * Every line break in the output comes from Text.LINE_BREAK, so that constant sets the line
     * ending of the whole page.
     */
    public ManualIndentationHtmlBuilder appendLineBreak() {
        append(Text.LINE_BREAK);
        return this;
    }

    /**
     * Writes an HTML <br /> and ends the text line as well.
     */
    public ManualIndentationHtmlBuilder appendHtmlLineBreak() {
        append("<br />");
        appendLineBreak();
        return this;
    }

    /**
     * Writes two empty paragraphs, a horizontal rule and one more empty paragraph, which gives
     * vertical space around the rule.
     */
    public ManualIndentationHtmlBuilder appendSeparatoringLine() {
        appendP("");
        appendP("");
        appendLine();
        appendP("");
        return this;
    }

    public ManualIndentationHtmlBuilder appendLine() {
        append("<hr />");
        appendLineBreak();
        return this;
    }

    /**
     * Copies the other buffer's current content. The parameter shadows the field, hence
     * this.builder.
     */
    public ManualIndentationHtmlBuilder append(StringBuilder builder) {
        this.builder.append(builder);
        return this;
    }

    /**
     * Takes only the other builder's text. Its recorded headers are not added to this builder's
     * contents list.
     */
    public ManualIndentationHtmlBuilder append(ManualIndentationHtmlBuilder builder) {
        this.builder.append(builder.toString());
        return this;
    }

    /**
     * Number of chars in the text so far.
     */
    public int length() {
        return builder.length();
    }

    public void appendPre(String text) {
        appendInTag("pre", text);
    }

    /**
     * Splices the contents list in right after the first <body> in the buffer, so a head method
     * must have run first or this throws. The list holds only headers appended before this call,
     * and calling it twice inserts two lists.
     */
    public ManualIndentationHtmlBuilder insertContent() {
        String bodyTag = "<body>";
        int indexOf = builder.indexOf(bodyTag);
        if (indexOf == -1) {
            throw new RuntimeException("Kein Body-Tag im Html gefunden!");
        }
        // The insert position is just past the tag; if <body> starts at index 100, the list goes
        // in at 106.
        int index = indexOf + bodyTag.length();
        builder.insert(index, buildContents());
        hasContents = true;
        return this;
    }

    /**
     * Inserts the list just before the first </body>, so appendFoot must already have run.
     * hasContents is set only afterwards, so that earlier foot carries no to-top link.
     */
    public ManualIndentationHtmlBuilder insertContentAtEnd() {
        int indexOf = builder.indexOf("</body>");
        if (indexOf == -1) {
            throw new RuntimeException("Kein Body-Tag im Html gefunden!");
        }
        // The trailing line break keeps </body> on its own line.
        builder.insert(indexOf, buildContents() + Text.LINE_BREAK);
        hasContents = true;
        return this;
    }

    /**
     * Builds the list in a separate builder, so this page's counters and headers stay untouched.
     * The heading is written with appendInTag, so it gets no id and is not itself listed.
     */
    private String buildContents() {
        ManualIndentationHtmlBuilder builder = new ManualIndentationHtmlBuilder();
        builder.appendLineBreak()
                .append("    ")
                .appendInTag("h1", "Inhalt");
        for (HtmlHeader header : headers) {
            // Each entry is four spaces, the header's content indentation, a link to its id and a
            // <br /> line. For example, the first H2 after the first H1 links to #id1_1.
            builder.append("    ")
                    .append(header.getContentIndentation())
                    .append("<a href=\"#" + header.getId() + "\">" + header.getText() + "</a>")
                    .appendHtmlLineBreak();
        }
        return builder.toString();
    }

    /**
     * Returns the whole page text built so far, including any inserted contents list.
     */
    @Override
    public String toString() {
        return builder.toString();
    }
}

/*
 * Reads a ged3 save string back into a Graph. loadFromSaveString clears the graph, cuts the text
 * into its metadata, vertices and edges sections with regular expressions, then reads each section
 * tag by tag, adding vertices and edges to the graph as they are parsed. Metadata must be read
 * first, because it supplies the declared vertex and edge counts that each section is checked
 * against, and the default radius that label and weight offsets are based on. Format errors
 * surface as WrongSourceFormatException, and malformed numbers as NumberFormatException from the
 * parse calls.
 */
package de.lormetia.math.graph.ged.graph.io.ged3;

import de.lormetia.basics.exceptions.WrongSourceFormatException;
import de.lormetia.basics.text.NumberString;
import de.lormetia.math.graph.ged.graph.GedColor;
import de.lormetia.math.graph.ged.graph.Graph;
import de.lormetia.math.graph.ged.graph.MetaData;
import de.lormetia.math.graph.ged.graph.edge.Edge;
import de.lormetia.math.graph.ged.graph.edge.EdgeStyle;
import de.lormetia.math.graph.ged.graph.vertex.Vertex;
import de.lormetia.math.graph.ged.pixel.PixelPoint;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Ged3FormatLoader {
    
    /**
     * Both are taken once from the constructor's graph; meta is written by the metadata setters
     * and read again for the default radius when text offsets are computed.
     */
    private final Graph graph;
    private final MetaData meta;
    
    /**
     * Working state for one load: the raw text and its three cut-out sections, filled by
     * determineTextParts and read by the read methods, so one instance must not run two loads at
     * the same time.
     */
    private String text;
    private String vertices;
    private String edges;
    private String metaData;
    /**
     * Declared counts. readMetaData resets both to -1, so without a vertexnumber or edgenumber tag
     * the later count check always fails, because a counted number of blocks is never negative.
     */
    private int vertexNumber;
    private int edgeNumber;
    
    public Ged3FormatLoader(Graph graph) {
        this.graph = graph;
        this.meta = graph.getMeta();
    }
    
    // TODO Laden was nicht gespeichert werden soll, wieder auf Defaults setzen
    public void loadFromSaveString(String saveString) {
        text = saveString;
        // The graph is cleared before any parsing, so an exception thrown later leaves it empty or
        // partly filled rather than in its previous state.
        graph.clearGraph();
        determineTextParts();
        readMetaData();
        readVertices();
        readEdges();
    }

    /**
     * Each step throws if its section is missing, so nothing is parsed unless all three sections
     * are found.
     */
    private void determineTextParts() {
        determineVerticesPart();
        determineEdgesPart();
        determineMetaPart();
    }
    
    /**
     * The outer .* parts let matches() accept any text around the section, and DOTALL lets . cross
     * line breaks. Because the leading .* is greedy, the last <vertices> that still has a closing
     * tag after it is used. The tempered group stops at the first </vertices> after that point and
     * needs at least one character, so a section with nothing between its tags does not match and
     * the load fails.
     */
    private static final Pattern VERTICES_PATTERN =
            Pattern.compile(".*<vertices>((?:(?!</vertices>).)+)</vertices>.*", Pattern.DOTALL);
    
    private void determineVerticesPart() {
        Matcher matcher = VERTICES_PATTERN.matcher(text);
        if (matcher.matches()) {
            vertices = matcher.group(1);
            return;
        }
        throw new WrongSourceFormatException("Kann in der geladenen Datei keine Ecken (<vertices> ... </vertices>) finden!");
    }
    
    /**
     * Same shape as the vertices pattern. It is applied to the whole text independently, so the
     * section's position relative to <vertices> does not matter.
     */
    private static final Pattern EDGES_PATTERN =
            Pattern.compile(".*<edges>((?:(?!</edges>).)+)</edges>.*", Pattern.DOTALL);
    
    private void determineEdgesPart() {
        Matcher matcher = EDGES_PATTERN.matcher(text);
        if (matcher.matches()) {
            edges = matcher.group(1);
            return;
        }
        throw new WrongSourceFormatException("Kann in der geladenen Datei keine Kanten (<edges> ... </edges>) finden!");
    }
    
    /**
     * Captures everything between the last <graph> and the last <vertices> after it. Unlike the
     * section patterns, this group may be empty, in which case no tags are read and the count
     * checks fail.
     */
    private static final Pattern META_DATA_PATTERN = Pattern.compile(".*<graph>(.*)<vertices>.*", Pattern.DOTALL);
    
    private void determineMetaPart() {
        Matcher matcher = META_DATA_PATTERN.matcher(text);
        if (matcher.matches()) {
            metaData = matcher.group(1);
            return;
        }
        throw new WrongSourceFormatException("Kann in der geladenen Datei den Bereich zwischen <graph> und <vertices> nicht finden!");
    }
    
    /**
     * Matches flat <name>value</name> pairs with lowercase names. The backreference makes the
     * closing tag repeat the opening name, and [^<>]+ rules out nesting and empty values, so text
     * such as <filename></filename> is skipped without error. Example:
     * <griddistance>20</griddistance> gives tag "griddistance" and value "20".
     */
    private static final Pattern FIND_TAGS_IN_METADATA_PATTERN =
            Pattern.compile("<([a-z]+)>([^<>]+)</\\1>", Pattern.DOTALL);
    
    /**
     * Each matched pair is sent by name to a setter, and a later duplicate overwrites an earlier
     * one. An unlisted lowercase tag aborts the load, while text the pattern does not fit, such as
     * uppercase names or empty values, is passed over silently.
     */
    private void readMetaData() {
        vertexNumber = -1;
        edgeNumber = -1;
        Matcher matcher = FIND_TAGS_IN_METADATA_PATTERN.matcher(metaData);
        while (matcher.find()) {
            String tag = matcher.group(1);
            String value = matcher.group(2);
            
            switch (tag) {
                case "vertexnumber":
                    setMetaVertexNumber(value);
                    break;
                case "edgenumber":
                    setMetaEdgeNumber(value);
                    break;
                case "defaultvertexcolor":
                    setMetaDefaultVertexColor(value);
                    break;
                case "defaultedgecolor":
                    setMetaDefaultEdgeColor(value);
                    break;
                case "defaultradius":
                    setMetaDefaultVertexRadius(value);
                    break;
                case "backgroundcolor":
                    setMetaBackgroundColor(value);
                    break;
                case "showgrid":
                    setMetaShowInGrid(value);
                    break;
                case "griddistance":
                    setMetaGridDistance(value);
                    break;
                case "snapingrid":
                    setMetaSnapInGrid(value);
                    break;
                case "gridcolor":
                    setMetaGridColor(value);
                    break;
                case "backgroundpicture":
                    setMetaBackgoundPicture(value);
                    break;
                case "defaultedgewidth":
                    setMetaDefaultEdgeWidth(value);
                    break;
                case "filename":
                    setMetaFilename(value);
                    break;
                default:
                    throw new WrongSourceFormatException("Unbekanntes Tag '" + tag + "' in den Metadaten gefunden!");
            }
        }
    }

    private void setMetaVertexNumber(String value) {
        // Integer.parseInt accepts only a plain optionally signed decimal int, so a value such as
        // "3.0" or " 3" throws NumberFormatException, which reaches the caller unwrapped. The same
        // applies to every other integer field read here.
        vertexNumber = Integer.parseInt(value);
    }

    private void setMetaEdgeNumber(String value) {
        edgeNumber = Integer.parseInt(value);
    }

    private void setMetaDefaultVertexColor(String value) {
        GedColor color = new GedColor(value);
        meta.setDefaultVertexColor(color);
    }

    private void setMetaDefaultEdgeColor(String value) {
        GedColor color = new GedColor(value);
        meta.setDefaultEdgeColor(color);
    }
    
    private void setMetaDefaultVertexRadius(String value) {
        int radius = Integer.parseInt(value);
        meta.setDefaultRadius(radius);
    }
    
    private void setMetaBackgroundColor(String value) {
        GedColor color = new GedColor(value);
        meta.setBackgroundColor(color);
    }
    
    private void setMetaShowInGrid(String value) {
        // Any positive number turns the grid on: "1" or "5" give true, "0" or "-1" give false, and
        // non-numeric text throws.
        boolean show = Integer.parseInt(value) > 0;
        meta.setShowGrid(show);
    }
    
    private void setMetaGridDistance(String value) {
        int distance = Integer.parseInt(value);
        meta.setGridDistance(distance);
    }

    private void setMetaSnapInGrid(String value) {
        boolean snap = Integer.parseInt(value) > 0;
        meta.setSnapInGrid(snap);
    }
    
    private void setMetaGridColor(String value) {
        GedColor color = new GedColor(value);
        meta.setGridColor(color);
    }
    
    private void setMetaBackgoundPicture(String value) {
        meta.setBackgroundPicture(value);
    }
    
    private void setMetaDefaultEdgeWidth(String value) {
        int width = Integer.parseInt(value);
        meta.setDefaultEdgeWidth(width);
    }
    
    private void setMetaFilename(@SuppressWarnings("unused") String value) {
        // Der Dateiname wird nicht übernommen.
    }
    
    /**
     * Used with find(), so each <vertex>…</vertex> block is taken in turn. The group ends at the
     * first </vertex> and needs at least one character, so an empty block is neither read nor
     * counted.
     */
    private static final Pattern VERTEX_PATTERN =
            Pattern.compile("<vertex>((?:(?!</vertex>).)+)</vertex>", Pattern.DOTALL);
    
    /**
     * Same flat tag shape as in the metadata: a value can't be empty or contain angle brackets.
     */
    private static final Pattern INNER_VERTEX_PATTERN =
            Pattern.compile("<([a-z]+)>([^<>]+)</\\1>");
    
    /**
     * Vertices are added to the graph as they are found, and the count is compared only
     * afterwards. Example: vertexnumber 3 with two vertex blocks gives count 2, the check fails,
     * and the graph already holds those two vertices.
     */
    private void readVertices() {
        int count = 0;
        Matcher matcher = VERTEX_PATTERN.matcher(vertices);
        while (matcher.find()) {
            count++;
            readVertex(matcher.group(1));
        }
        if (count != vertexNumber) {
            throw new WrongSourceFormatException("Anzahl der ausgelesenen Ecken (" 
                    + count + ") stimmt nicht mit der Eckennummer aus der Datei " 
                    + "(" + vertexNumber + ") überein!");
        }
    }

    /**
     * Builds one Vertex by applying its tags in document order, then adds it to the graph. Unlike
     * the metadata switch, this switch has no default branch, so unknown tags are ignored, and
     * that includes the number tag the saver writes.
     */
    private void readVertex(String vertexText) {
        Matcher matcher = INNER_VERTEX_PATTERN.matcher(vertexText);
        GedColor color;
        int radius;
        double weight;
        Vertex vertex = new Vertex();
        
        while (matcher.find()) {
            String tagName = matcher.group(1);
            String tagValue = matcher.group(2);
            
            switch (tagName) {
                case "x":
                    setVertexX(vertex, tagValue);
                    break;
                case "y":
                    setVertexY(vertex, tagValue);
                    break;
                case "color":
                    if (hasDefaultValue(tagValue)) {
                        vertex.setColor(GedColor.DEFAULT);
                    } else {
                        color = new GedColor(tagValue);
                        vertex.setColor(color);
                    }
                    break;
                case "radius":
                    if (hasDefaultValue(tagValue)) {
                        vertex.setRadiusToDefault();
                    } else {
                        radius = Integer.parseInt(tagValue);
                        vertex.setRadius(radius);
                    }
                    break;
                case "weight":
                    if (hasDefaultValue(tagValue)) {
                        vertex.setWeight(Vertex.NO_WEIGHT);
                    } else {
                        weight = Double.parseDouble(tagValue);
                        vertex.setWeight(weight);
                    }
                    break;
                case "title":
                    vertex.setLabel(tagValue);
                    break;
                case "titleposition":
                    // The offset is computed from the label and radius already set on the vertex.
                    // A title or radius tag that comes after titleposition therefore doesn't
                    // change it; in the saver's output both come first.
                    vertex.setLabelDistance(calculateDistanceFromOrientation(vertex, tagValue, vertex.getLabel()));
                    break;
                case "weightposition":
                    // The width comes from the Double.toString text of the weight set so far, for
                    // example 2.5 gives "2.5"; before any weight tag it is the new vertex's
                    // initial weight.
                    vertex.setWeightDistance(calculateDistanceFromOrientation(vertex, tagValue, Double.toString(vertex.getWeight())));
                    break;
                case "titlecolor":
                    if (hasDefaultValue(tagValue)) {
                        vertex.setLabelColor(GedColor.DEFAULT);
                    } else {
                        color = new GedColor(tagValue);
                        vertex.setLabelColor(color);
                    }
                    break;
                case "weightcolor":
                    if (hasDefaultValue(tagValue)) {
                        vertex.setWeightColor(GedColor.DEFAULT);
                    } else {
                        color = new GedColor(tagValue);
                        vertex.setWeightColor(color);
                    }
                    break;
            }
        }
        graph.addVertex(vertex);
    }
    
    private void setVertexX(Vertex vertex, String value) {
        int x = Integer.parseInt(value);
        vertex.setX(x);
    }

    private void setVertexY(Vertex vertex, String value) {
        int y = Integer.parseInt(value);
        vertex.setY(y);
    }
    
    private PixelPoint calculateDistanceFromOrientation(Vertex vertex, String orientation, String text) {
        return calculateDistanceFromOrientation(vertex.getRadius(), orientation, text);
    }
    
    /**
     * Turns a compass direction into the pixel offset of a text drawn beside a circle. radiusToUse
     * is 1 + 2 × radius; the text is 8 px wide per character of its removeZeroEnding form and 10
     * px high. Example: radius 5, a text of 3 characters and "NW" give radiusToUse 11, width 24
     * and offset (-35, -11); "S" with the same input gives (-12, 21).
     */
    private PixelPoint calculateDistanceFromOrientation(int radius, String orientation, String text) {
        PixelPoint distance = new PixelPoint();
        final int gedTextHeight = 10;
        final int gedTextWidth = 8;
        final int gedFaktor = 1;
        text = NumberString.removeZeroEnding(text);
        int radiusToUse;
        // USE_DEFAULT_RADIUS is replaced by the default radius from the meta data.
        if (radius == Vertex.USE_DEFAULT_RADIUS) {
            int defaultRadius = meta.getDefaultRadius();
            radiusToUse = gedFaktor + 2 * defaultRadius;
        } else {
            radiusToUse = gedFaktor + 2 * radius;
        }
        int length = text.length();
        int widthType3 = gedFaktor * length * gedTextWidth;
        // N and S centre the text horizontally at half its width to the left. The three W
        // directions shift it left by its full width plus radiusToUse. NO, O and SO are handled
        // like NE, E and SE, and any other string gives (0, 0).
        switch (orientation) {
            case "N":
                distance.setX(-0.5 * widthType3);
                distance.setY(-radiusToUse);
                break;
            case "NE":
            case "NO":
                distance.setX(radiusToUse);
                distance.setY(-radiusToUse);
                break;
            case "E":
            case "O":
                distance.setX(radiusToUse);
                distance.setY(0.5 * gedTextHeight);
                break;
            case "SE":
            case "SO":
                distance.setX(radiusToUse);
                distance.setY(radiusToUse + gedTextHeight);
                break;
            case "S":
                distance.setX(-0.5 * widthType3);
                distance.setY(radiusToUse + gedTextHeight);
                break;
            case "SW":
                distance.setX(-widthType3 - radiusToUse);
                distance.setY(radiusToUse + gedTextHeight);
                break;
            case "W":
                distance.setX(-widthType3 - radiusToUse);
                distance.setY(0.5 * gedTextHeight);
                break;
            case "NW":
                distance.setX(-widthType3 - radiusToUse);
                distance.setY(-radiusToUse);
                break;
            default:
                distance.setX(0);
                distance.setY(0);
                break;
        }
        return distance;
    }
    
    private static final Pattern EDGE_PATTERN =
            Pattern.compile("<edge>((?:(?!</edge>).)+)</edge>", Pattern.DOTALL);
    
    /**
     * Same counting rule as for vertices: edges are added while they are found, and the comparison
     * with edgenumber happens only afterwards.
     */
    private void readEdges() {
        int count = 0;
        Matcher matcher = EDGE_PATTERN.matcher(edges);
        while (matcher.find()) {
            count++;
            readEdge(matcher.group(1));
        }
        if (count != edgeNumber) {
            throw new WrongSourceFormatException("Anzahl der ausgelesenen Kanten (" 
                    + count + ") stimmt nicht mit der Kantennummer aus der Datei " 
                    + "(" + edgeNumber + ") überein!");
        }
    }

    private static final Pattern INNER_EDGE_PATTERN =
            Pattern.compile("<([a-z]+)>([^<>]+)</\\1>");
    
    /**
     * Tag values are first collected in locals, because the direction and the endpoints are only
     * known once every tag has been read. Tags that are missing keep these starting values:
     * default colours, NORMAL style, width 1, an empty label, weight 0.0 and fresh PixelPoint
     * offsets.
     */
    private void readEdge(String edgeText) {
        Matcher matcher = INNER_EDGE_PATTERN.matcher(edgeText);
        
        String startVertex = null;
        String endVertex = null;
        GedColor color = GedColor.DEFAULT;
        int forward = 0;
        int backward = 0;
        EdgeStyle style = EdgeStyle.NORMAL;
        int width = 1;
        String label = "";
        PixelPoint labelDistance = new PixelPoint();
        GedColor labelColor = GedColor.DEFAULT;
        double weight = 0.0;
        PixelPoint weightDistance = new PixelPoint();
        GedColor weightColor = GedColor.DEFAULT;
        
        while (matcher.find()) {
            String tagName = matcher.group(1);
            String tagValue = matcher.group(2);
            
            switch (tagName) {
                case "startvertex":
                    startVertex = tagValue;
                    break;
                case "endvertex":
                    endVertex = tagValue;
                    break;
                case "color":
                    if (hasDefaultValue(tagValue)) {
                        color = GedColor.DEFAULT;
                    } else {
                        color = new GedColor(tagValue);
                    }
                    break;
                case "form":
                    // k_ins and k_inb set both directions, k_inh only forward and k_inz only
                    // backward; other values change nothing. The flags are only ever set, never
                    // cleared, so two form tags combine: k_inh followed by k_inz gives both
                    // directions.
                    switch (tagValue) {
                        case "k_ins":
                        case "k_inb":
                            forward = 1;
                            backward = 1;
                            break;
                        case "k_inh":
                            forward = 1;
                            break;
                        case "k_inz":
                            backward = 1;
                            break;
                    }
                    break;
                case "stil":
                    // Values not listed keep the style chosen so far, which is NORMAL unless an
                    // earlier stil tag set another.
                    switch (tagValue) {
                        case "0":
                            style = EdgeStyle.NORMAL;
                            break;
                        case "gestrichelt":
                            style = EdgeStyle.DASHED;
                            break;
                        case "gepunktet":
                            style = EdgeStyle.DOTTED;
                            break;
                    }
                    break;
                case "width":
                    // "undef" or "default" stores Edge.USE_DEFAULT_WIDTH; any other value must be
                    // a plain int.
                    if (hasDefaultValue(tagValue)) {
                        width = Edge.USE_DEFAULT_WIDTH;
                    } else {
                        width = Integer.parseInt(tagValue);
                    }
                    break;
                case "title":
                    label = tagValue;
                    break;
                case "titleposition":
                    // Edges have no radius of their own, so the metadata default radius is used
                    // together with the label read so far. A title tag that follows titleposition
                    // doesn't change this offset.
                    labelDistance = calculateDistanceFromOrientation(meta.getDefaultRadius(), tagValue, label);
                    break;
                case "titlecolor":
                    if (hasDefaultValue(tagValue)) {
                        labelColor = GedColor.DEFAULT;
                    } else {
                        labelColor = new GedColor(tagValue);
                    }
                    break;
                case "weight":
                    if (hasDefaultValue(tagValue)) {
                        weight = Edge.NO_WEIGHT;
                    } else {
                        weight = Double.parseDouble(tagValue);
                    }
                    break;
                case "weightposition":
                    // This also uses the weight read so far, so a weight tag placed after
                    // weightposition is not reflected; before any weight tag the text is built
                    // from 0.0.
                    weightDistance = calculateDistanceFromOrientation(meta.getDefaultRadius(), tagValue, NumberString.removeZeroEnding(Double.toString(weight)));
                    break;
                case "weightcolor":
                    if (hasDefaultValue(tagValue)) {
                        weightColor = GedColor.DEFAULT;
                    } else {
                        weightColor = new GedColor(tagValue);
                    }
                    break;
            }
        }
        
        // This is a plain RuntimeException, not WrongSourceFormatException, so a caller that
        // catches only the latter won't handle it. Without a form the edge would add nothing to
        // the graph.
        if (forward == 0 && backward == 0) {
            throw new RuntimeException("Kante zwischen den Ecken " 
                    + startVertex + " und " + endVertex + " ist keine Form definiert.");
        }
        
        // A missing startvertex or endvertex tag leaves null here, and Integer.parseInt(null)
        // throws NumberFormatException.
        int startVertexIndex = Integer.parseInt(startVertex);
        int endVertexIndex = Integer.parseInt(endVertex);
        
        // For both directions the backward edge is a copy, so the forward one keeps its indices.
        Edge edge = new Edge(-1, -1);
        edge.setColor(color);
        edge.setStyle(style);
        edge.setWidth(width);
        edge.setLabel(label);
        edge.setLabelColor(labelColor);
        edge.setLabelDistance(labelDistance);
        edge.setWeight(weight);
        edge.setWeightColor(weightColor);
        edge.setWeightDistance(weightDistance);
        
        // Example: start 2 and end 5 with k_ins add 2→5, then a new Edge built from it as 5→2.
        // With k_inz only 5→2 is added, built from the template, whose -1 indices are then
        // overwritten.
        if (forward != 0) {
            edge.setStartVertexIndex(startVertexIndex);
            edge.setTargetVertexIndex(endVertexIndex);
            graph.addEdge(edge);
        }
        if (backward != 0) {
            edge = new Edge(edge);
            edge.setStartVertexIndex(endVertexIndex);
            edge.setTargetVertexIndex(startVertexIndex);
            graph.addEdge(edge);
        }
    }
    
    /**
     * Exact, case-sensitive comparison. The saver's output uses "undef", but "default" is accepted
     * as well.
     */
    private boolean hasDefaultValue(String value) {
        return "undef".equals(value) ||
               "default".equals(value);
    }
    
}

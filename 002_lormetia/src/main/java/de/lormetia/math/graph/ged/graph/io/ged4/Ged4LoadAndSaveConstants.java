/*
 * Holds the ged4 line-type letters, key names and edge style values as package-private constants
 * used by Ged4FormatSaver, Ged4FormatLoader and Ged4EdgeLoader, so the writer and the readers
 * agree on the same text.
 */
package de.lormetia.math.graph.ged.graph.io.ged4;

public class Ged4LoadAndSaveConstants {
	
	/**
	 * These are the first semicolon-separated token of each line. Ged4FormatSaver writes these
	 * letters literally, so a change here must be made there too.
	 */
	static final String META_LINE_START   = "m";
	static final String VERTEX_LINE_START = "v";
	static final String EDGE_LINE_START   = "e";
	
	/**
	 * Keys are camelCase and are compared with exact string switches, so case matters when
	 * reading.
	 */
	static final String META_DIRECTED = "directed";
	static final String META_DEFAULT_VERTEX_COLOR = "defaultVertexColor";
	static final String META_DEFAULT_EDGE_COLOR   = "defaultEdgeColor";
	static final String META_DEFAULT_RADIUS = "defaultRadius";
	static final String META_BACKGROUND_COLOR = "backgroundColor";
	static final String META_SHOW_GRID = "showGrid";
	static final String META_GRID_DISTANCE = "gridDistance";
	static final String META_SNAP_IN_GRID = "snapInGrid";
	static final String META_GRID_COLOR = "gridColor";
	static final String META_BACKGROUND_PICTURE = "backgroundPicture";
	static final String META_DEFAULT_EDGE_WIDTH = "defaultEdgeWidth";
	
	/**
	 * Vertex and edge keys reuse the same strings for color, label, weight and their distances,
	 * and the line type decides which set applies.
	 */
	static final String VERTEX_NUMBER          = "number";
	static final String VERTEX_X               = "x";
	static final String VERTEX_Y               = "y";
	static final String VERTEX_COLOR           = "color";
	static final String VERTEX_RADIUS          = "radius";
	static final String VERTEX_LABEL           = "label";
	static final String VERTEX_LABEL_X_DISTANCE  = "labelDistanceX";
	static final String VERTEX_LABEL_Y_DISTANCE = "labelDistanceY";
	static final String VERTEX_LABEL_COLOR     = "labelColor";
	static final String VERTEX_WEIGHT          = "weight";
	static final String VERTEX_WEIGHT_X_DISTANCE = "weightDistanceX";
	static final String VERTEX_WEIGHT_Y_DISTANCE = "weightDistanceY";
	static final String VERTEX_WEIGHT_COLOR    = "weightColor";
	
	/**
	 * Edges are written with startVertex and endVertex, the indices of their end vertices.
	 */
	static final String EDGE_START_VERTEX    = "startVertex";
	static final String EDGE_END_VERTEX      = "endVertex";
	static final String EDGE_COLOR           = "color";
	static final String EDGE_STYLE            = "style";
	/**
	 * Style values are upper case and must match what the saver writes for an EdgeStyle with
	 * toString, or loading the saved line throws.
	 */
	static final String EDGE_STYLE_NORMAL     = "NORMAL";
	static final String EDGE_STYLE_DASHED = "DASHED";
	static final String EDGE_STYLE_DOTTED   = "DOTTED";
	static final String EDGE_WIDTH           = "width";
	static final String EDGE_LABEL           = "label";
	static final String EDGE_LABEL_X_DISTANCE  = "labelDistanceX";
	static final String EDGE_LABEL_Y_DISTANCE = "labelDistanceY";
	static final String EDGE_LABEL_COLOR     = "labelColor";
	static final String EDGE_WEIGHT          = "weight";
	static final String EDGE_WEIGHT_X_DISTANCE = "weightDistanceX";
	static final String EDGE_WEIGHT_Y_DISTANCE = "weightDistanceY";
	static final String EDGE_WEIGHT_COLOR    = "weightColor";
	static final String EDGE_CAPACITY          = "capacity";
	static final String EDGE_CAPACITY_X_DISTANCE = "capacityDistanceX";
	static final String EDGE_CAPACITY_Y_DISTANCE = "capacityDistanceY";
	static final String EDGE_CAPACITY_COLOR    = "capacityColor";
	static final String EDGE_FLOW = "flow";
	static final String EDGE_FLOW_X_DISTANCE = "flowDistanceX";
	static final String EDGE_FLOW_Y_DISTANCE = "flowDistanceY";
	static final String EDGE_FLOW_COLOR      = "flowColor";

}

/*
 * Holds the graph-wide settings: whether the graph is directed, the default colours, radius and
 * edge width, the background colour and picture, and the grid's visibility, spacing, snapping and
 * colour. A new instance starts from the values set in clear, and the copy constructor takes over
 * another instance's values through copyValues. equals and hashCode both cover all eleven fields.
 */
package de.lormetia.math.graph.ged.graph;

/**
 * Stellt MetaDaten bereit. Dies sind globale Einstellungen des Graphen. Ob der
 * Graph gerichtet ist, wird hier unabhängig von seinen Kanten festgehalten, es
 * ist also möglich, dass ein gerichteter Graph erzeugt wird, der noch keine
 * Kanten besitzt.
 */
public class MetaData {
	private boolean		directed;
	private GedColor	defaultVertexColor;
	private GedColor	defaultEdgeColor;
	private int			defaultRadius;
	private GedColor	backgroundColor;
	private boolean		showGrid;
	private int			gridDistance;
	private boolean		snapInGrid;
	private GedColor	gridColor;
	private int			defaultEdgeWidth;
	/**
	 * After clear this is the empty string rather than null, though equals and hashCode also
	 * accept null.
	 */
	private String		backgroundPicture;

	/**
	 * Starts from the values in clear: a directed graph with red vertices, black edges of width 1,
	 * radius 4, a white background, no picture and a hidden grid with spacing 20.
	 */
	public MetaData() {
		clear();
	}

	/**
	 * clear is not called first, because copyValues overwrites every field.
	 */
	public MetaData(final MetaData toCopy) {
		copyValues(toCopy);
	}

	/**
	 * Copies field by field; the colours and the picture string are taken as references, not
	 * duplicated, so this instance and toCopy then share the same GedColor objects. A null
	 * argument throws a NullPointerException on the first field read.
	 */
	public void copyValues(final MetaData toCopy) {
		directed = toCopy.directed;
		defaultVertexColor = toCopy.defaultVertexColor;
		defaultEdgeColor = toCopy.defaultEdgeColor;
		defaultRadius = toCopy.defaultRadius;
		backgroundColor = toCopy.backgroundColor;
		showGrid = toCopy.showGrid;
		gridDistance = toCopy.gridDistance;
		snapInGrid = toCopy.snapInGrid;
		gridColor = toCopy.gridColor;
		defaultEdgeWidth = toCopy.defaultEdgeWidth;
		backgroundPicture = toCopy.backgroundPicture;
	}

	/**
	 * Resets all eleven settings; the constructor relies on this, so a new setting needs a value
	 * here or it stays at the Java default of false, 0 or null.
	 */
	public void clear() {
		directed = true;
		defaultVertexColor = GedColor.RED;
		defaultEdgeColor = GedColor.BLACK;
		defaultRadius = 4;
		backgroundColor = GedColor.WHITE;
		showGrid = false;
		gridDistance = 20;
		snapInGrid = false;
		gridColor = GedColor.LIGHT_GRAY;
		defaultEdgeWidth = 1;
		backgroundPicture = "";
	}

	public boolean isDirected() {
		return directed;
	}

	public GedColor getDefaultVertexColor() {
		return defaultVertexColor;
	}

	public GedColor getDefaultEdgeColor() {
		return defaultEdgeColor;
	}

	public int getDefaultRadius() {
		return defaultRadius;
	}

	public GedColor getBackgroundColor() {
		return backgroundColor;
	}

	public boolean isShowGrid() {
		return showGrid;
	}

	public int getGridDistance() {
		return gridDistance;
	}

	public boolean isSnapInGrid() {
		return snapInGrid;
	}

	public GedColor getGridColor() {
		return gridColor;
	}

	public int getDefaultEdgeWidth() {
		return defaultEdgeWidth;
	}

	public String getBackgroundPicture() {
		return backgroundPicture;
	}

	public void setDirected(final boolean directed) {
		this.directed = directed;
	}

	public void setDefaultVertexColor(final GedColor defaultVertexColor) {
		this.defaultVertexColor = defaultVertexColor;
	}

	public void setDefaultEdgeColor(final GedColor defaultEdgeColor) {
		this.defaultEdgeColor = defaultEdgeColor;
	}

	public void setDefaultRadius(final int defaultRadius) {
		this.defaultRadius = defaultRadius;
	}

	public void setBackgroundColor(final GedColor backgroundColor) {
		this.backgroundColor = backgroundColor;
	}

	public void setShowGrid(final boolean showGrid) {
		this.showGrid = showGrid;
	}

	public void setGridDistance(final int gridDistance) {
		this.gridDistance = gridDistance;
	}

	public void setSnapInGrid(final boolean snapInGrid) {
		this.snapInGrid = snapInGrid;
	}

	public void setGridColor(final GedColor gridColor) {
		this.gridColor = gridColor;
	}

	public void setDefaultEdgeWidth(final int defaultEdgeWidth) {
		this.defaultEdgeWidth = defaultEdgeWidth;
	}

	public void setBackgroundPicture(final String backgroundPicture) {
		this.backgroundPicture = backgroundPicture;
	}

	@Override
	public String toString() {
		// One setting per line with German labels; directed prints as gerichtet or ungerichtet,
		// while the grid booleans print as true or false.
		return "MetaData:"
				+ "\n    Art des Graphen    : " + (directed ? "gerichtet" : "ungerichtet")
				+ "\n    Default Eckenfarbe : " + defaultVertexColor
				+ "\n    Default Kantenfarbe: " + defaultEdgeColor
				+ "\n    Default Radius     : " + defaultRadius
				+ "\n    Hintergrundfarbe   : " + backgroundColor
				+ "\n    Hintergrundbild    : " + backgroundPicture
				+ "\n    Gitter anzeigen    : " + showGrid
				+ "\n    Gitterabstand      : " + gridDistance
				+ "\n    Einrasten am Gitter: " + snapInGrid
				+ "\n    Farbe des Gitters  : " + gridColor
				+ "\n    Default Kantendicke: " + defaultEdgeWidth
				+ "\n";
	}

	@Override
	public int hashCode() {
		// Mixes the eleven fields in alphabetical order with multiplier 31, nulls counting 0 and
		// booleans as 1231 for true and 1237 for false, as Boolean.hashCode does; it uses exactly
		// the fields equals compares, so equal instances get equal hashes.
		final int prime = 31;
		int result = 1;
		result = prime * result + (backgroundColor == null ? 0 : backgroundColor.hashCode());
		result = prime * result + (backgroundPicture == null ? 0 : backgroundPicture.hashCode());
		result = prime * result + (defaultEdgeColor == null ? 0 : defaultEdgeColor.hashCode());
		result = prime * result + defaultEdgeWidth;
		result = prime * result + defaultRadius;
		result = prime * result + (defaultVertexColor == null ? 0 : defaultVertexColor.hashCode());
		result = prime * result + (directed ? 1231 : 1237);
		result = prime * result + (gridColor == null ? 0 : gridColor.hashCode());
		result = prime * result + gridDistance;
		result = prime * result + (showGrid ? 1231 : 1237);
		result = prime * result + (snapInGrid ? 1231 : 1237);
		return result;
	}

	@Override
	public boolean equals(final Object obj) {
		// The same object is equal at once; null or any other class, subclasses included, is
		// unequal because getClass is compared rather than instanceof.
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		MetaData other = (MetaData) obj;
		// Object fields are compared null-safely: two nulls match, a single null does not,
		// otherwise the field's own equals decides.
		if (backgroundColor == null) {
			if (other.backgroundColor != null) {
				return false;
			}
		} else if (!backgroundColor.equals(other.backgroundColor)) {
			return false;
		}
		if (backgroundPicture == null) {
			if (other.backgroundPicture != null) {
				return false;
			}
		} else if (!backgroundPicture.equals(other.backgroundPicture)) {
			return false;
		}
		if (defaultEdgeColor == null) {
			if (other.defaultEdgeColor != null) {
				return false;
			}
		} else if (!defaultEdgeColor.equals(other.defaultEdgeColor)) {
			return false;
		}
		if (defaultEdgeWidth != other.defaultEdgeWidth) {
			return false;
		}
		if (defaultRadius != other.defaultRadius) {
			return false;
		}
		if (defaultVertexColor == null) {
			if (other.defaultVertexColor != null) {
				return false;
			}
		} else if (!defaultVertexColor.equals(other.defaultVertexColor)) {
			return false;
		}
		if (directed != other.directed) {
			return false;
		}
		if (gridColor == null) {
			if (other.gridColor != null) {
				return false;
			}
		} else if (!gridColor.equals(other.gridColor)) {
			return false;
		}
		if (gridDistance != other.gridDistance) {
			return false;
		}
		if (showGrid != other.showGrid) {
			return false;
		}
		if (snapInGrid != other.snapInGrid) {
			return false;
		}
		return true;
	}
}

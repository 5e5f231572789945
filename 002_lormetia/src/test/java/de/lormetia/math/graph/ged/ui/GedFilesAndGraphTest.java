/*
 * Saves, opens and exports the graph through menus, toolbar buttons and file choosers, then checks
 * the files on disk, the window title and the graph's metadata and geometry. The @Before method
 * leaves vertices 0, 1 and 2 at (100,100), (300,100) and (100,300) plus one edge 0→1, which the
 * file checks count and the geometry checks trace. Files go into the driver's home folder. The
 * title names the file the window is tied to, so it is checked after each save and open to see
 * which later save needs a name.
 */
package de.lormetia.math.graph.ged.ui;

import static de.lormetia.math.graph.ged.ui.GedDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.lormetia.basics.io.FileHelper;
import de.lormetia.math.graph.ged.graph.GedColor;
import de.lormetia.math.graph.ged.graph.MetaData;
import de.lormetia.math.graph.ged.graph.edge.Edge;
import de.lormetia.math.graph.ged.graph.vertex.Vertex;
import de.lormetia.math.graph.ged.ui.graphpanel.EditModus;

import java.awt.Color;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;
import javax.swing.JColorChooser;
import javax.swing.JFormattedTextField;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;

/**
 * Files in .ged4 and .ged3, the PNG picture, the metadata, moving and scaling the graph, circles
 * and complete graphs and the reset to the defaults; also the remembered file name and K_n in an
 * undirected graph.
 */
public class GedFilesAndGraphTest {

	@Rule
	public Timeout timeout = Timeout.seconds(60);

	@Before
	public void threeVerticesAndAnEdge() {
		menu("Neuer, leerer Graph");
		mode(EditModus.ADD_VERTEX);
		click(100, 100);
		click(300, 100);
		click(100, 300);
		mode(EditModus.ADD_EDGE_TO_VERTEX);
		click(100, 100);
		click(300, 100);
	}

	/**
	 * Counts vertex lines by splitting on a newline followed by "v;": "h\nv;a\nv;b" gives 3
	 * pieces, so 2. The limit -1 keeps trailing empty pieces, so a text ending in "\nv;" still
	 * counts that line; a "v;" at the very start has no newline before it and is not counted.
	 */
	private static int verticesIn(File file) {
		return FileHelper.readFileToString(file.getPath()).split("\nv;", -1).length - 1;
	}

	/**
	 * An untied graph shows only the program name; a tied one adds " - " and the file's full path
	 * under home.
	 */
	private static void assertTitle(String fileName) {
		assertEquals("GED - Graph Editor" + (fileName.isEmpty() ? "" : " - " + new File(home, fileName)),
				frame().getTitle());
	}

	@Test
	public void ged4SaveOpenAndSaveAs() {
		File a = new File(home, "a.ged4");
		// Ctrl+S on a graph not tied to a file asks for a name; "a" without an extension is saved
		// as a.ged4.
		answer(() -> key(KeyEvent.VK_S, InputEvent.CTRL_DOWN_MASK), dialog -> choose(dialog, new File(home, "a")));
		assertEquals(3, verticesIn(a));
		assertTitle("a.ged4");
		mode(EditModus.ADD_VERTEX);
		click(500, 400);
		// Icon button 2 saves straight into a.ged4 with no chooser, now with the fourth vertex.
		edt(iconButton(2)::doClick);
		assertEquals(4, verticesIn(a));
		// A new graph is no longer that file: saving asks for a name.
		menu("Neuer, leerer Graph");
		assertTitle("");
		// Leaving the chooser without a file writes nothing, so a.ged4 still holds 4 vertices.
		answer(() -> edt(iconButton(2)::doClick), dialog -> choose(dialog, null));
		assertEquals(4, verticesIn(a));
		// Icon button 1 opens a.ged4 and ties the window to it again.
		answer(() -> edt(iconButton(1)::doClick), dialog -> choose(dialog, a));
		assertEquals(4, graph().getNumberOfVertices());
		assertTrue(graph().existsEdge(0, 1));
		assertTitle("a.ged4");
		// Icon button 3 saves under a new name, and the title moves to b.ged4.
		answer(() -> edt(iconButton(3)::doClick), dialog -> choose(dialog, new File(home, "b.ged4")));
		assertEquals(4, verticesIn(new File(home, "b.ged4")));
		assertTitle("b.ged4");
	}

	@Test
	public void ged3SaveAndOpenForgetTheGed4Name() {
		File x = new File(home, "x.ged4");
		// Ties the graph to x.ged4, then writes the same graph as c.ged3; "c" gets the .ged3
		// extension.
		answer(() -> menu("Datei (.ged4) speichern unter ..."), dialog -> choose(dialog, x));
		answer(() -> menu("Graphendatei im .ged3 Format speichern ..."), dialog -> choose(dialog,
				new File(home, "c")));
		menu("Neuer, leerer Graph");
		answer(() -> menu("Graphendatei im .ged4 Format öffnen ..."), dialog -> choose(dialog, x));
		// Vertex 2 is removed from the opened x.ged4, so the three vertices seen after the next
		// step can only come from c.ged3.
		mode(EditModus.DELETE_VERTEX);
		click(100, 300);
		answer(() -> menu("Graphendatei im .ged3 Format öffnen ..."), dialog -> choose(dialog,
				new File(home, "c.ged3")));
		assertEquals(3, graph().getNumberOfVertices());
		assertTrue(graph().existsEdge(0, 1));
		// Opening a .ged3 file unties the window from x.ged4, so the plain save below asks for a
		// name again.
		assertTitle("");
		answer(() -> menu("Datei (.ged4) speichern"), dialog -> choose(dialog, null));
		// Opening the .ged format only shows a message.
		answer(() -> menu("Graphendatei im .ged Format öffnen ..."), dialog -> assertTrue(option(dialog,
				JOptionPane.OK_OPTION).contains("nicht implementiert")));
	}

	@Test
	public void viewAsPng() throws Exception {
		// "view" is saved as view.png, one image pixel per panel pixel.
		answer(() -> menu("Aktuelle Ansicht als png-Bild speichern ..."), dialog -> choose(dialog,
				new File(home, "view")));
		BufferedImage image = ImageIO.read(new File(home, "view.png"));
		assertEquals(panel().getWidth(), image.getWidth());
		// The pixel at the centre of vertex 1 is red.
		assertEquals(Color.RED.getRGB(), image.getRGB(300, 100));
	}

	@Test
	public void metadata() throws Exception {
		MetaData meta = graph().getMeta();
		// The colour is set in the chooser and confirmed with OK, so it becomes the new default.
		answer(() -> menu("Standardfarbe der Ecken wählen ..."), dialog -> {
			find(dialog, JColorChooser.class, "").setColor(Color.BLUE);
			press(dialog, "OK");
		});
		assertEquals(Color.BLUE, meta.getDefaultVertexColor().toSwingColor());
		// The radius and width dialogs offer their values as buttons; pressing "12" and "7" picks
		// them.
		answer(() -> menu("Standardradius der Ecken wählen ..."), dialog -> press(dialog, "12"));
		assertEquals(12, meta.getDefaultRadius());
		answer(() -> menu("Standarddicke der Kanten wählen ..."), dialog -> press(dialog, "7"));
		assertEquals(7, meta.getDefaultEdgeWidth());
		// The grid distance is typed into a formatted field and committed by its action event.
		answer(() -> menu("Gitterweite wählen ..."), dialog -> {
			JFormattedTextField field = find(dialog, JFormattedTextField.class, "");
			field.setText("25");
			field.postActionEvent();
		});
		assertEquals(25, meta.getGridDistance());
		// The grid is hidden at first, and this item turns it on.
		menu("Gitternetz anzeigen");
		assertTrue(meta.isShowGrid());
		File picture = new File(home, "bild.jpg");
		// A real 20×20 JPEG is written first, so the chooser gets an existing picture file.
		ImageIO.write(new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB), "jpg", picture);
		answer(() -> menu("Hinterbild auswählen ..."), dialog -> choose(dialog, picture));
		assertEquals(picture.getPath(), meta.getBackgroundPicture());
		// Removing the picture stores an empty path.
		menu("Hinterbild entfernen");
		assertEquals("", meta.getBackgroundPicture());
		answer(() -> menu("Hintergrundfarbe ..."), dialog -> {
			find(dialog, JColorChooser.class, "").setColor(Color.YELLOW);
			press(dialog, "OK");
		});
		assertEquals(Color.YELLOW, meta.getBackgroundColor().toSwingColor());
		// Cancel keeps each colour.
		GedColor gridColor = meta.getGridColor();
		// Swing's colour chooser dialog labels its cancel button with this look-and-feel text, so
		// the text is read from UIManager.
		String cancel = UIManager.getString("ColorChooser.cancelText");
		answer(() -> menu("Farbe des Gitters wählen ..."), dialog -> press(dialog, cancel));
		answer(() -> menu("Hintergrundfarbe ..."), dialog -> press(dialog, cancel));
		assertEquals(gridColor, meta.getGridColor());
		assertEquals(Color.YELLOW, meta.getBackgroundColor().toSwingColor());
	}

	@Test
	public void moveCenterFitShrinkEnlargeAndSnap() {
		Vertex first = graph().getVertex(0);
		// Each row is {icon button, expected x, expected y} for vertex 0 after that button,
		// starting from (100,100): 6 and 9 move it 20 left and back, 7 and 8 move it 20 up and
		// back. Button 10 shifts it by (100,25), taking the graph's middle from (200,200) to
		// (300,225). Button 12 pulls it from 100 to 80 away from (300,225) on each axis, a factor
		// of 0.8, and 13 undoes that. Button 11 fits it to (20,20).
		int[][] moves = { { 6, 80, 100 }, { 9, 100, 100 }, { 7, 100, 80 }, { 8, 100, 100 }, { 10, 200, 125 },
				{ 12, 220, 145 }, { 13, 200, 125 }, { 11, 20, 20 } };
		for (int[] move : moves) {
			edt(iconButton(move[0])::doClick);
			assertEquals(move[1], first.getX());
			assertEquals(move[2], first.getY());
		}
		// Fitting scales each axis on its own: the x span of 200 becomes 560 (20 to 580) and the y
		// span of 200 becomes 410 (20 to 430).
		assertEquals(580, graph().getVertex(1).getX());
		assertEquals(430, graph().getVertex(2).getY());
		edt(iconButton(12)::doClick);
		menu("Alle Ecken am Gitter einrasten");
		int grid = graph().getMeta().getGridDistance();
		// After the snap, every coordinate is a multiple of the grid distance.
		for (Vertex vertex : graph().getVertices()) {
			assertEquals(0, vertex.getX() % grid);
			assertEquals(0, vertex.getY() % grid);
		}
	}

	@Test
	public void circleCompleteGraphAndCenter() {
		// The pentagon adds 5 vertices and 5 edges to the 3 and 1 already there, giving 8 and 6.
		menu("Fünfeck hinzufügen");
		assertEquals(8, graph().getNumberOfVertices());
		assertEquals(6, graph().getNumberOfEdges());
		// In the directed graph, K4 joins each of its 6 vertex pairs both ways, which is 12 edges:
		// 18 in all, with 12 vertices.
		menu("K4 hinzufügen");
		assertEquals(12, graph().getNumberOfVertices());
		assertEquals(18, graph().getNumberOfEdges());
		menu("Mittelpunkt einfügen");
		// The centre point becomes vertex 12, at (300,225).
		assertEquals(300, graph().getVertex(12).getX());
		assertEquals(225, graph().getVertex(12).getY());
		menu("Neuer, leerer Graph");
		// After the switch to undirected, K4 has only 6 edges, and the pentagon adds 5 more to
		// make 11.
		menu("Gerichter Graph");
		menu("K4 hinzufügen");
		assertEquals(6, graph().getNumberOfEdges());
		menu("Fünfeck hinzufügen");
		assertEquals(11, graph().getNumberOfEdges());
	}

	@Test
	public void allToTheDefaults() {
		// Vertex 0 and edge 0→1 get their own colour, radius and width straight on the model; each
		// of the four menu items below resets one of these properties.
		Vertex vertex = graph().getVertex(0);
		vertex.setColor(GedColor.BLUE);
		vertex.setRadius(9);
		Edge edge = graph().getEdge(0, 1);
		edge.setColor(GedColor.BLUE);
		edge.setWidth(5);
		menu("Alle Eckenfarben auf Default setzen");
		menu("Alle Eckenradien auf Default setzen");
		menu("Alle Kantenfarben auf Default setzen");
		menu("Alle Kantendicken auf Default setzen");
		assertTrue(vertex.hasDefaultColor());
		assertTrue(vertex.hasDefaultRadius());
		assertTrue(edge.hasDefaultColor());
		assertTrue(edge.hasDefaultWidth());
	}
}

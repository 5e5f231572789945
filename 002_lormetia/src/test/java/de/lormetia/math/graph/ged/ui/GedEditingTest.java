/*
 * Drives the editor window through GedDriver's static helpers and checks the graph model after
 * each mouse, key or menu gesture. The @Before method runs before every test and puts vertices 0,
 * 1 and 2 at (100,100), (300,100) and (100,300). The coordinates below aim at those points or at
 * the middles of edges between them. Dialog steps go to answer as a second lambda that works on
 * the dialog the first action opens. Text fields in a dialog are picked by their position among
 * all its JTextFields, so a change in field order shifts the indices used here.
 */
package de.lormetia.math.graph.ged.ui;

import static de.lormetia.math.graph.ged.ui.GedDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.lormetia.math.graph.ged.graph.GedColor;
import de.lormetia.math.graph.ged.graph.edge.Edge;
import de.lormetia.math.graph.ged.graph.edge.EdgeStyle;
import de.lormetia.math.graph.ged.graph.vertex.Vertex;
import de.lormetia.math.graph.ged.ui.elements.SubGraphToggleButton;
import de.lormetia.math.graph.ged.ui.graphpanel.EditModus;

import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;

/**
 * On a graph drawn with the mouse: vertices, edges, moving, the vertex and edge dialogs, deleting
 * and merging, undo and redo, also across a change of the direction box.
 */
public class GedEditingTest {

	/**
	 * A test that hangs, for example on a dialog nobody answers, fails after 60 seconds instead of
	 * blocking the whole run.
	 */
	@Rule
	public Timeout timeout = Timeout.seconds(60);

	@Before
	public void threeVertices() {
		// A new empty graph makes the indices predictable: the three clicks below create vertices
		// 0, 1 and 2 in this order.
		menu("Neuer, leerer Graph");
		mode(EditModus.ADD_VERTEX);
		click(100, 100);
		click(300, 100);
		click(100, 300);
	}

	/**
	 * Sets the mode before clicking, because each click is read in the current mode; the first
	 * click picks the start vertex and the second the end vertex.
	 */
	private static void edge(EditModus modus, int x, int y, int toX, int toY) {
		mode(modus);
		click(x, y);
		click(toX, toY);
	}

	/**
	 * Sets the text field at position field and fires its action listeners as Enter would, so the
	 * entry is committed and not just typed.
	 */
	private static void type(Window dialog, int field, String text) {
		JTextField textField = all(dialog, JTextField.class).get(field);
		textField.setText(text);
		textField.postActionEvent();
	}

	@Test
	public void vertexByClickSnappedWhenSnappingIsOn() {
		// Vertex 1 at x 300 shows that, without snapping, a click keeps its exact coordinates.
		assertEquals(3, graph().getNumberOfVertices());
		assertEquals(300, graph().getVertex(1).getX());
		// A click 5 pixels off vertex 0 lands on that vertex and adds nothing.
		click(105, 95);
		assertEquals(3, graph().getNumberOfVertices());
		menu("Am Gitter einrasten");
		// With snapping on, (207,152) becomes (200,160); y goes up, so the click is rounded to the
		// nearest grid point rather than cut down. The new vertex gets index 3.
		click(207, 152);
		Vertex snapped = graph().getVertex(3);
		assertEquals(200, snapped.getX());
		assertEquals(160, snapped.getY());
	}

	@Test
	public void edgesOfEachKind() {
		// An edge to a vertex is one-way: 0→1 exists and 1→0 does not.
		edge(EditModus.ADD_EDGE_TO_VERTEX, 100, 100, 300, 100);
		assertTrue(graph().existsEdge(0, 1));
		assertFalse(graph().existsEdge(1, 0));
		edge(EditModus.ADD_BOTH_DIRECTED_EDGE, 300, 100, 100, 300);
		assertTrue(graph().existsEdge(1, 2) && graph().existsEdge(2, 1));
		// The graph starts directed; this item flips it to undirected.
		menu("Gerichter Graph");
		assertTrue(graph().isUndirected());
		// The edge buttons follow the direction: the undirected one is shown and the directed ones
		// are hidden.
		assertTrue(EditModus.ADD_UNDIRECTED_EDGE.getToggleButton().isShowing());
		assertFalse(EditModus.ADD_EDGE_TO_VERTEX.getToggleButton().isShowing());
		edge(EditModus.ADD_UNDIRECTED_EDGE, 100, 100, 100, 300);
		// Three edges were drawn before the switch and one after, yet the count is 3, so the
		// opposite pair between 1 and 2 counts as one edge in the undirected graph.
		assertEquals(3, graph().getNumberOfEdges());
	}

	@Test
	public void moveVertexByDragging() {
		mode(EditModus.MOVE_VERTEX);
		// Drags vertex 0 from its spot to (250,200).
		mouse(100, 100, 250, 200, 1);
		assertEquals(250, graph().getVertex(0).getX());
		assertEquals(200, graph().getVertex(0).getY());
		// Dropping it onto vertex 1 at (300,100) is refused, and the vertex keeps x 250.
		mouse(250, 200, 300, 100, 1);
		assertEquals(250, graph().getVertex(0).getX());
	}

	@Test
	public void vertexDialog() {
		Vertex vertex = graph().getVertex(0);
		vertex.setLabelColor(GedColor.BLUE);
		// A right click on a vertex opens its dialog even in ADD_VERTEX mode; the default-radius
		// box is cleared before field 0 gets 9, and the weight box is ticked before field 4 gets
		// 2.5.
		answer(() -> rightClick(100, 100), dialog -> {
			// The label part stays usable though the label has its own colour.
			assertTrue(all(dialog, JTextField.class).get(1).isEnabled());
			find(dialog, JCheckBox.class, "Default-Radius verwenden").doClick();
			type(dialog, 0, "9");
			type(dialog, 1, "A");
			find(dialog, JCheckBox.class, "Gewicht verwenden").doClick();
			type(dialog, 4, "2.5");
			type(dialog, 5, "");
			press(dialog, "OK");
		});
		assertEquals(9, vertex.getRadius());
		assertEquals("A", vertex.getLabel());
		assertEquals(2.5, vertex.getWeight(), 0);
		// After field 5 was emptied, the weight's x distance reads -15.
		assertEquals(-15, vertex.getWeightDistanceX());
		// Cancel drops the typed B, so the label stays A.
		answer(() -> rightClick(100, 100), dialog -> {
			type(dialog, 1, "B");
			press(dialog, "Abbrechen");
		});
		assertEquals("A", vertex.getLabel());
		// Clicking the box a second time goes back to the default radius.
		answer(() -> rightClick(100, 100), dialog -> {
			find(dialog, JCheckBox.class, "Default-Radius verwenden").doClick();
			press(dialog, "OK");
		});
		assertTrue(vertex.hasDefaultRadius());
		// In INSPECT mode a plain left click opens the same dialog.
		mode(EditModus.INSPECT);
		answer(() -> click(100, 100), dialog -> {
			find(dialog, JCheckBox.class, "Gewicht verwenden").doClick();
			press(dialog, "OK");
		});
		assertFalse(vertex.hasWeight());
		// The dialog's delete button removes vertex 0 and leaves 2 vertices.
		answer(() -> click(100, 100), dialog -> press(dialog, "Ecke löschen"));
		assertEquals(2, graph().getNumberOfVertices());
	}

	@Test
	public void edgeDialog() {
		// The only edge, 0→1, runs through (200,100), where the right clicks below hit it.
		edge(EditModus.ADD_EDGE_TO_VERTEX, 100, 100, 300, 100);
		Edge edge = graph().getEdge(0, 1);
		// Fields are used by position: 0 width, 1 label, 4 weight, 7 capacity and 10 flow, each
		// filled after its box is ticked.
		answer(() -> rightClick(200, 100), dialog -> {
			find(dialog, JCheckBox.class, "Default-Dicke verwenden").doClick();
			type(dialog, 0, "3");
			find(dialog, JRadioButton.class, "gestrichelt").doClick();
			type(dialog, 1, "e");
			find(dialog, JCheckBox.class, "Gewicht verwenden").doClick();
			type(dialog, 4, "7");
			find(dialog, JCheckBox.class, "Kapazität verwenden").doClick();
			type(dialog, 7, "abc");
			find(dialog, JCheckBox.class, "Fluss verwenden").doClick();
			type(dialog, 10, "3");
			press(dialog, "OK");
		});
		// Width 3 is taken because the default-width box was cleared first.
		assertEquals(3, edge.getWidth());
		assertEquals(EdgeStyle.DASHED, edge.getStyle());
		assertEquals("e", edge.getLabel());
		assertEquals(7, edge.getWeight(), 0);
		// The capacity box was ticked, but "abc" is no number, so the edge ends up without a
		// capacity while weight and flow, given numbers, are kept.
		assertFalse(edge.hasCapacity());
		assertEquals(3, edge.getFlow(), 0);
		// Unticking the two boxes removes weight and flow again.
		answer(() -> rightClick(200, 100), dialog -> {
			find(dialog, JCheckBox.class, "Gewicht verwenden").doClick();
			find(dialog, JCheckBox.class, "Fluss verwenden").doClick();
			press(dialog, "OK");
		});
		assertFalse(edge.hasWeight());
		assertFalse(edge.hasFlow());
		answer(() -> rightClick(200, 100), dialog -> {
			find(dialog, JCheckBox.class, "Default-Dicke verwenden").doClick();
			press(dialog, "OK");
		});
		assertTrue(edge.hasDefaultWidth());
		// The dialog's delete button removes the edge from the graph.
		answer(() -> rightClick(200, 100), dialog -> press(dialog, "Kante löschen"));
		assertEquals(0, graph().getNumberOfEdges());
	}

	@Test
	public void deleteAndMergeVertex() {
		// Builds the path 0→1→2.
		edge(EditModus.ADD_EDGE_TO_VERTEX, 100, 100, 300, 100);
		edge(EditModus.ADD_EDGE_TO_VERTEX, 300, 100, 100, 300);
		mode(EditModus.MERGE_VERTEX);
		// Merging vertex 1 leaves two vertices, and the path through it remains as an edge 0→1
		// between the two that are left.
		click(300, 100);
		assertEquals(2, graph().getNumberOfVertices());
		assertTrue(graph().existsEdge(0, 1));
		mode(EditModus.DELETE_VERTEX);
		// Deleting vertex 0 also removes its edge, so no edge is left.
		click(100, 100);
		assertEquals(1, graph().getNumberOfVertices());
		assertEquals(0, graph().getNumberOfEdges());
	}

	@Test
	public void deleteEdges() {
		// Gives 0→1, 1→0 and 0→2; the first two share the spot (200,100).
		edge(EditModus.ADD_BOTH_DIRECTED_EDGE, 100, 100, 300, 100);
		edge(EditModus.ADD_EDGE_TO_VERTEX, 100, 100, 100, 300);
		mode(EditModus.DELETE_EDGE);
		// Where two edges overlap, DELETE_EDGE asks which one to delete; button 0 stands for 0→1
		// here.
		answer(() -> click(200, 100), dialog -> {
			List<SubGraphToggleButton> buttons = all(dialog, SubGraphToggleButton.class);
			assertEquals(2, buttons.size());
			buttons.get(0).doClick();
			press(dialog, "OK");
		});
		assertEquals(2, graph().getNumberOfEdges());
		assertFalse(graph().existsEdge(0, 1));
		// Over the single edge 0→2, the click deletes at once without a dialog.
		click(100, 200);
		assertEquals(1, graph().getNumberOfEdges());
		edge(EditModus.ADD_EDGE_TO_VERTEX, 100, 100, 300, 100);
		// DELETE_MULTIPLE_EDGES removes 0→1 and 1→0 with one click and no question.
		mode(EditModus.DELETE_MULTIPLE_EDGES);
		click(200, 100);
		assertEquals(0, graph().getNumberOfEdges());
	}

	@Test
	public void undoAndRedo() {
		// The direction box item is looked up once and checked after each step below.
		JCheckBoxMenuItem directed = (JCheckBoxMenuItem) item(frame().getJMenuBar(), "Gerichter Graph");
		// Icon button 4 works as undo and 5 as redo, as the steps below show; after the three
		// vertex clicks only undo is enabled.
		assertTrue(iconButton(4).isEnabled());
		assertFalse(iconButton(5).isEnabled());
		// Ctrl+Z undoes the last vertex click and enables redo; Ctrl+Y brings the vertex back, and
		// redo is disabled again because nothing is left to redo.
		key(KeyEvent.VK_Z, InputEvent.CTRL_DOWN_MASK);
		assertEquals(2, graph().getNumberOfVertices());
		assertTrue(item(frame().getJMenuBar(), "Wiederholen").isEnabled());
		key(KeyEvent.VK_Y, InputEvent.CTRL_DOWN_MASK);
		assertEquals(3, graph().getNumberOfVertices());
		assertFalse(iconButton(5).isEnabled());
		// Undo and redo across a change of direction set the box and the edge buttons after the graph.
		menu("Gerichter Graph");
		// An unticked box means the graph is now undirected.
		assertFalse(directed.isSelected());
		edt(iconButton(4)::doClick);
		assertTrue(graph().isDirected());
		assertTrue(directed.isSelected());
		// "Wiederholen" is redo and takes the graph back to undirected.
		menu("Wiederholen");
		assertTrue(graph().isUndirected());
		assertFalse(directed.isSelected());
		assertTrue(EditModus.ADD_UNDIRECTED_EDGE.getToggleButton().isShowing());
		// "Rückgängig" is undo; the graph is directed again, so the new edge 0→1 is one-way.
		menu("Rückgängig");
		edge(EditModus.ADD_EDGE_TO_VERTEX, 100, 100, 300, 100);
		assertTrue(graph().existsEdge(0, 1));
		menu("Gerichter Graph");
		// A new graph is directed even after the box was unticked, and the box and the edge
		// buttons follow it.
		menu("Neuer, leerer Graph");
		assertTrue(directed.isSelected());
		assertTrue(EditModus.ADD_BOTH_DIRECTED_EDGE.getToggleButton().isShowing());
	}
}

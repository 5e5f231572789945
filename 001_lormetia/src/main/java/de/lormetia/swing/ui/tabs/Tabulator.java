package de.lormetia.swing.ui.tabs;

import de.lormetia.swing.ui.colors.Colorizer;
import de.lormetia.swing.ui.tabs.close.CloseButtonReaktor;
import de.lormetia.swing.ui.tabs.close.CloseTabButton;

import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Tabreiter, welcher auswechselbar ist.
 * 
 */
public class Tabulator extends JPanel implements ChangeStateDisplayer {
	/**
	 * Header shown in a tab, holding a name label and an optional close button.
	 */
	private static final long serialVersionUID = 1L;
	private final String tabIdentifier;
	private String name;
	private JLabel nameLabel;
	private final boolean showCloseButton;
	private CloseTabButton closeButton;
	private Colorizer colorizer;
	private Color originalForeground;
	private boolean changeName;

	/**
	 * Diesen Konstruktor verwenden, wenn der Tab einen Knopf zum Schließen
	 * haben soll, aber der Schliessen-Knopf nichts bewirken soll.
	 * 
	 * @param identifier
	 *            Kennung des Tabs.
	 * @param name
	 *            Eine sprechende Bezeichnung für den Tab.
	 */
	public Tabulator(String identifier, String name) {
		this(identifier, name, createDoNothingCloseReaktor(), true);
	}

	/**
	 * Diesen Konstruktor verwenden, wenn der Knopf zum Schliessen nichts
	 * bewirken soll und angegeben wird, ob er angezeigt wird.
	 * 
	 * @param identifier
	 *            Kennung des Tabs.
	 * @param name
	 *            Eine sprechende Bezeichnung für den Tab.
	 * @param showCloseButton
	 *            Gibt an, ob der Tab einen Knopf bekommt, um diesen zu
	 *            schliessen (also z.B. den enthaltenen Tab zu verwerfen).
	 */
	public Tabulator(String identifier, String name, boolean showCloseButton) {
		this(identifier, name, createDoNothingCloseReaktor(), showCloseButton);
	}

	/**
	 * Konstruktor für einen Tabulator ohne separate Farbgestaltung. Der Knopf
	 * zum Schliessen wird angezeigt.
	 * 
	 * @param identifier
	 *            Kennung des Tabs.
	 * @param name
	 *            Eine sprechende Bezeichnung für den Tab.
	 * 
	 * @param closeReaktor
	 *            Reaktor für den Knopf zum Schliessen des Tabs.
	 */
	public Tabulator(String identifier, String name, CloseButtonReaktor closeReaktor) {
		this(identifier, name, closeReaktor, null, true);
	}

	/**
	 * Konstruktor für einen Tabulator ohne separate Farbgestaltung.
	 * 
	 * @param identifier
	 *            Kennung des Tabs.
	 * @param name
	 *            Eine sprechende Bezeichnung für den Tab.
	 * 
	 * @param closeReaktor
	 *            Reaktor für den Knopf zum Schliessen des Tabs.
	 * 
	 * @param showCloseButton
	 *            Gibt an, ob der Tab einen Knopf bekommt, um diesen zu
	 *            schliessen (also z.B. den enthaltenen Tab zu verwerfen).
	 */
	public Tabulator(String identifier, String name,
			CloseButtonReaktor closeReaktor, boolean showCloseButton) {
		this(identifier, name, closeReaktor, null, showCloseButton);
	}

	public Tabulator(String identifier, String name,
			CloseButtonReaktor closeReaktor, Colorizer colorizer) {
		this(identifier, name, closeReaktor, colorizer, true);
	}

	/**
	 * Konstruktor für einen Tabulator mit separater Farbgestaltung "from the
	 * start".
	 * 
	 * @param identifier
	 *            Kennung des Tabs.
	 * @param name
	 *            Eine sprechende Bezeichnung für den Tab.
	 * 
	 * @param closeReaktor
	 *            Reaktor für den Knopf zum Schliessen des Tabs.
	 * @param colorizer
	 *            Setzt die Farben des Tabulators.
	 * @param showCloseButton
	 *            Gibt an, ob der Tab einen Knopf bekommt, um diesen zu
	 *            schliessen (also z.B. den enthaltenen Tab zu verwerfen).
	 */
	public Tabulator(String identifier, String name,
			CloseButtonReaktor closeReaktor, Colorizer colorizer,
			boolean showCloseButton) {
		super(new FlowLayout(FlowLayout.LEFT, 0, 0));
		this.tabIdentifier = identifier;
		this.name = name;
		this.colorizer = colorizer;
		this.showCloseButton = showCloseButton;
		// Renaming is allowed until doNotChangeName is called.
		changeName = true;
		// The panel is colored before its children exist; initGui colors each child in turn.
		setColors(this);
		initGui(closeReaktor);
	}

	/**
	 * The close reaktor ignores every press, so the button does nothing.
	 */
	private static CloseButtonReaktor createDoNothingCloseReaktor() {
		return new CloseButtonReaktor() {
			@Override
			public void closeButtonPressed(String identifier) {
				// Absichtlich leer.
			}
		};
	}

	/**
	 * After this, updateName leaves the shown name unchanged.
	 */
	public void doNotChangeName() {
		changeName = false;
	}

	/**
	 * Without a colorizer the components keep their default colors.
	 */
	private void setColors(Component component) {
		if (null != colorizer) {
			colorizer.setColors(component);
		}
	}

	private void initGui(CloseButtonReaktor closeReaktor) {
		setOpaque(false);
		nameLabel = new JLabel();
		setColors(nameLabel);
		nameLabel.setText(name);
		add(nameLabel);
		nameLabel.setBorder(BorderFactory.createEmptyBorder(0, 0, 0, 5));
		// The button is always created, even when hidden, so reactivate always has a button to act
		// on.
		closeButton = new CloseTabButton(tabIdentifier, closeReaktor);
		setColors(closeButton);
		if (showCloseButton) {
			add(closeButton);
		}
		setBorder(BorderFactory.createEmptyBorder(2, 0, 0, 0));
	}

	public String getTabulatorName() {
		return name;
	}

	@Override
	public void updateName(String newName) {
		if (changeName) {
			this.name = newName;
			nameLabel.setText(name);
		}
	}

	@Override
	public void signChangedState() {
		// Only the first call stores the color, so repeated calls never record red as the
		// original.
		if (null == originalForeground) {
			originalForeground = nameLabel.getForeground();
		}
		nameLabel.setForeground(Color.RED);
		nameLabel.validate();
	}

	@Override
	public void signUnchangedState() {
		// Restoring prefers the colorizer, then the stored color, and falls back to black if the
		// state was never changed.
		if (null != colorizer) {
			setColors(nameLabel);
		} else if (null != originalForeground) {
			nameLabel.setForeground(originalForeground);
		} else {
			nameLabel.setForeground(Color.BLACK);
		}
		nameLabel.validate();
	}

	public void reactivate() {
		closeButton.reactivate();
	}

	@Override
	public String toString() {
		return "Tabulator [tabIdentifier=" + tabIdentifier + ", name=" + name + "]";
	}
}

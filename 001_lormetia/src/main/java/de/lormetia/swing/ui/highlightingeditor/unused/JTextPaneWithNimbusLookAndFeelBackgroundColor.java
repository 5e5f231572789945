/*
 * Text pane that, under the Nimbus look and feel, replaces the enabled background painter with one
 * that fills the pane in its own background colour.
 */
package de.lormetia.swing.ui.highlightingeditor.unused;

import java.awt.Color;
import java.awt.Graphics2D;

import javax.swing.JComponent;
import javax.swing.JTextPane;
import javax.swing.Painter;
import javax.swing.UIDefaults;
import javax.swing.UIManager;

public class JTextPaneWithNimbusLookAndFeelBackgroundColor extends JTextPane {
	private static final long serialVersionUID = 1L;
	
	public JTextPaneWithNimbusLookAndFeelBackgroundColor(Color backgroundColor) {
		setBackground(backgroundColor);
	}
	
	@Override
	public void updateUI() {
		// updateUI runs on every look-and-feel change, so the check uses the current one. The
		// overrides are stored before super.updateUI() so the delegate installed there finds them.
		if ("Nimbus".equals(UIManager.getLookAndFeel().getName())) {
			UIDefaults def = new UIDefaults();
			def.put("TextPane[Enabled].backgroundPainter",
					new Painter<JComponent>() {
				@Override public void paint(Graphics2D g, JComponent c,
						int w, int h) {
					// The colour is read at paint time, so the constructor's setBackground, which
					// runs after the first updateUI, still takes effect.
					g.setColor(getBackground());
					g.fillRect(0, 0, w, h);
				}
			});
			putClientProperty("Nimbus.Overrides", def);
		}
		super.updateUI();
	}
}

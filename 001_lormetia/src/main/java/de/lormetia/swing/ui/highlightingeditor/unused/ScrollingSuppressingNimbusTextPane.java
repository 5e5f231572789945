/*
 * Scroll-suppressing text pane that, under Nimbus, puts a painter filling the component's
 * background colour into its Nimbus client overrides. It also prints the look-and-feel name to
 * standard output on every UI update.
 */
package de.lormetia.swing.ui.highlightingeditor.unused;

import de.lormetia.swing.ui.highlightingeditor.textcomponent.ScrollingSuppressingTextPane;

import java.awt.Color;
import java.awt.Graphics2D;

import javax.swing.JComponent;
import javax.swing.Painter;
import javax.swing.UIDefaults;
import javax.swing.UIManager;

public class ScrollingSuppressingNimbusTextPane extends ScrollingSuppressingTextPane {
	private static final long serialVersionUID = 1L;
	
	public ScrollingSuppressingNimbusTextPane(Color backgroundColor) {
		setBackground(backgroundColor);
	}
	
	@Override
	public void updateUI() {
		System.out.println(UIManager.getLookAndFeel().getName());
		// Also runs during construction. The overrides are set before super.updateUI() so they are
		// already in place when the UI delegate is installed.
		if ("Nimbus".equals(UIManager.getLookAndFeel().getName())) {
			UIDefaults def = new UIDefaults();
			def.put("DesktopPane[Enabled].backgroundPainter", 
					new Painter<JComponent>() {
				@Override public void paint(Graphics2D g, JComponent c, int w, int h) {
					// The colour is read when painting, so the constructor's setBackground applies
					// even though it runs after the first updateUI.
					g.setColor(getBackground());
					g.fillRect(0, 0, w, h);
				}
			});
			putClientProperty("Nimbus.Overrides", def);
		}
		super.updateUI();
	}
}

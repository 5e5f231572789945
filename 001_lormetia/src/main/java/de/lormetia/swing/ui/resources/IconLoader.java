/*
 * Loads images and icons through identifiers. addPictureIdentifier maps each identifier to a
 * resource file name, and every load method looks up that name and resolves it relative to the
 * class given to the constructor. The program image identifier is fixed at construction but must
 * also be registered before loadProgramIconImage is called.
 */
package de.lormetia.swing.ui.resources;

import java.awt.Image;
import java.awt.Toolkit;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class IconLoader {
	private final Map<String, String> pictureByIdentifier;
	private final Class<?> clazz;
	private final String programmImageIdentifier;

	public IconLoader(Class<?> clazz, String programmImageIdentifier) {
		this.clazz = clazz;
		this.programmImageIdentifier = programmImageIdentifier;
		this.pictureByIdentifier = new HashMap<>();
	}

	public void addPictureIdentifier(String identifier, String fileName) {
		// Registering an identifier again replaces its earlier file name.
		pictureByIdentifier.put(identifier, fileName);
	}

	public Icon loadIcon(String identifier) {
		URL url = getResource(identifier);
		return new ImageIcon(url);
	}

	public Image loadProgramIconImage() {
		return loadImage(programmImageIdentifier);
	}

	public Image loadImage(String identifier) {
		URL url = getResource(identifier);
		return Toolkit.getDefaultToolkit().createImage(url);
	}

	private URL getResource(String identifier) {
		// An unknown identifier and a file name without a resource both throw a RuntimeException
		// rather than returning an empty image.
		if (!pictureByIdentifier.containsKey(identifier)) {
			throw new RuntimeException("Das K\u00fcrzel '" + identifier
					+ "' ist nicht bekannt!");
		}
		String fileName = pictureByIdentifier.get(identifier);
		// A name without a leading slash is resolved against the class's package, and a name with
		// one against the classpath root.
		URL url = clazz.getResource(fileName);
		if (null == url) {
			throw new RuntimeException("Zum K\u00fcrzel '" + identifier
					+ "' ist der Dateiname '" + fileName
					+ "' hinterlegt. Zu diesem wurde aber keine Resource gefunden!");
		}
		return url;
	}
}

package de.lormetia.basics.properties;

import de.lormetia.basics.io.FileHelper;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.InvalidPropertiesFormatException;
import java.util.Properties;

/**
 * Zum Speichern und Wiederherstellen des Sessionfiles als XML-Properties.
 */
public class SessionManagerHelper {
    private final String sessionfileName;

    public SessionManagerHelper(final String sessionfileName) {
        this.sessionfileName = sessionfileName;
    }

    /**
     * Returns null when the session file does not exist yet, so callers must handle null. Any
     * other failure, such as malformed XML, becomes a RuntimeException.
     */
    public Properties readProperties() {
        try {
            return tryToReadProperties();
        } catch (final FileNotFoundException e) {
            // Beim ersten Start ist das Sessionfile natürlich nicht vorhanden.
            return null;
        } catch (final Exception e) {
            throw new RuntimeException("Fehler beim Einlesen des Sessionfiles " + sessionfileName + ".", e);
        }
    }

    private Properties tryToReadProperties() throws IOException, InvalidPropertiesFormatException, FileNotFoundException {
        final Properties properties = new Properties();
        properties.loadFromXML(new FileInputStream(sessionfileName));
        return properties;
    }

    /**
     * Both a file that cannot be opened for writing and a failed write surface as a
     * RuntimeException that names the session file.
     */
    public void writeProperties(final Properties properties) {
        try {
            tryToWriteProperties(properties);
        } catch (final FileNotFoundException e1) {
            throw new RuntimeException("Sessionfile " + sessionfileName + " wurde  nicht gefunden: "
                    + e1.getMessage(), e1);
        } catch (final IOException e) {
            throw new RuntimeException("Sessionfile " + sessionfileName + " konnte nicht geschrieben werden: "
                    + e.getMessage(), e);
        }
    }

    private void tryToWriteProperties(final Properties properties) throws IOException, FileNotFoundException {
        // FileOutputStream replaces any existing content, so the file holds only the given
        // properties afterwards. The XML comment is left empty. storeToXML leaves the stream open,
        // so it is closed here.
        try (FileOutputStream stream = new FileOutputStream(sessionfileName)) {
            properties.storeToXML(stream, "");
        }
    }

    public boolean sessionfileExists() {
        return FileHelper.isFile(sessionfileName);
    }
}

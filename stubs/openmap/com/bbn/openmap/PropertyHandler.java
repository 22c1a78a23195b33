// A small stand-in for OpenMap's com.bbn.openmap.PropertyHandler, written for this program:
// it only reads a properties file.
package com.bbn.openmap;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/** The map's properties, read from a file. */
public class PropertyHandler {

    private final Properties _properties = new Properties();

    /**
     * @param path the path of the properties file
     * @throws IOException when the file cannot be read
     */
    public PropertyHandler(String path) throws IOException {
        try (InputStream in = new FileInputStream(path)) {
            _properties.load(in);
        }
    }

    public Properties getProperties() {
        return _properties;
    }
}

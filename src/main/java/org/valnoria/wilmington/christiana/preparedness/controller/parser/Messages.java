/*
 * Looks up parser strings in a resource bundle loaded once at class initialization. A missing key
 * does not throw but returns the key wrapped in '!' marks, for example "!MLSImport.City!", which
 * no header would normally match.
 */
package org.valnoria.wilmington.christiana.preparedness.controller.parser;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class Messages {
    private static final String BUNDLE_NAME =
          "org.valnoria.wilmington.christiana.preparedness.controller.parser.messages"; //$NON-NLS-1$

    private static final ResourceBundle RESOURCE_BUNDLE =
          ResourceBundle.getBundle(BUNDLE_NAME);

    private Messages() {
    }

    public static String getString(String key) {
        try {
            return RESOURCE_BUNDLE.getString(key);
        } catch (MissingResourceException e) {
            return '!' + key + '!';
        }
    }
}

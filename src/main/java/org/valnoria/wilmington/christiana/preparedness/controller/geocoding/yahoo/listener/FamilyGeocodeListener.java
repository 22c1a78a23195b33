/*
 * Callback told about each family as geocoding reaches it.
 */
package org.valnoria.wilmington.christiana.preparedness.controller.geocoding.yahoo.listener;

import java.util.EventListener;

public interface FamilyGeocodeListener extends EventListener{
	public void familyGeocoded(FamilyGeocodeEvent e);
}

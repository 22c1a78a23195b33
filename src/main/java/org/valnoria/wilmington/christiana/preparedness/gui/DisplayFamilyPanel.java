package org.valnoria.wilmington.christiana.preparedness.gui;

import java.io.File;

import org.valnoria.wilmington.christiana.preparedness.data.Families;
import org.valnoria.wilmington.christiana.preparedness.data.Family;

/**
 * A panel that displays the families, such as a map of where they live.
 */
public interface DisplayFamilyPanel
{
    public void setFamilies(Families families);

    public void setFamily(Family family);

    /**
     * The layer is added under layerName, the name removeMapLayer takes to remove it.
     */
    public void addMapLayer(String layerName, File bnsFile, File bndFile, int position, boolean activate);

    public void removeMapLayer(String layerName);
}

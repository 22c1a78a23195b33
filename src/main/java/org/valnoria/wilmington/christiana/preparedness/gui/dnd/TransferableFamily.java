/*
 * Wraps one or more Family objects as drag-and-drop data under the single family flavor that
 * FamilyTransferHandler defines. The same array reaches the drop target through getTransferData
 * and the source's post-export step through getFamilies.
 */
package org.valnoria.wilmington.christiana.preparedness.gui.dnd;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

import org.valnoria.wilmington.christiana.preparedness.data.Family;

public class TransferableFamily
    implements Transferable {
    private Family[] _families = null;

    public TransferableFamily(Family family) {
        _families = new Family[1];
        _families[0] = family;
    }
    
    public TransferableFamily(Family[] families) {
        // Keeps the caller's array reference itself, so later changes to that array show through.
        _families = families;
    }
    
    public DataFlavor[] getTransferDataFlavors() {
        DataFlavor[] array = new DataFlavor[1];
        array[0] = FamilyTransferHandler.FAMILY_FLAVOR;
        return array;
    }

    public boolean isDataFlavorSupported(DataFlavor dataFlavor) {
        if (FamilyTransferHandler.FAMILY_FLAVOR.equals(dataFlavor)) {
            return true;
        }
        return false;
    }

    public Object getTransferData(DataFlavor dataFlavor)
        throws UnsupportedFlavorException, IOException {
        // The family array is returned for any flavor argument passed in.
        return _families;
    }

    public Family[] getFamilies() {
        return _families;
    }

}

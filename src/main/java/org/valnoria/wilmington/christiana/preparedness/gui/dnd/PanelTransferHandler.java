/*
 * Gives panels a Swing TransferHandler whose import check, drag start, drop handling and
 * post-export hook all pass straight to the TransferHandler defaults. It therefore behaves as the
 * base class while offering these four methods as places to override.
 */
package org.valnoria.wilmington.christiana.preparedness.gui.dnd;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.InputEvent;

import javax.swing.JComponent;
import javax.swing.TransferHandler;

public class PanelTransferHandler extends TransferHandler {

    public boolean canImport(JComponent component, DataFlavor[] flavors) {
        return super.canImport(component, flavors);
    }

    public void exportAsDrag(JComponent component, InputEvent event, int action) {
        super.exportAsDrag(component, event, action);
    }

    protected void exportDone(JComponent component, Transferable transferable, int action) {
        super.exportDone(component, transferable, action);
    }

    public boolean importData(JComponent component, Transferable transferable) {
        return super.importData(component, transferable);
    }

}

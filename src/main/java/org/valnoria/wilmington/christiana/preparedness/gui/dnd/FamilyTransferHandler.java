package org.valnoria.wilmington.christiana.preparedness.gui.dnd;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.event.InputEvent;
import java.io.IOException;

import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.TransferHandler;

import org.valnoria.wilmington.christiana.preparedness.data.Families;
import org.valnoria.wilmington.christiana.preparedness.data.Family;
import org.valnoria.wilmington.christiana.preparedness.data.Zone;

public class FamilyTransferHandler
    extends TransferHandler
{
    /**
     * Both the handler and TransferableFamily compare against this flavor, so any drop offering it
     * is read as a Family array.
     */
    public static DataFlavor FAMILY_FLAVOR = new DataFlavor(Family.class, "Family");
    private Families _families = null;
    private int     _zoneNumber = -1;
    
    
    
    /**
     * The families list resolves dropped copies back to the shared instances; zoneNumber is only
     * stored here.
     */
    public FamilyTransferHandler(Families families, int zoneNumber) {
        _families = families;
        _zoneNumber = zoneNumber;
    }

    /**
    * Handle the actual import. This is done after the user has
    * dropped the drag and drop. This moves the dropped families
    * from their previous zone into the target zone.
    */
    public boolean importData(JComponent comp, Transferable t) {
        JList target = null;
    
        // Only drops that offer FAMILY_FLAVOR are handled; anything else returns false without
        // touching a zone.
        if (canImport(comp, t.getTransferDataFlavors())) {
            try {
                Family[]       families = (Family[]) t.getTransferData(FAMILY_FLAVOR);
                
                // The target list's model must be a Zone; any other model ends in the
                // ClassCastException branch and returns false.
                target = (JList) comp;
                Zone destZone = (Zone)target.getModel();
                
                if (_families == null) {
                    return false;
                }
                
                for (int i=0; i<families.length; i++) {
                    // Each dropped family is looked up by id, so the move acts on the instance
                    // held by the families list, not on the dragged object.
                    Family family = _families.getFamily(families[i].getFamilyId());
                    // A family already in the destination is skipped, so dropping onto its own
                    // zone changes nothing.
                    if (!destZone.contains(family)) {
                        //Remove from source zone
                        Zone sourceZone = family.getZone();
                        
                        // The family is added to the destination before leaving the source, and
                        // its zone reference is updated last.
                        destZone.addFamily(family);
                        // A family with no zone, such as one coming from the master list, is only
                        // added.
                        if (sourceZone != null) {
                            sourceZone.removeFamily(family);
                        }
                        family.setZone(destZone);
                    }
                }
    
            } catch (UnsupportedFlavorException e) {
                e.printStackTrace();
                return false;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            } catch (ClassCastException e) {
                return false;
            } catch (Exception e) {
                e.printStackTrace();
                return false;                
            }
            return true;
        }
        return false;
    }


    protected Transferable createTransferable(JComponent comp) {
       JList         list          = (JList)comp;
       Object[]      selected      = list.getSelectedValues();
       Family[] families  = new Family[selected.length];
       
       for (int i=0; i< selected.length; i++) {
           families[i] = (Family)selected[i];
       }
       
       return new TransferableFamily(families);
    }
    
    
    
    /**
     * After a MOVE the dragged families that went to another zone are removed from the source
     * list's zone as well; those dropped back onto their own zone stay. A COPY leaves the source
     * untouched.
     */
    protected void exportDone(JComponent source, Transferable data, int action) {
        super.exportDone(source, data, action);
        if (action == TransferHandler.MOVE) {
            TransferableFamily transferable = (TransferableFamily)data;
            Zone zone = (Zone)((JList)source).getModel();
            Family[] families = transferable.getFamilies();
            
            for (int i=0; i< families.length ; i++){
                if (families[i].getZone() != zone) {
                    zone.removeFamily(families[i]);
                }
            }
        }
    }
    /**
     * This method determines what data types are acceptable by
     * this TransferHandler.
     * @return true if one of the flavors is the family flavor
     */
    public boolean canImport(JComponent comp, DataFlavor[] data) {
        for (int i = 0; i < data.length; i++) {
          if (FAMILY_FLAVOR.equals(data[i])) {
            return true;
          }
        }
        return false;
    }
    

    /**
     * The list named "Master Family List" only offers COPY, so its families are never removed on
     * export; every other list offers MOVE.
     */
    public int getSourceActions(JComponent c) {
        if ("Master Family List".equals(c.getName())) {
            return COPY;
        } else {
            return MOVE;
        }
    }


    public void exportAsDrag(JComponent component, InputEvent event, int action) {
        super.exportAsDrag(component, event, action);
    }
}

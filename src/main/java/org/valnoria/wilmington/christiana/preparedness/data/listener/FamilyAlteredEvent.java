package org.valnoria.wilmington.christiana.preparedness.data.listener;

import java.util.EventObject;

import org.valnoria.wilmington.christiana.preparedness.data.Family;

/**
 * Sent by a family when it is altered; its source is that family.
 */
public class FamilyAlteredEvent extends EventObject {

  public FamilyAlteredEvent(Family family) {
    super(family);
  }

  /**
   * The family's new altered date in its display form.
   */
  public String getDateAlteredString() {
    // The date is read from the family when this is called, not when the event was made, so a
    // later change shows here.
    return ((Family) getSource()).getDateAlteredString();
  }
}

package org.valnoria.wilmington.christiana.preparedness.data.listener;

import java.util.EventListener;

/**
 * Told each time a family is marked as altered (Family.changeDateAltered).
 */
public interface FamilyAlteredListener extends EventListener {
  /**
   * getSource() of the event is the altered Family.
   */
  public void familyAltered(FamilyAlteredEvent familyAlteredEvent);
}

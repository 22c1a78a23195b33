/*
 * Feeds the families of a Families container to a JasperReports fill, one record per family. The
 * engine calls next() to move to the following family and then getFieldValue for each report
 * field. getFieldValue maps the field name to a value from the current family: contact fields go
 * to fixed getters, and any unknown name is looked up as a skill or resource.
 */
package org.valnoria.wilmington.christiana.preparedness.controller.report;

import java.util.Iterator;

import net.sf.jasperreports.engine.JRDataSource;
import net.sf.jasperreports.engine.JRException;
import net.sf.jasperreports.engine.JRField;

import org.valnoria.wilmington.christiana.preparedness.data.Families;
import org.valnoria.wilmington.christiana.preparedness.data.Family;

public class FamiliesDataSource implements JRDataSource
{
  private Families _families = null;
  private Family _currentFamily = null;
  /**
   * Created on the first next() call rather than in the constructor, so the fill reads the family
   * collection as it stands when filling starts.
   */
  private Iterator<Family> _iter = null;

  public FamiliesDataSource(Families families)
  {
    _families = families;
  }

  public Object getFieldValue(JRField field) throws JRException
  {
    // no current family yet, return now.
    if (_currentFamily == null)
      return null;
    
    if (field.getName().equals("Head_Of_Household")) 
    {
      return _currentFamily.getHeadOfHousehold(false);
    }
    else
    if ("contact.emergency.contact.name".equals(field.getName()))
    {
      return _currentFamily.getEmergencyName();
    }
    else
    if ("contact.emergency.contact.number".equals(field.getName()))
    {
      return _currentFamily.getEmergencyNumber();
    }
    else
    if ("".equals(field.getName()))
    {
      return "";
    }
    else
    if ("contact.house.num.adults".equals(field.getName()))
    {
      return _currentFamily.getNumAdultsCanHouse();
    }
    else
    if ("contact.house.num.children".equals(field.getName()))
    {
      return _currentFamily.getNumChildrenCanHouse();
    }
    else
    if (field.getName().startsWith("Phone."))
    {
      return "";
    }
    else
    if ("can.house.people".equals(field.getName()))
    {
      // Only one of the two housing fields gets "X" for a family; the other falls through to the
      // final "" return.
      if (_currentFamily.isAbleToHousePeople())
        return "X";
    }
    else
    if ("can.not.house.people".equals(field.getName()))
    {
      if (!_currentFamily.isAbleToHousePeople())
        return "X";
    }
    // get the resource/need value.
    else 
    {
        
      // Values come back as strings: "true" prints as "X", "false" or a missing entry prints
      // blank, and anything else, such as a count "3", prints as is.
      String value = _currentFamily.getSkillOrResource(field.getName());

      if (value == null)
        return "";
      else
      if (value.equals(Boolean.toString(true)))
        return "X";
      else
      if (value.equals(Boolean.toString(false)))
        return "";
      else
        // return the number value
        return value;
    }
    
    // default is to return ""
    return "";
  }

  public boolean next() throws JRException
  {
    if (_iter == null)
      _iter = _families.getFamilyCollection().iterator();
    
    boolean hasNext = _iter.hasNext();
    if (hasNext)
      _currentFamily = _iter.next();
    
    return hasNext;
  }
}

/*
 * Keeps only the rows whose family reports isNewFamily. Row indices are looked up in the family
 * list captured at construction, so rows must follow that list's order.
 */
package org.valnoria.wilmington.christiana.preparedness.gui.filter;

import java.util.List;

import org.valnoria.wilmington.christiana.preparedness.data.Families;
import org.valnoria.wilmington.christiana.preparedness.data.Family;

public class NewFamilyFilter
    extends CustomObjectFilter
{
    private List<Family> _families = null;



    public NewFamilyFilter( Families families )
    {
        _families = families.getFamilyList();
    }



    public boolean test( int index )
    {
        return _families.get( index ).isNewFamily();
    }

}

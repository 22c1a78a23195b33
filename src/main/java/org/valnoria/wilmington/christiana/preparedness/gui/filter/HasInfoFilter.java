/*
 * Keeps the rows whose family has at least one skills-or-resources value that is neither null nor
 * an empty string. Rows index the family list captured at construction.
 */
package org.valnoria.wilmington.christiana.preparedness.gui.filter;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.valnoria.wilmington.christiana.preparedness.data.Families;
import org.valnoria.wilmington.christiana.preparedness.data.Family;

public class HasInfoFilter
    extends CustomObjectFilter
{
    public static int count = 0;
    private List<Family> _families = null;


    public HasInfoFilter( Families families )
    {
        _families = families.getFamilyList();
    }


    public boolean test( int index )
    {
        Family family = _families.get( index );
        Map map = family.getSkillsResources();
        Collection c = map.values();

        Iterator it = c.iterator();
        while (it.hasNext()) {
            Object obj = it.next();
            // A row fails when every value is null or "", and also when the map is empty.
            if (obj != null && !obj.equals("")) {
                return true;
            }
        }
        return false;
    }

}

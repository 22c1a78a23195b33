package org.valnoria.wilmington.christiana.preparedness.gui.layout;

/**
 * Constraints of one component in a FormLayout: its type and how many columns it spans.
 * FormLayout reads the types as follows: 8 (a label) and 9 (a field that may stretch in the last
 * column) take the smaller of their column share and their own width, 10 (a field) spans its
 * columns up to the right margin, 11 (a checkbox or button) keeps its own width.
 */
public class FormConstraints
{
    private int _type;
    private int _numColumns;

    /**
     * A component of the given type in one column.
     */
    public FormConstraints(int type)
    {
        // The component spans one column.
        this(type, 1);
    }

    public FormConstraints(int type, int numColumns)
    {
        // The type is not checked here; FormLayout gives meaning only to the types 8 to 11 listed
        // above.
        _type = type;
        _numColumns = numColumns;
    }

    public int getType()
    {
        return _type;
    }

    public int getNumColumns()
    {
        return _numColumns;
    }
}

/*
 * Lays out a container's children in a fixed number of columns, each child carrying a
 * FormConstraints that gives its type and the number of columns it spans. Every size query and
 * layoutContainer run calculateLayoutSize, which rebuilds per-column width lists and per-row
 * height lists for the requested size kind. Minimum and maximum queries stop after measuring, but
 * the preferred pass also sets each child's bounds left to right, wrapping to a new row once the
 * column count is reached. getWidth and getHeight then add insets, margins and padding to those
 * lists to report a container size. Every child needs registered constraints, because its type and
 * span are read on each pass.
 */
package org.valnoria.wilmington.christiana.preparedness.gui.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FormLayout
    implements LayoutManager2
{
    /**
     * Widths hold one slot per column plus one, and heights hold one entry per row, for each of
     * the three size kinds; calculateLayoutSize replaces all six lists on every call.
     */
    private ArrayList _preferredWidths = null;
    private ArrayList _preferredHeights = null;
    private ArrayList _minimumWidths = null;
    private ArrayList _minimumHeights = null;
    private ArrayList _maximumWidths = null;
    private ArrayList _maximumHeights = null;
    private boolean   _debug = false;
    /**
     * Sets the x at which every row starts and the gap kept free at the right when widths are
     * clipped; getWidth counts it on both sides.
     */
    int          _leftRightMargin   = 10;
    /**
     * Maps each component to the constraints object it was added with; an entry is removed only
     * through removeLayoutComponent.
     */
    private java.util.HashMap constraintsHash = new HashMap();
 
    /**
     * Sets the number of cells in a row before wrapping, and the divisor for each column's share
     * of the width.
     */
    private final int _numColumns;
 
    private static final int DEFAULT_HPAD = 10;
 
    private static final int DEFAULT_VPAD = 5;
 
    private int _horizontalPadding;
 
    /**
     * Sets the gap above the first row and below every row, used both when placing children and in
     * getHeight.
     */
    private int _verticalPadding;
 
    /**
     * Selects which size kind calculateLayoutSize measures and fills.
     */
    private static final int PREFERRED_SIZE = 0;
    private static final int MINIMUM_SIZE   = 1;
    private static final int MAXIMUM_SIZE   = 2;

  
    /**
     * The lists created here are replaced by the first calculateLayoutSize call, so their initial
     * capacities have no lasting effect.
     */
    public FormLayout( int numberOfColumns, int hpad, int vpad )
    {
      _numColumns = numberOfColumns;
      _preferredWidths = new ArrayList( numberOfColumns + 1 );
      _preferredHeights = new ArrayList();
      _minimumWidths = new ArrayList( numberOfColumns + 1 );
      _minimumHeights = new ArrayList();
      _maximumWidths = new ArrayList( numberOfColumns + 1 );
      _maximumHeights = new ArrayList();
      
      _horizontalPadding = hpad;
      _verticalPadding = vpad;
    }
  
  
  
    /**
     * Uses the default paddings of 10 horizontally and 5 vertically.
     */
    public FormLayout(int numberOfColumns, boolean debug) {
        this(numberOfColumns, DEFAULT_HPAD, DEFAULT_VPAD);
        _debug = debug;
    }
    
    
    public FormLayout(int numberOfColumns) {
        this(numberOfColumns, DEFAULT_HPAD, DEFAULT_VPAD);
        _debug = false;
    }
    
    /* Layout Manager Methods
     ******************************************************************************/
    public void addLayoutComponent( String s, Component c )
    {
    }
    
    
  
    /**
     * Drops the stored constraints; the component must also leave the container, or the next pass
     * finds no constraints for it.
     */
    public void removeLayoutComponent( Component c )
    {
        constraintsHash.remove( c );
    }

  
    /**
     * A preferred-size query runs the preferred pass, so it also moves and resizes every child as
     * a side effect.
     */
    public Dimension preferredLayoutSize(Container parent) {
        parent.getComponents();
        calculateLayoutSize(parent, PREFERRED_SIZE);
        return new Dimension(getWidth(_preferredWidths, parent.getInsets()),
                getHeight(_preferredHeights, parent.getInsets()));
    }
  
    
    
    /**
     * Measures only; children keep their current bounds.
     */
    public Dimension minimumLayoutSize(Container parent) {
        parent.getComponents();
        calculateLayoutSize(parent, MINIMUM_SIZE);
        return new Dimension(getWidth(_minimumWidths, parent.getInsets()),
                getHeight(_minimumHeights, parent.getInsets()));

    }
  
  
    
    /**
     * Layout is the preferred-size pass; calculateLayoutSize measures, and on that pass alone also
     * places, the components.
     */
    public void layoutContainer(Container parent) {
        calculateLayoutSize(parent, PREFERRED_SIZE);
    }
    
    /* Layout Manager2 Methods
     ******************************************************************************/
    public void addLayoutComponent( Component comp, Object constr )
    {
        // The constraint is stored as given; getConstraints casts it to FormConstraints, so any
        // other object fails with ClassCastException on the next pass.
        constraintsHash.put( comp, constr );
    }
  
    
    private FormConstraints getConstraints(Component comp) {
        return (FormConstraints) constraintsHash.get(comp);
    }
  
  
    /**
     * Measures only, the same way as the minimum query but with each child's maximum size.
     */
    public Dimension maximumLayoutSize( Container parent )
    {
        calculateLayoutSize(parent, MAXIMUM_SIZE);
        return new Dimension(getWidth(_maximumWidths, parent.getInsets()),
                getHeight(_maximumHeights, parent.getInsets()));
    }
  
  
  
    /**
     * Asks the parent to center this container on both axes.
     */
    public float getLayoutAlignmentX( Container target )
    {
      return 0.5f;
    }

  
    public float getLayoutAlignmentY( Container target )
    {
      return 0.5f;
    }

    
    /**
     * Nothing is cached between calls, because every pass rebuilds its lists, so there is nothing
     * to clear here.
     */
    public void invalidateLayout( Container target )
    {
    }

  
    // Calculate width and height and assign cell positions
    private Dimension calculateLayoutSize(Container parent, int sizeType) {
        // Every list is rebuilt on each call, so the sizes follow the current components.
        _preferredWidths = new ArrayList();
        _preferredHeights = new ArrayList();
        _minimumWidths = new ArrayList();
        _minimumHeights = new ArrayList();
        _maximumWidths = new ArrayList();
        _maximumHeights = new ArrayList();
        
        // Only the width list for the requested size kind is seeded with zeros; the other two
        // width lists stay empty during this pass.
        if (sizeType == PREFERRED_SIZE) {
            for (int i=0; i < _numColumns + 1; i++) {
            	_preferredWidths.add(new Integer(0));
            }
        } if (sizeType == MINIMUM_SIZE) {
            for (int i=0; i < _numColumns + 1; i++) {
            	_minimumWidths.add(new Integer(0));
            }
        } if (sizeType == MAXIMUM_SIZE) {
            for (int i=0; i < _numColumns + 1; i++) {
            	_maximumWidths.add(new Integer(0));
            }
        }
        
        Insets insets = parent.getInsets();
        
        // Content width inside the insets; it is zero or negative before the container has been
        // sized, which makes div and the clipped widths zero or negative too.
        int containerWidth = parent.getWidth() - (insets.left + insets.right);
        int numOfComponents = parent.getComponentCount();
    
        int size = 0;
        
        // Collect the column widths and row heights
        {
            // Each column's even share of the width, using integer division: 400 pixels across 3
            // columns gives 133.
            int div = containerWidth / _numColumns;
    
            int row = 0;
            int column = 0;
    
            // Sizes based on preferred width
            for (int i = 0; i < numOfComponents; i++) {
                
                Component component = parent.getComponent(i);
                FormConstraints formConstraints = getConstraints(component);
                // A cell's width defaults to the column share; types 8, 9 and 11 shrink it to the
                // child's own width when that is smaller, except that type 11 in the minimum and
                // maximum passes takes the child's width unclamped.
                size = div;
                
                if (sizeType == PREFERRED_SIZE) {
	                if (formConstraints.getType() == 8) {
	                    size = min(div, component.getPreferredSize().width);
	                } else if (formConstraints.getType() == 9) {
	                    size = min(div, component.getPreferredSize().width);
	                } else if (formConstraints.getType() == 11) {
	                    size = min(div, component.getPreferredSize().width);
	                }
	                // The first child of a row creates that row's height and later children raise
	                // it to the tallest. Type 11 counts as 18 when it opens a row and as 16
	                // otherwise.
	                if (_preferredHeights.size() <= row) {
	                    if (formConstraints.getType() == 11) {
	                        _preferredHeights.add(new Integer(18));
	                    } else {
	                    	_preferredHeights.add(new Integer(component
	                            .getPreferredSize().height));
	                    }

	                } else {
	                    int height = component.getPreferredSize().height;
	                    if (formConstraints.getType() == 11) {
	                        height = 16; // Number determined by testing
	                    }
	                    _preferredHeights.set(row,
	                            max((Integer) _preferredHeights.get(row), height));
	                }
	                
                } else if (sizeType == MINIMUM_SIZE) {
                    if (formConstraints.getType() == 8) {
                        size = min(div, component.getMinimumSize().width);
                    } else if (formConstraints.getType() == 9) {
                        size = min(div, component.getMinimumSize().width);
                    } else if (formConstraints.getType() == 11) {
                        size = component.getMinimumSize().width;
                    }
                    if (_minimumHeights.size() <= row) {
                    	_minimumHeights.add(new Integer(component
                                .getMinimumSize().height));

                    } else {
                        int height = component.getMinimumSize().height;
                        _minimumHeights.set(row,
                                max((Integer) _minimumHeights.get(row), height));
                    }
                    
                } else if (sizeType == MAXIMUM_SIZE) {
                    if (formConstraints.getType() == 8) {
                        size = min(div, component.getMaximumSize().width);
                    } else if (formConstraints.getType() == 9) {
                        size = min(div, component.getMaximumSize().width);
                    } else if (formConstraints.getType() == 11) {
                        size = component.getMaximumSize().width;
                    }
                    if (_maximumHeights.size() <= row) {
                        _maximumHeights.add(new Integer(component
                                .getMaximumSize().height));

                    } else {
                        int height = component.getMaximumSize().height;
                        _maximumHeights.set(row,
                                max((Integer) _maximumHeights.get(row), height));
                    }
                }
                
                
                // A single-column cell raises its column's width to the cell size: a column
                // already at 80 with a cell of 100 becomes 100, while a cell of 60 leaves it at
                // 80.
                if (formConstraints.getNumColumns() == 1) {
                    if (sizeType == PREFERRED_SIZE) {
                        _preferredWidths.set(column, max(
                            (Integer) _preferredWidths.get(column), size));
                    } else if (sizeType == MINIMUM_SIZE) {
                        _minimumWidths.set(column, max(
                                (Integer) _minimumWidths.get(column), size));
                    } else if (sizeType == MAXIMUM_SIZE) {
                        _maximumWidths.set(column, max(
                                (Integer) _maximumWidths.get(column), size));
                    }
                } else {
                    // For a cell spanning several columns, only the width of the column where it
                    // starts is raised by its size.
                    int span = 0;
                    if (sizeType == PREFERRED_SIZE) {
                        for (span = 0; span < formConstraints.getNumColumns(); span++) {
                        	max((Integer) _preferredWidths.get(column), size);
                            span++;
                        }
                    
                        _preferredWidths.set(column, max(
                            (Integer) _preferredWidths.get(column), size));
                        
                    } else if (sizeType == MINIMUM_SIZE) { 
                        for (span = 0; span < formConstraints.getNumColumns(); span++) {
                            max((Integer) _minimumWidths.get(column), size);
                            span++;
                        }
                        _minimumWidths.set(column, max(
                                (Integer) _minimumWidths.get(column), size));
                        
                    } else if (sizeType == MAXIMUM_SIZE) {
                        for (span = 0; span < formConstraints.getNumColumns(); span++) {
                            max((Integer) _maximumWidths.get(column), size);
                            span++;
                        }
                        _maximumWidths.set(column, max(
                                (Integer) _maximumWidths.get(column), size));
                    }
                    
                }
                // Advances by the span and wraps to the next row once the column count is reached
                // or passed, so a span that overshoots still begins a fresh row.
                column += formConstraints.getNumColumns();
                // move to the next row once the columns are filled
                if (column >= _numColumns && i < numOfComponents) {
                    column = 0;
                    row++;
                }
            }
        }
        if ("Skills Panel".equals(parent.getName())) {
            if (sizeType == PREFERRED_SIZE && containerWidth > 0) {
            }
        }
        //Calculate the X padding
        int containerSize = 0;
        // Sums only the first numColumns width entries, leaving out the extra slot.
        for (int i = 0; i < _numColumns; i++) {
            if (sizeType == PREFERRED_SIZE) {
                containerSize += ((Integer) _preferredWidths.get(i)).intValue();
            } else if (sizeType == MINIMUM_SIZE) {
                containerSize += ((Integer) _minimumWidths.get(i)).intValue();
            } else if (sizeType == MAXIMUM_SIZE) {
                containerSize += ((Integer) _maximumWidths.get(i)).intValue();
            }
        }
    
        int horizontalPadding = 0;
        // With a content width of 400, column widths totalling 300 and 4 columns, this gives (400
        // - 300) / (4 / 2) = 50. With 3 columns the divisor is 3 / 2 = 1, giving 100. The result
        // is negative when the columns are wider than the container.
        if (_numColumns > 1) horizontalPadding = (containerWidth - containerSize) / (_numColumns / 2);
        else horizontalPadding = 0;
    
        // Rows start at the fixed margin rather than at the left inset; y starts below the top
        // inset plus one vertical padding.
        int x = _leftRightMargin;
        int y = insets.top + _verticalPadding;
        int row = 0;
        int column = 0;
        // Carries the width a type 11 cell left unused to the type 9 cell that follows it in the
        // same row.
        int scaleUpBy = 0;
        // Minimum and maximum queries only measure; the preferred-size pass places the components.
        if (sizeType != PREFERRED_SIZE) {
            return(null);
        }

        // loop through comp positioning them
        for (int i = 0; i < numOfComponents; i++) {
    
            int height = 0;
            int width = 0;
            if (sizeType == PREFERRED_SIZE) {
                // Height comes from the current row and width from the column where this cell
                // starts.
                height = ((Integer) _preferredHeights.get(row)).intValue();
                width = ((Integer) _preferredWidths.get(column)).intValue();
            } else if (sizeType == MINIMUM_SIZE) {
                height = ((Integer) _minimumHeights.get(row)).intValue();
                width = ((Integer) _minimumWidths.get(column)).intValue();
            } else if (sizeType == MAXIMUM_SIZE) {
                height = ((Integer) _maximumHeights.get(row)).intValue();
                width = ((Integer) _maximumWidths.get(column)).intValue();
            }
                
    
            Component component = parent.getComponent(i);
    
            FormConstraints formConstraints = getConstraints(component);

            Dimension preferredSize = component.getPreferredSize();
            if (formConstraints.getType() == 9 || formConstraints.getType() == 11) {

            }
            if (sizeType == MINIMUM_SIZE) {
            	preferredSize = component.getMinimumSize();
            } else if (sizeType == MAXIMUM_SIZE) {
            	preferredSize = component.getMaximumSize();
            }
            
    
            // Width is the column width times the span, clipped to what remains before the right
            // margin. x then advances by the unclipped width plus horizontalPadding.
            if (formConstraints.getType() == 10) {
                
                component.setBounds(x, y, min(
                        (width * formConstraints.getNumColumns()),
                        containerWidth - _leftRightMargin - x),
                        preferredSize.height);
                
                column += formConstraints.getNumColumns();
                x += ((width * formConstraints.getNumColumns()) + horizontalPadding);
            
            } else if (formConstraints.getType() == 11) {
                // The child gets its preferred width clipped to the space left, and x advances by
                // only that much. In a 120-wide column a 90-wide child leaves scaleUpBy at 30.
                int buttonWidth = (int) min(preferredSize.getWidth(), containerWidth - _leftRightMargin - x);
                component.setBounds(x, y, buttonWidth, preferredSize.height);
                column += formConstraints.getNumColumns();
                scaleUpBy = width - buttonWidth;
                x += (buttonWidth);
            } else if (formConstraints.getType() == 9) {
                // Width is the column width times the span, capped at the content width, plus any
                // carried scaleUpBy. A cell in the last column instead stretches to the right
                // margin: with x at 250 and a content width of 400 it gets 400 - 250 - 10 = 140.
                int compWidth = min(width * formConstraints.getNumColumns(), containerWidth);
                compWidth = compWidth + scaleUpBy;
                if ((column == _numColumns-1)) {
                    compWidth = containerWidth - x - _leftRightMargin;
                }
                component.setBounds(x, y, compWidth, preferredSize.height);
                column += formConstraints.getNumColumns();
                // x advances by the child's preferred width, capped at the space left after
                // padding, plus the carry. The carry then resets so it applies to only one cell.
                x += ((min(preferredSize.getWidth(), containerWidth
                - horizontalPadding - x)) + scaleUpBy);
                scaleUpBy = 0;
            } else {
                
                // Other types are sized like type 10 but add no horizontal padding after the cell.
                component.setBounds(x, y, min(
                        (width * formConstraints.getNumColumns()),
                        containerWidth - _leftRightMargin - x),
                        preferredSize.height);
               
                column += formConstraints.getNumColumns();
                x += (width * formConstraints.getNumColumns());
            }
    
            // move to the next row once the columns are filled
            if (column >= _numColumns) {
                column = 0;
                x = _leftRightMargin;
                row++;
                y += (_verticalPadding + height);
            }
        }
        
        // Always returns null; callers read the rebuilt lists instead.
        return(null);
    }
    
    
    /**
     * Returns the larger value as an Integer and treats a null entry as absent; on a tie, a new
     * Integer holding i is returned.
     */
    private Integer max(Integer number, int i)
    {
      Integer integer = null;
      if ( number == null )
      {
        return new Integer( i );
      }
      else if ( number.intValue() > i )
      {
        integer = number;
      }
      else
      {
        integer = new Integer( i );
      }
      return integer;
    }
    
    
    /**
     * On a tie b is returned, which has the same value.
     */
    private int min(int a, int b) {
        int returnValue = 0;
        if (a < b) {
            returnValue = a;
        } else {
            returnValue = b;
        }
        return returnValue;
    }
    
    
    private double min(double a, double b) {
        double returnValue = 0;
        if (a < b) {
            returnValue = a;
        } else {
            returnValue = b;
        }
        return returnValue;
    }
    
    
    /**
     * Adds each row plus one padding to both paddings, the top and bottom insets and 1. For rows
     * of 20 and 30, padding 5 and zero insets: 5*2 + 0 + 1 = 11, then 11 + 25 + 35 = 71.
     */
    public int getHeight(List list, Insets insets) {
        int height = _verticalPadding * 2 + insets.top + insets.bottom + 1;
        for (int i = 0; i < list.size(); i++) {
            height = height + ((Integer) list.get(i)).intValue()
                    + _verticalPadding;
        }
        return (height);
    }
    
    
    /**
     * Sums every width entry, including the extra slot, plus the side insets and two margins;
     * horizontal padding is not added. For widths [100, 100, 0], zero insets and a margin of 10,
     * the result is 220.
     */
    public int getWidth(List list, Insets insets) {
        int width = (insets.left + insets.right + (2*_leftRightMargin));
        for (int i = 0; i < list.size(); i++) {
            width += ((Integer) list.get(i)).intValue();
        }
        return (width);
    }
    
}

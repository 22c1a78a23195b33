/*
 * Base for SwingX row filters that keep the input rows for which a subclass's test(index) returns
 * true. toPrevious lists the kept input indices in order, and fromPrevious maps each input index
 * to its output position or -1.
 */
package org.valnoria.wilmington.christiana.preparedness.gui.filter;

import java.util.ArrayList;

import org.jdesktop.swingx.decorator.Filter;

public abstract class CustomObjectFilter 
    extends Filter {

    protected ArrayList<Integer> toPrevious;

    CustomObjectFilter() {
        super(0);
    }

    abstract public boolean test(int index);
    
    
    protected void reset() {
        toPrevious.clear();
        int inputSize = getInputSize();
        // Every input row starts at -1, meaning filtered out, until filter assigns it a position.
        fromPrevious = new int[inputSize];

        for (int i = 0; i < inputSize; i++) {
            fromPrevious[i] = -1;
        }
    }

    public int getSize() {
        return toPrevious.size();
    }


    @Override
    protected int mapTowardModel(int input) {
        if (toPrevious.size() > input) {
            return toPrevious.get(input).intValue();
        }
        // An output index past the kept rows maps to model row 0.
        return 0;
    }

    @Override
    protected void init() {
        toPrevious = new ArrayList<Integer>();
    }

    @Override
    protected void filter() {
        int i = getInputSize();
        int j = 0;
        // With four input rows and test true for rows 1 and 3, toPrevious becomes [1, 3] and
        // fromPrevious becomes [-1, 0, -1, 1].
        for (int k = 0; k < i; k++) {
            if (test(k)) {
                toPrevious.add(new Integer(k));
                fromPrevious[k] = j++;
            }
        }
       
    }
}

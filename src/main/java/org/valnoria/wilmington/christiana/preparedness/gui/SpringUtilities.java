package org.valnoria.wilmington.christiana.preparedness.gui;

import java.awt.Component;
import java.awt.Container;

import javax.swing.Spring;
import javax.swing.SpringLayout;

/**
 * Helpers for containers laid out by a SpringLayout.
 */
public class SpringUtilities
{
    /**
     * Lays the first rows * cols components of parent, whose layout must be a SpringLayout, in a
     * grid filled row by row. Each column is as wide as its widest cell and each row as tall as its
     * tallest cell. The grid starts at (initialX, initialY), columns are xPad apart and rows yPad
     * apart, and the parent is sized to hold the grid plus the same padding at its right and bottom.
     */
    public static void makeCompactGrid(Container parent, int rows, int cols,
                                       int initialX, int initialY, int xPad, int yPad)
    {
        // Throws ClassCastException if the parent's layout is not a SpringLayout.
        SpringLayout layout = (SpringLayout)parent.getLayout();

        Spring x = Spring.constant(initialX);
        for (int c = 0; c < cols; c++) {
            Spring width = Spring.constant(0);
            for (int r = 0; r < rows; r++) {
                // The column width is the widest cell in that column; every cell in the column is
                // then given that width.
                width = Spring.max(width, getCell(parent, layout, r, c, cols).getWidth());
            }
            for (int r = 0; r < rows; r++) {
                SpringLayout.Constraints cell = getCell(parent, layout, r, c, cols);
                cell.setX(x);
                cell.setWidth(width);
            }
            // x moves past the column and its padding. With initialX 6, widths 50 and 80, and xPad
            // 6, x ends at 6 + 56 + 86 = 148.
            x = Spring.sum(x, Spring.sum(width, Spring.constant(xPad)));
        }

        Spring y = Spring.constant(initialY);
        for (int r = 0; r < rows; r++) {
            Spring height = Spring.constant(0);
            for (int c = 0; c < cols; c++) {
                height = Spring.max(height, getCell(parent, layout, r, c, cols).getHeight());
            }
            for (int c = 0; c < cols; c++) {
                SpringLayout.Constraints cell = getCell(parent, layout, r, c, cols);
                cell.setY(y);
                cell.setHeight(height);
            }
            y = Spring.sum(y, Spring.sum(height, Spring.constant(yPad)));
        }

        // x and y now stand one padding past the last column and row, so the parent's right and
        // bottom edges include that padding.
        SpringLayout.Constraints parentConstraints = layout.getConstraints(parent);
        parentConstraints.setConstraint(SpringLayout.EAST, x);
        parentConstraints.setConstraint(SpringLayout.SOUTH, y);
    }

    private static SpringLayout.Constraints getCell(Container parent, SpringLayout layout,
                                                    int row, int col, int cols)
    {
        // The cells fill row by row: with 3 columns, row 1, column 2 is component 1 * 3 + 2 = 5.
        Component component = parent.getComponent(row * cols + col);
        return layout.getConstraints(component);
    }
}

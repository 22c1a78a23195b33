// A small stand-in for OpenMap's com.bbn.openmap.util.Debug, written for this program.
package com.bbn.openmap.util;

/** Messages for the console. */
public class Debug {

    /** No debugging switches exist here, so this is always false. */
    public static boolean debugging(String token) {
        return false;
    }

    public static void output(String message) {
        System.out.println(message);
    }

    public static void error(String message) {
        System.err.println(message);
    }
}

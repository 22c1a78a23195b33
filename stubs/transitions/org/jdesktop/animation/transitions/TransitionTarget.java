/*
 * Stand-in for TransitionTarget of the Animated Transitions library, which is not served by any
 * package registry. Written for this program: only the member it calls.
 */
package org.jdesktop.animation.transitions;

/**
 * Implemented by whatever owns the screens; it is asked to put the next screen in place.
 */
public interface TransitionTarget {

    public void setupNextScreen();
}

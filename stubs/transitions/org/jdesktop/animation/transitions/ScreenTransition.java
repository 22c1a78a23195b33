/*
 * Stand-in for ScreenTransition of the Animated Transitions library, which is not served by any
 * package registry. Written for this program: it has the target set up the next screen, then
 * runs the given Animator, repainting the container on each timing event. It does not morph the
 * old screen into the new one.
 */
package org.jdesktop.animation.transitions;

import javax.swing.JComponent;

import org.jdesktop.animation.timing.Animator;
import org.jdesktop.animation.timing.TimingTargetAdapter;

public class ScreenTransition {

    private JComponent _container = null;
    private TransitionTarget _target = null;
    private Animator _animator = null;

    public ScreenTransition(JComponent container, TransitionTarget target, Animator animator) {
        _container = container;
        _target = target;
        _animator = animator;
        _animator.addTarget(new TimingTargetAdapter() {
            public void timingEvent(float fraction) {
                _container.repaint();
            }
        });
    }

    /**
     * The next screen is in place as soon as this returns; the animator then runs its course.
     */
    public void start() {
        _target.setupNextScreen();
        _container.revalidate();
        _animator.start();
    }
}

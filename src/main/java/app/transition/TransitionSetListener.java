/*
 * Listener that TransitionSet.runAnimators adds to each child. The first child start fires the
 * set's start once through the started flag. Each child end lowers pendingCount, and the last one
 * clears started and ends the set. The listener then detaches itself from that child.
 */
package app.transition;

public final class TransitionSetListener extends TransitionListener {
    public final TransitionSet transitionSet;
    public TransitionSetListener(TransitionSet transitionSet) {
        this.transitionSet = transitionSet;
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        TransitionSet transitionSet = this.transitionSet;
        --transitionSet.pendingCount;
        if (transitionSet.pendingCount == 0) {
            transitionSet.started = false;
            transitionSet.end();
        }
        transition.removeListener(this);
    }

    @Override
    public final void onTransitionStart(Transition transition) {
        if (!this.transitionSet.started) {
            this.transitionSet.start();
            this.transitionSet.started = true;
        }
    }
}

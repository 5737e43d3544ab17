/*
 * Transition that groups child transitions and runs them either together or one after another,
 * chosen by playTogether. Duration, interpolator, path motion, propagation, epicenter callback,
 * targets, pause, resume and cancel are forwarded to every child. changeFlags records which of
 * these settings children added later must inherit in addTransition. runAnimators puts one shared
 * TransitionSetListener on every child; it counts pendingCount down and ends the set after the
 * last child. In sequential mode TextUtil listeners chain each child to the next. Value capture
 * offers a view only to children that accept it and records them in targetedTransitions.
 */
package app.transition;

import android.animation.TimeInterpolator;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Iterator;

import app.binding.AppIconItemBinding;
import app.motion.PathMotion;

public class TransitionSet extends Transition {
    public ArrayList transitions = new ArrayList();
    public boolean playTogether = true;
    /**
     * Set by TransitionSetListener on the first child start, so the set's own start fires once per
     * run.
     */
    public boolean started = false;
    // Bits of settings that children added later inherit: 1 interpolator, 2 propagation, 4 path motion, 8 epicenter callback
    public int changeFlags = 0;

    /**
     * Number of children not yet ended; set in runAnimators and decremented by
     * TransitionSetListener.
     */
    public int pendingCount;

    @Override
    public final Transition clone() {
        // The copied list is replaced so the clone does not share children with the original, and
        // each cloned child is pointed at the clone as its parent.
        TransitionSet clone = (TransitionSet) super.clone();
        clone.transitions = new ArrayList();
        int numTransitions = this.transitions.size();
        for (int i = 0; i < numTransitions; i++) {
            Transition cloneTransition = ((Transition) this.transitions.get(i)).clone();
            clone.transitions.add(cloneTransition);
            cloneTransition.parent = clone;
        }
        return clone;
    }

    @Override
    public final void addListener(TransitionCallback listener) {
        super.addListener(listener);
    }

    @Override
    public final void removeListener(TransitionCallback listener) {
        super.removeListener(listener);
    }

    @Override
    public final String toString(String indent) {
        String result = super.toString(indent);
        for (int i = 0; i < transitions.size(); ++i) {
            // Each nesting level adds two spaces of indent, so children print under their set.
            result = result + "\n" + ((Transition)transitions.get(i)).toString(indent + "  ");
        }
        return result;
    }

    @Override
    public final void addTarget(View target) {
        for (int i = 0; i < this.transitions.size(); i++) {
            ((Transition) this.transitions.get(i)).addTarget(target);
        }
        // The target is added to every current child as well as to the set's own targets.
        this.targets.add(target);
    }

    @Override
    public final void removeTarget(View target) {
        for (int i = 0; i < this.transitions.size(); i++) {
            ((Transition) this.transitions.get(i)).removeTarget(target);
        }
        this.targets.remove(target);
    }


    @Override
    public final void resume(ViewGroup sceneRoot) {
        // The set resumes itself first and then each child; pause below follows the same order.
        super.resume(sceneRoot);
        int numTransitions = this.transitions.size();
        for (int i = 0; i < numTransitions; i++) {
            ((Transition) this.transitions.get(i)).resume(sceneRoot);
        }
    }

    @Override
    public final void pause(View target) {
        super.pause(target);
        int numTransitions = this.transitions.size();
        for (int i = 0; i < numTransitions; i++) {
            ((Transition) this.transitions.get(i)).pause(target);
        }
    }

    @Override
    public final void createAnimators(ViewGroup sceneRoot, AppIconItemBinding startValues, AppIconItemBinding endValues,
                              ArrayList startValuesList, ArrayList endValuesList) {
        long startDelay = this.startDelay;
        int numTransitions = this.transitions.size();
        for (int i = 0; i < numTransitions; i++) {
            Transition transition = (Transition) this.transitions.get(i);
            // The set's delay is added to children that start straight away: every child when
            // playing together, only the first when sequential. With a set delay of 100, a child
            // delay of 50 becomes 150 and a child delay of 0 becomes 100.
            if (startDelay > 0 && (this.playTogether || i == 0)) {
                long delay = transition.startDelay;
                if (delay > 0) {
                    transition.setStartDelay(delay + startDelay);
                } else {
                    transition.setStartDelay(startDelay);
                }
            }
            transition.createAnimators(sceneRoot, startValues, endValues, startValuesList, endValuesList);
        }
    }

    @Override
    public final void setDuration(long duration) {
        this.duration = duration;
        // A negative duration is stored on the set but not pushed to children, and addTransition
        // skips it too.
        if (duration >= 0) {
            if (this.transitions != null) {
                int numTransitions = this.transitions.size();
                for (int i = 0; i < numTransitions; i++) {
                    ((Transition) this.transitions.get(i)).setDuration(duration);
                }
            }
        }
    }

    @Override
    public final void setInterpolator(TimeInterpolator interpolator) {
        // Bit 1 makes children added later inherit this interpolator.
        this.changeFlags |= 1;
        if (this.transitions != null) {
            int numTransitions = this.transitions.size();
            for (int i = 0; i < numTransitions; i++) {
                ((Transition) this.transitions.get(i)).setInterpolator(interpolator);
            }
        }
        this.interpolator = interpolator;
    }


    @Override
    public final void setEpicenterCallback(com.bumptech.glide.c_2 epicenterCallback) {
        this.epicenterCallback = epicenterCallback;
        // Bit 8 makes children added later inherit this epicenter callback.
        this.changeFlags |= 8;
        int numTransitions = this.transitions.size();
        for (int i = 0; i < numTransitions; i++) {
            ((Transition) this.transitions.get(i)).setEpicenterCallback(epicenterCallback);
        }
    }

    @Override
    public final void setPathMotion(PathMotion pathMotion) {
        super.setPathMotion(pathMotion);
        // Bit 4 makes children added later inherit this path motion.
        this.changeFlags |= 4;
        if (this.transitions != null) {
            for (int i = 0; i < this.transitions.size(); i++) {
                ((Transition) this.transitions.get(i)).setPathMotion(pathMotion);
            }
        }
    }

    @Override
    public final void setStartDelay(long startDelay) {
        // Only stored here; the delay reaches the children in createAnimators.
        this.startDelay = startDelay;
    }

    @Override
    public final void setPropagation() {
        // Bit 2 makes children added later also get setPropagation.
        this.changeFlags |= 2;
        int numTransitions = this.transitions.size();
        for (int i = 0; i < numTransitions; i++) {
            ((Transition) this.transitions.get(i)).setPropagation();
        }
    }

    @Override
    public final void runAnimators() {
        // With no children the set starts and ends at once, so its listeners still get both
        // callbacks.
        if (this.transitions.isEmpty()) {
            start();
            end();
            return;
        }
        TransitionSetListener listener = new TransitionSetListener(this);
        Iterator it = this.transitions.iterator();
        while (it.hasNext()) {
            ((Transition) it.next()).addListener(listener);
        }
        // One end is expected from each child; the shared listener ends the set when this reaches
        // zero.
        this.pendingCount = this.transitions.size();
        if (!this.playTogether) {
            // Chain the children so each one starts after the previous one ends
            for (int i2 = 1; i2 < this.transitions.size(); i2++) {
                Transition previousTransition = (Transition) this.transitions.get(i2 - 1);
                Transition nextTransition = (Transition) this.transitions.get(i2);
                previousTransition.addListener(new TextUtil(this, 2, nextTransition));
            }
            Transition firstTransition = (Transition) this.transitions.get(0);
            if (firstTransition != null) {
                firstTransition.runAnimators();
            }
        } else {
            Iterator children = this.transitions.iterator();
            while (children.hasNext()) {
                ((Transition) children.next()).runAnimators();
            }
        }
    }

    /**
     * A child added after setDuration(300) and setInterpolator receives 300 and that interpolator,
     * because the duration is non-negative and bit 1 is set.
     */
    public final void addTransition(Transition transition) {
        this.transitions.add(transition);
        transition.parent = this;
        long duration = this.duration;
        if (duration >= 0) {
            transition.setDuration(duration);
        }
        if ((this.changeFlags & 1) != 0) {
            transition.setInterpolator(this.interpolator);
        }
        if ((this.changeFlags & 2) != 0) {
            transition.setPropagation();
        }
        if ((this.changeFlags & 4) != 0) {
            transition.setPathMotion(this.pathMotion);
        }
        if ((this.changeFlags & 8) != 0) {
            transition.setEpicenterCallback(this.epicenterCallback);
        }
    }


    @Override
    public final void captureStartValues(TransitionValues transitionValues) {
        View view = transitionValues.view;
        // The set must accept the view before any child is asked. Each accepting child captures
        // into the same TransitionValues and is recorded as targeting it.
        if (isValidTarget(view)) {
            Iterator it = this.transitions.iterator();
            while (it.hasNext()) {
                Transition child = (Transition) it.next();
                if (child.isValidTarget(view)) {
                    child.captureStartValues(transitionValues);
                    transitionValues.targetedTransitions.add(child);
                }
            }
        }
    }

    @Override
    public final void capturePropagationValues(TransitionValues transitionValues) {
        int numTransitions = this.transitions.size();
        for (int i = 0; i < numTransitions; i++) {
            ((Transition) this.transitions.get(i)).capturePropagationValues(transitionValues);
        }
    }

    @Override
    public final void captureEndValues(TransitionValues transitionValues) {
        View view = transitionValues.view;
        // The same filtering as for start values, so end values come from the same children for a
        // given view.
        if (isValidTarget(view)) {
            Iterator it = this.transitions.iterator();
            while (it.hasNext()) {
                Transition child = (Transition) it.next();
                if (child.isValidTarget(view)) {
                    child.captureEndValues(transitionValues);
                    transitionValues.targetedTransitions.add(child);
                }
            }
        }
    }

    @Override
    public final void cancel() {
        // The set cancels itself first and then every child.
        super.cancel();
        int numTransitions = this.transitions.size();
        for (int i = 0; i < numTransitions; i++) {
            ((Transition) this.transitions.get(i)).cancel();
        }
    }
}

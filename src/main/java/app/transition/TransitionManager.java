/*
 * Starts a delayed transition on a scene root that has been laid out. It marks the root as
 * pending, so a repeat call is ignored, and clones the given transition or the default one. It
 * then pauses any transitions already running on that root, captures start values, and registers a
 * CellPage as both attach-state and pre-draw listener. Running transitions are kept per thread in
 * a weakly held map that is rebuilt once collected.
 */
package app.transition;

import android.view.ViewGroup;

import com.future.ios.launcher.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.collection.ArrayMap;
import app.compat.ErrorLogger;
import app.view.ViewCompat;

public abstract class TransitionManager {
    public static final AppManagerTask
            sDefaultTransition = new AppManagerTask();
    public static final ThreadLocal<WeakReference<ArrayMap>> sRunningTransitions = new ThreadLocal<>();

    /**
     * A root in this list is skipped by beginDelayedTransition until it is removed from it.
     */
    public static final ArrayList sPendingTransitions = new ArrayList();

    public static void beginDelayedTransition(final ViewGroup sceneRoot,
                                              Transition transition) {
        // A root that has not been laid out yet is skipped entirely and is not added to the
        // pending list.
        if (!sPendingTransitions.contains(sceneRoot) && ViewCompat.isLaidOut(sceneRoot)) {
            sPendingTransitions.add(sceneRoot);
            if (transition == null) {
                transition = sDefaultTransition;
            }
            // The transition is cloned so that capturing values does not alter the caller's
            // instance or the shared default.
            final Transition transitionClone = transition.clone();
            ArrayList<Transition> runningTransitions =
                    (ArrayList<Transition>) getRunningTransitions().getOrDefault(sceneRoot, null);
            if (runningTransitions != null && runningTransitions.size() > 0) {
                for (Transition runningTransition : runningTransitions) {
                    runningTransition.pause(sceneRoot);
                }
            }
            if (transitionClone != null) {
                transitionClone.captureValues(sceneRoot, true);
            }

            ErrorLogger.log(sceneRoot.getTag(R.id.transition_current_scene));
            // After the current scene tag is logged it is cleared, so the root no longer reports a
            // scene.
            sceneRoot.setTag(R.id.transition_current_scene, null);
            if (transitionClone != null) {
                // CellPage is registered twice so it hears both detach events and the next
                // pre-draw of this root.
                CellPage cellPage = new CellPage(sceneRoot, transitionClone);
                sceneRoot.addOnAttachStateChangeListener(cellPage);
                sceneRoot.getViewTreeObserver().addOnPreDrawListener(cellPage);
            }
        }
    }

    /**
     * The map sits behind a WeakReference; once it is collected a new empty one is stored, so
     * callers always get a non-null map.
     */
    public static ArrayMap getRunningTransitions() {
        WeakReference<ArrayMap> runningTransitions = sRunningTransitions.get();
        ArrayMap runningTransitionsMap = null;
        if (runningTransitions != null) {
            runningTransitionsMap = runningTransitions.get();
        }
        if (runningTransitionsMap == null) {
            runningTransitionsMap = new ArrayMap();
            sRunningTransitions.set(new WeakReference<>(runningTransitionsMap));
        }
        return runningTransitionsMap;
    }
}

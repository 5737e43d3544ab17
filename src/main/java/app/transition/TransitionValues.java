/*
 * Holds the values captured for one view, keyed by name in a map, together with the transitions
 * that captured them. Two instances are equal when they refer to the very same view object and
 * hold equal value maps.
 */
package app.transition;

import android.view.View;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public final class TransitionValues {
    public final View view;
    public final HashMap values = new HashMap();
    public final ArrayList targetedTransitions = new ArrayList();

    public TransitionValues(View view) {
        this.view = view;
    }

    public boolean equals(Object otherObj) {
        if ((otherObj instanceof TransitionValues)) {
            TransitionValues other = (TransitionValues) otherObj;
            // Views are compared by identity, while the maps are compared by content.
            return (this.view == other.view) && (this.values.equals(other.values));
        }
        return false;
    }

    public int hashCode() {
        // The view hash is multiplied by 31 before the map hash is added, which keeps it in step
        // with equals.
        int result = 31 * this.view.hashCode();
        result = result + this.values.hashCode();
        return result;
    }

    public String toString() {
        String returnValue = "TransitionValues@" + Integer.toHexString(hashCode()) + ":\n";
        returnValue = returnValue + "    view = " + this.view + "\n" + "    values:";
        Set<String> keys = (Set<String>) this.values.keySet();
        String result = returnValue;

        // Each entry is written as key, colon and value on its own line beneath the header.
        for (String key : keys) {
            result = result + "    " + key
                    + ": "
                    + this.values.get(key) + "\n";
        }

        return result;
    }
}

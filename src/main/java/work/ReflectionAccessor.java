/*
 * Declares an abstract set of reflection lookups and of value, node and callback operations over
 * two parallel groups of parameter types, which subclasses implement. The only shared state is
 * mode, fixed by the constructor chosen and read solely by toString.
 */
package work;

import com.google.android.gms.internal.ads.RowHelpers;
import com.google.android.gms.internal.ads.ny0;
import com.google.android.gms.internal.ads.vy0;
import com.google.android.gms.internal.ads.wy0;

import concurrent.AtomicState;
import concurrent.CallbackNode;
import concurrent.ThreadNode;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The constructor chosen fixes mode: no arguments gives 1, RowHelpers gives 3, Object gives 4, and int
 * sets it directly. Only mode 2 changes toString.
 */
public abstract class ReflectionAccessor{
    /**
     * In mode 2 returns the delegate's string form, otherwise the default one.
     */
    @Override
    public final String toString() {
        switch (mode) {
            case 2:
                return getDelegate().toString();
            default:
                return super.toString();
        }
    }

    /**
     * Public and not final, so mode can be changed after construction, and that changes what
     * toString returns.
     */
    public int mode;

    /**
     * The argument selects mode 3 only and is never stored.
     */
    public ReflectionAccessor(RowHelpers source) {
        this.mode = 3;
    }

    public ReflectionAccessor(int mode) {
        this.mode = mode;
    }

    public ReflectionAccessor() {
        this(1);
    }

    /**
     * The argument selects mode 4 only and is never stored.
     */
    public ReflectionAccessor(Object o) {
        this(4);
    }

    /**
     * The remaining members are abstract; their behaviour comes entirely from subclasses.
     */
    public abstract String[] getComponentNames(Class cls);

    public abstract Constructor getConstructor(Class cls);

    public abstract boolean isApplicable(Class cls);

    public abstract Object getDelegate();

    public abstract boolean casValue(AtomicState state, Object expect, Object update);

    public abstract boolean casThreadNodes(AtomicState state, ThreadNode expect, ThreadNode update);

    public abstract boolean casCallbacks(AtomicState state, CallbackNode expect, CallbackNode update);

    public abstract void setNextNode(ThreadNode node, ThreadNode next);

    public abstract void setNodeThread(ThreadNode node, Thread thread);

    public abstract void setNodeThread(vy0 node, Thread thread);

    public abstract void setNextNode(vy0 node, vy0 next);

    public abstract boolean casValue(wy0 state, Object expect, Object update);

    public abstract boolean casCallbacks(wy0 state, ny0 expect, ny0 update);

    public abstract boolean casThreadNodes(wy0 state, vy0 expect, vy0 update);

    public abstract ny0 swapCallbacks(wy0 state);

    public abstract vy0 swapThreadNodes(wy0 state);

    public abstract Method getAccessorMethod(Class cls, Field field);
}

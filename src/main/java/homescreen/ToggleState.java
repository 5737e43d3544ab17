/*
 * Holds two mutable flags, enabled starting true and changed starting false, and has no methods.
 */
package homescreen;

public final class ToggleState {
    public boolean changed;
    public boolean enabled = true;
}

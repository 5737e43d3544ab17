package com.bo.ios.launcher.model;

/**
 * Base of the entries the launcher lists for picking (apps). It adds nothing that a caller reads;
 * App keeps its own identity in equals, hashCode and toString.
 */
public abstract class SelectableItem {
}

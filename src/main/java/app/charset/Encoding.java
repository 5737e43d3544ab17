/*
 * Wraps an encoding name as a value type whose equality and hash come from the name alone, so
 * equal instances can serve as the same map key.
 */
package app.charset;

import paths.PathUtils;

public final class Encoding {
    public final String name;

    public Encoding(String name) {
        super();
        // Rejecting null here lets equals, hashCode and toString use name without checks.
        if(name == null) {
            throw new NullPointerException("name is null");
        }

        this.name = name;
    }

    @Override
    public boolean equals(Object other) {
        if(other == this) {
            return true;
        }

        return !(other instanceof Encoding) ? false : this.name.equals(((Encoding)other).name);
    }

    @Override
    public int hashCode() {
        return this.name.hashCode() ^ 0xf4243;
    }

    @Override
    public String toString() {
        return PathUtils.concat(new StringBuilder("Encoding{name=\""), this.name, "\"}");
    }
}

// Stand-in for Firebase components' Provider (renamed inject.Result): hands out an instance of a component.
package inject;

public interface Result {
    Object get();
}

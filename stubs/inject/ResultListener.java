// Stand-in for Firebase components' Deferred.DeferredHandler (renamed inject.ResultListener): told once a
// deferred component becomes available.
package inject;

public interface ResultListener {
    void onResult(Result result);
}

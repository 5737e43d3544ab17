// Stand-in for Firebase sessions' session subscriber, held by app.session2.Dependency. The
// sessions SDK is not in the build, so no subscriber exists.
package app.session2;

public interface Subscriber {
}

// Stand-in for the name under which a subscriber registers with Firebase sessions: the key of
// DependencyRegistry's map, which app.session2.ResumeState holds while the lookup is suspended.
// The sessions SDK is not in the build, so no name is ever registered.
package app.session2;

public interface FolderListener {
}

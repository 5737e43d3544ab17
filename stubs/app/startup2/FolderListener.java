// Stand-in for Firebase Performance's app cold-start callback (R8 put it in app.startup2 as FolderListener).
package app.startup2;

public final class FolderListener {
}

// Stand-in for the SDK record type that app.session.ConfigHolder keeps as its header (a Firebase
// sessions/ads internal with no launcher logic). Nothing reads a member of it.
package app.session;

public final class ConfigHeader {
}

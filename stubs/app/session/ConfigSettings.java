// Stand-in for the SDK settings record that app.session.ConfigHolder keeps (a Firebase
// sessions/ads internal with no launcher logic). Nothing reads a member of it.
package app.session;

public final class ConfigSettings {
}

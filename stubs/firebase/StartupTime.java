// Stand-in for Firebase's StartupTime (renamed firebase.StartupTime): the process start times handed to Performance.
package firebase;

public class StartupTime {
}

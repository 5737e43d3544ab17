// Stand-in for the app-set-id library's feature holder (appset n6.a_2).
package n6;

public final class a_2 {
    public static int a = 1;  // version of the app-set-id call
}

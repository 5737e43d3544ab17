// Stand-in for a Google Analytics for Firebase service object (measurement t6.e2_2), only passed around.
package t6;

public class e2_2 {
}

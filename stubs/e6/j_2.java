// Stand-in for Play services' GmsClient (common.internal e6.j_2), the base of a service's own client.
package e6;

public class j_2 extends e_2 {
}

// Stand-in for Google data transport's TransportContext (x4.i_2): names the backend a batch of events
// goes to. No backend is built in, so no event is ever sent for it.
package x4;

public final class i_2 {
}

// Stand-in for Google data transport's Uploader (c5.h_2): the fields its upload task reads. No backend is
// built in, so an upload sends nothing.
package c5;

import android.content.Context;

import x4.i_2;

public final class h_2 {
    public final Context a;
    public final d5.d_2 c;  // event store
    public final k_2 d;     // work scheduler
    public final e5.b_2 f;  // synchronization guard

    public h_2(Context context, d5.d_2 store, k_2 scheduler, e5.b_2 guard) {
        this.a = context;
        this.c = store;
        this.d = scheduler;
        this.f = guard;
    }

    public void a(i_2 context, int attempt) {
        // Sends nothing: the store keeps no events and there is no backend to send them to.
    }
}

// Stand-in for Google data transport's SQLiteEventStore (d5.k_2): an in-memory database that never holds an
// event, since nothing in this build logs one. Its transaction is the guard's lock.
package d5;

import android.database.sqlite.SQLiteDatabase;

public final class k_2 implements d_2, e5.b_2 {
    public final f5.b_2 y = new f5.b_2();
    public final Config z = new Config();
    private SQLiteDatabase db;

    /** The part of the store's config that the lock loop reads. */
    public static final class Config {
        public final long c = 10000;  // how long to wait for the lock, ms
    }

    public synchronized SQLiteDatabase a() {
        if (db == null) {
            db = SQLiteDatabase.create(null);
        }
        return db;
    }

    @Override
    public int cleanUp() {
        return 0;
    }

    @Override
    public Object o(h8.a_2 section) {
        SQLiteDatabase database = a();
        database.beginTransaction();
        try {
            Object result = section.a();
            database.setTransactionSuccessful();
            return result;
        } finally {
            database.endTransaction();
        }
    }
}

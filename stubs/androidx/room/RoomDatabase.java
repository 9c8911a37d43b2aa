// Stand-in for Room's androidx.room.RoomDatabase (Room is not a dependency here): only the R8-named members app/room calls.
package androidx.room;

import android.os.Looper;

import sqlite.SqlStatement;

public abstract class RoomDatabase {
    /**
     * assertNotMainThread: database work must not run on the main thread.
     */
    public void a() {
        Looper main = Looper.getMainLooper();
        // Unlike Room, this stub has no allowMainThreadQueries() bypass.
        if (main != null && main.getThread() == Thread.currentThread()) {
            throw new IllegalStateException("Cannot access database on the main thread since"
                    + " it may potentially lock the UI for a long period of time.");
        }
    }

    /**
     * compileStatement: compiles sql into a statement that can be run many times.
     */
    public abstract SqlStatement d(String sql);
}

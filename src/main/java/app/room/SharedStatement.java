package app.room;

import androidx.room.RoomDatabase;

import java.util.concurrent.atomic.AtomicBoolean;

import sqlite.SqlStatement;

/**
 * A compiled statement that is shared between callers. {@link #acquire()} hands out the shared
 * statement while it is free and a newly compiled one while it is in use; {@link #release(SqlStatement)}
 * frees the shared statement again.
 */

public abstract class SharedStatement {
    public final RoomDatabase database;
    public final AtomicBoolean inUse = new AtomicBoolean(false);

    public volatile SqlStatement statement;

    public SharedStatement(RoomDatabase database) {
        this.database = database;
    }

    public abstract String createQuery();

    /**
     * Returns the shared statement, compiling it on first use, or a newly compiled statement if
     * the shared one is already in use.
     *
     * @return The statement that can be used.
     */
    public SqlStatement acquire() {
        database.a();
        // compareAndSet lets only one caller take the shared statement at a time. Callers that
        // find it taken fall to the else branch and get their own newly compiled statement.
        if (inUse.compareAndSet(false, true)) {
            if (statement == null) {
                String query = createQuery();
                statement = database.d(query);
            }
            return statement;
        } else {
            String query = createQuery();
            return database.d(query);
        }
    }

    /**
     * Must call this method after calling {@link #acquire()}.
     *
     * @param statement if the passed in statement is the shared one, it is marked as free again.
     */
    public void release(SqlStatement statement) {
        // Only the shared statement clears the flag. A separately compiled statement passed here
        // leaves it set, so releasing it cannot free the shared one early.
        if (statement == this.statement) {
            inUse.set(false);
        }
    }
}

// Stand-in for Room's shared statement that app/work/db's statements extend: the query is compiled
// once and handed out again after each release; while it is out, a fresh one is compiled.
package core;

import sqlite.SupportSQLiteStatement;

public abstract class SharedSQLiteStatement {
    private final RoomDatabase database;
    private SupportSQLiteStatement statement;
    private boolean inUse;

    public SharedSQLiteStatement(RoomDatabase database) {
        this.database = database;
    }

    protected abstract String createQuery();

    public synchronized SupportSQLiteStatement acquire() {
        if (inUse) {
            return database.compileStatement(createQuery());
        }
        if (statement == null) {
            statement = database.compileStatement(createQuery());
        }
        inUse = true;
        return statement;
    }

    public synchronized void release(SupportSQLiteStatement released) {
        if (released == statement) {
            inUse = false;
        }
    }
}

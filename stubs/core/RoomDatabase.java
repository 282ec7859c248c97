// Stand-in for the Room database that app/work/db's statements take; it compiles their SQL on an
// Android SQLiteDatabase.
package core;

import android.database.sqlite.SQLiteDatabase;

import sqlite.SupportSQLiteStatement;

public class RoomDatabase {
    private final SQLiteDatabase database;

    public RoomDatabase(SQLiteDatabase database) {
        this.database = database;
    }

    public SupportSQLiteStatement compileStatement(String sql) {
        // Skips Room's main-thread check before compiling.
        return new SupportSQLiteStatement(database.compileStatement(sql));
    }
}

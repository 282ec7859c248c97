/*
 * Supplies reusable SQL that replaces a work spec's output, with the new value bound first and the
 * row id second.
 */
package app.work.db;

import core.RoomDatabase;
import core.SharedSQLiteStatement;

final class WorkSpecOutputUpdateStatement
    extends SharedSQLiteStatement {

    WorkSpecOutputUpdateStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE workspec SET output=? WHERE id=?";
    }
}

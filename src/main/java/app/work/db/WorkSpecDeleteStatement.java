/*
 * Supplies reusable SQL that deletes one workspec row, selected by the id bound to its single
 * parameter.
 */
package app.work.db;

import core.RoomDatabase;
import core.SharedSQLiteStatement;

final class WorkSpecDeleteStatement
    extends SharedSQLiteStatement {

    WorkSpecDeleteStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM workspec WHERE id=?";
    }
}

/*
 * Supplies reusable SQL that sets one work spec's period_start_time, binding the new time as
 * parameter 1 and the id as parameter 2.
 */
package app.work.db;

import core.RoomDatabase;
import core.SharedSQLiteStatement;

final class WorkSpecPeriodStartUpdateStatement
    extends SharedSQLiteStatement {

    WorkSpecPeriodStartUpdateStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE workspec SET period_start_time=? WHERE id=?";
    }
}

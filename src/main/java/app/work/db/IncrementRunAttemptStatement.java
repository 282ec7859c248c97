/*
 * Supplies reusable SQL that adds one to a work spec's run_attempt_count, with the row id bound as
 * the only parameter.
 */
package app.work.db;

import core.RoomDatabase;
import core.SharedSQLiteStatement;

final class IncrementRunAttemptStatement
    extends SharedSQLiteStatement {

    IncrementRunAttemptStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE workspec SET run_attempt_count=run_attempt_count+1 WHERE id=?";
    }
}

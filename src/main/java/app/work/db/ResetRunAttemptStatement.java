/*
 * Supplies reusable SQL that sets a work spec's run_attempt_count back to zero, with the id bound
 * as the only parameter.
 */
package app.work.db;

import core.RoomDatabase;
import core.SharedSQLiteStatement;

final class ResetRunAttemptStatement
    extends SharedSQLiteStatement {

    ResetRunAttemptStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "UPDATE workspec SET run_attempt_count=0 WHERE id=?";
    }
}

/*
 * Checks the SQL statement classes for the workspec table against a real in-memory SQLite database
 * under Robolectric. Each test builds a fresh table from WorkSpec.CREATE_TABLE and writes rows
 * through WorkSpecInsertStatement. It drives the update and delete statements through the run
 * helper and reads results back by zero-based column index from a raw SELECT *. The expected
 * values show where the insert converts fields instead of copying them: the state, both policies,
 * the booleans and the constraint fields. They also show that a failed conversion throws
 * IllegalArgumentException and leaves the table empty.
 */
package app.work.db;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Build;

import androidx.work.A_2;
import androidx.work.f_2;
import androidx.work.g_2;
import androidx.work.h_2;
import androidx.work.m_2;

import java.io.ByteArrayInputStream;
import java.io.ObjectInputStream;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import core.RoomDatabase;
import core.SharedSQLiteStatement;
import sqlite.SupportSQLiteStatement;

@RunWith(RobolectricTestRunner.class)
public class WorkSpecStatementsTest {
    private SQLiteDatabase db;
    private RoomDatabase room;
    private WorkSpecInsertStatement insert;

    @Before
    public void setUp() {
        // A null cursor factory gives a memory-only database, and setUp runs before every test, so
        // no rows carry over between tests.
        db = SQLiteDatabase.create(null);
        db.execSQL(WorkSpec.CREATE_TABLE);
        room = new RoomDatabase(db);
        // One insert statement per test is reused for every insert, including the duplicate in the
        // first test.
        insert = new WorkSpecInsertStatement(room);
    }

    /**
     * Every field gets a distinct value, so a column filled from the wrong field fails an
     * assertion. State 2, backoffPolicy 2 and outOfQuotaPolicy 1 are stored as 1, 1 and 0, so
     * these values also expose the conversion.
     */
    private static WorkSpec spec(String id) {
        WorkSpec spec = new WorkSpec();
        spec.id = id;
        spec.state = 2; // RUNNING
        spec.workerClassName = "app.Worker";
        spec.inputMergerClassName = "app.Merger";
        spec.input = new m_2(Collections.<String, Object>singletonMap("in", 1));
        spec.output = new m_2(Collections.<String, Object>singletonMap("out", "x"));
        spec.initialDelay = 10;
        spec.intervalDuration = 20;
        spec.flexDuration = 30;
        spec.runAttemptCount = 3;
        spec.backoffPolicy = 2; // LINEAR
        spec.backoffDelayDuration = 40;
        spec.periodStartTime = 50;
        spec.minimumRetentionDuration = 60;
        spec.scheduleRequestedAt = 70;
        spec.runInForeground = true;
        spec.outOfQuotaPolicy = 1; // RUN_AS_NON_EXPEDITED_WORK_REQUEST
        spec.constraints = new f_2(A_2.UNMETERED, true, false, true, false, 80, 90, new h_2());
        return spec;
    }

    /**
     * Leaves the cursor on the first matching row and fails the test when the id is absent. Values
     * are read by zero-based index, so index 12 is the table's thirteenth column.
     */
    private Cursor row(String id) {
        Cursor cursor = db.rawQuery("SELECT * FROM workspec WHERE id=?", new String[] {id});
        assertTrue(cursor.moveToFirst());
        return cursor;
    }

    /**
     * Binds args to the statement's 1-based placeholders by runtime type: a Long as an integer, a
     * byte[] as a blob, and anything else cast to String, so an Integer argument would throw
     * ClassCastException. The finally block hands the statement back even when binding or
     * execution throws, which lets one SharedSQLiteStatement be run again. Returns the number of
     * rows changed.
     */
    private static int run(SharedSQLiteStatement shared, Object... args) {
        SupportSQLiteStatement statement = shared.acquire();
        try {
            for (int i = 0; i < args.length; i++) {
                if (args[i] instanceof Long) {
                    statement.bindLong(i + 1, (Long) args[i]);
                } else if (args[i] instanceof byte[]) {
                    statement.bindBlob(i + 1, (byte[]) args[i]);
                } else {
                    statement.bindString(i + 1, (String) args[i]);
                }
            }
            return statement.executeUpdateDelete();
        } finally {
            shared.release(statement);
        }
    }

    private long count() {
        return DatabaseUtils.queryNumEntries(db, "workspec");
    }

    @Test
    public void insertStoresEveryColumnAndIgnoresASecondRowWithTheSameId() {
        WorkSpec spec = spec("a");
        insert.insert(spec);
        // Same id, different workerClassName: the single row still holding app.Worker shows the
        // second insert was ignored rather than replacing the first.
        WorkSpec again = spec("a");
        again.workerClassName = "app.Other";
        insert.insert(again);

        assertEquals(1, count());
        Cursor c = row("a");
        // spec() sets state 2, yet the row holds 1, so the insert stores a converted code.
        assertEquals(1, c.getLong(1));
        assertEquals("app.Worker", c.getString(2));
        assertEquals("app.Merger", c.getString(3));
        assertArrayEquals(m_2.c(spec.input), c.getBlob(4));
        assertArrayEquals(m_2.c(spec.output), c.getBlob(5));
        // Expected values for indexes 6 to 23 in table order: the three durations and the run
        // attempt count; backoffPolicy 2 stored as 1; the backoff delay and the period start,
        // retention and schedule times; runInForeground true as 1 and outOfQuotaPolicy 1 as 0.
        // Then come the f_2 constructor arguments in order, with A_2.UNMETERED as 2 and the four
        // booleans as 1, 0, 1, 0.
        long[] longs = {10, 20, 30, 3, 1, 40, 50, 60, 70, 1, 0, 2, 1, 0, 1, 0, 80, 90};
        for (int i = 0; i < longs.length; i++) {
            // The message counts columns from 1, hence i + 7 for index i + 6.
            assertEquals("column " + (i + 7), longs[i], c.getLong(i + 6));
        }
        c.close();
    }

    @Test
    public void inputAndOutputLeftUnsetAreStoredAsEmptyData() {
        // Only the state and the two policies are set. The last test shows that outOfQuotaPolicy 0
        // cannot be converted, so that policy is given a convertible value here.
        WorkSpec spec = new WorkSpec();
        spec.id = "a";
        spec.state = 1; // ENQUEUED
        spec.backoffPolicy = 1; // EXPONENTIAL
        spec.outOfQuotaPolicy = 1; // RUN_AS_NON_EXPEDITED_WORK_REQUEST
        insert.insert(spec);
        // The expected blob is what m_2.c yields for an m_2 built from an empty map.
        byte[] empty = m_2.c(new m_2(Collections.<String, Object>emptyMap()));
        assertArrayEquals(empty, row("a").getBlob(4));
        assertArrayEquals(empty, row("a").getBlob(5));
    }

    @Test
    public void deleteRemovesOnlyItsRow() {
        insert.insert(spec("a"));
        insert.insert(spec("b"));
        // run returns the changed-row count, so 1 proves the id matched exactly one row.
        assertEquals(1, run(new WorkSpecDeleteStatement(room), "a"));
        assertEquals(1, count());
        row("b").close();
    }

    @Test
    public void outputUpdateChangesOnlyItsRow() {
        insert.insert(spec("a"));
        insert.insert(spec("b"));
        byte[] output = m_2.c(new m_2(Collections.<String, Object>singletonMap("done", true)));
        // The blob comes first and the id second, matching the statement's placeholder order.
        run(new WorkSpecOutputUpdateStatement(room), output, "a");
        assertArrayEquals(output, row("a").getBlob(5));
        assertArrayEquals(m_2.c(spec("b").output), row("b").getBlob(5));
    }

    @Test
    public void periodStartUpdateChangesOnlyItsRow() {
        insert.insert(spec("a"));
        insert.insert(spec("b"));
        // 999L, not 999: run binds only a Long as an integer, and an Integer would fall through to
        // the String cast.
        run(new WorkSpecPeriodStartUpdateStatement(room), 999L, "a");
        assertEquals(999, row("a").getLong(12));
        assertEquals(50, row("b").getLong(12));
    }

    @Test
    public void incrementRaisesTheRunAttemptCountByOne() {
        insert.insert(spec("a"));
        insert.insert(spec("b"));
        // One statement object runs twice on row a, so 3 + 1 + 1 gives 5. This also shows that the
        // release in run lets the statement be acquired again.
        IncrementRunAttemptStatement increment = new IncrementRunAttemptStatement(room);
        run(increment, "a");
        run(increment, "a");
        assertEquals(5, row("a").getLong(9));
        assertEquals(3, row("b").getLong(9));
    }

    @Test
    public void resetSetsTheRunAttemptCountToZero() {
        insert.insert(spec("a"));
        insert.insert(spec("b"));
        run(new ResetRunAttemptStatement(room), "a");
        assertEquals(0, row("a").getLong(9));
        assertEquals(3, row("b").getLong(9));
    }

    @Test
    public void noConstraintsStoresNullInEveryConstraintColumn() {
        WorkSpec spec = spec("a");
        // With no constraints, indexes 17 to 24 (columns 18 to 25) are NULL, while index 16, the
        // out-of-quota code, is still written.
        spec.constraints = null;
        insert.insert(spec);
        Cursor c = row("a");
        for (int column = 17; column < 25; column++) {
            assertTrue("column " + (column + 1), c.isNull(column));
        }
        assertFalse(c.isNull(16));
        c.close();
    }

    @Test
    public void contentUriTriggersAreStoredAsBlobAndAnEmptySetAsNull() throws Exception {
        WorkSpec spec = spec("a");
        // Adds one g_2, built from a content URI and true, to the spec's constraints.
        spec.constraints.a().b().add(new g_2(Uri.parse("content://media/images"), true));
        insert.insert(spec);
        // Row empty keeps the constraints from spec() with nothing added, and the test expects
        // NULL at index 24 for it.
        insert.insert(spec("empty"));

        // The blob is read with Java object streams: an int count, then the URI text and the flag
        // for each entry. Here that is 1, the URI and true.
        ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(row("a").getBlob(24)));
        assertEquals(1, in.readInt());
        assertEquals("content://media/images", in.readUTF());
        assertTrue(in.readBoolean());
        assertTrue(row("empty").isNull(24));
    }

    @Test
    public void policyOrNetworkTypeThatCannotBeConvertedThrowsAndInsertsNothing() {
        // Each spec carries one value that cannot be converted: backoffPolicy 3, outOfQuotaPolicy
        // 0, or A_2.TEMPORARILY_UNMETERED while SDK_INT is forced to 29.
        WorkSpec backoff = spec("backoff");
        backoff.backoffPolicy = 3;
        WorkSpec quota = spec("quota");
        quota.outOfQuotaPolicy = 0;
        WorkSpec network = spec("network");
        network.constraints = new f_2(A_2.TEMPORARILY_UNMETERED, false, false, false, false, 0, 0, new h_2());
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is overwritten by reflection and restored in finally, so later tests see the
        // real level even when an assertion fails.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        try {
            for (WorkSpec spec : new WorkSpec[] {backoff, quota, network}) {
                try {
                    insert.insert(spec);
                    fail(spec.id + " was converted");
                } catch (IllegalArgumentException expected) {
                    assertTrue(expected.getMessage().startsWith("Could not convert "));
                }
            }
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // No row survives the three failed inserts, so each throw happens before anything is
        // written.
        assertEquals(0, count());

        // With the real SDK level back, the same network spec converts, and its network type is
        // stored as 5.
        insert.insert(network);
        assertEquals(5, row("network").getLong(17));
    }
}

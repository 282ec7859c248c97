/*
 * Writes one WorkSpec as a row of the WorkSpec table. createQuery supplies an INSERT OR IGNORE
 * with 25 placeholders, so a row that breaks a table constraint is skipped without an error. bind
 * fills the placeholders in column order from the entity's fields: null strings and blobs become
 * NULL, booleans become 0 or 1, and the two policies and the network type become small integers. A
 * value with no mapping throws IllegalArgumentException partway through binding. A WorkSpec with
 * null constraints gets NULL in all eight constraint columns, 18 to 25.
 */
package app.work.db;

import android.os.Build;

import androidx.fragment.app.k0_2;
import androidx.work.A_2;
import androidx.work.I_2;
import androidx.work.f_2;
import androidx.work.g_2;
import androidx.work.h_2;
import androidx.work.m_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.HashSet;

import core.EntityInsertionAdapter;
import core.RoomDatabase;
import sqlite.SupportSQLiteStatement;
import text.StringUtils;
import util.Utils;

final class WorkSpecInsertStatement
    extends EntityInsertionAdapter {

    WorkSpecInsertStatement(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object workSpec) {
        // Any object that is not a WorkSpec fails here with ClassCastException before anything is
        // bound.
        WorkSpec worker = (WorkSpec) workSpec;
        // Nullable string columns 1, 3 and 4 share one pattern, bindNull for null and bindString
        // otherwise, with id reused as the temporary for all three.
        String id = worker.id;
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
        // State is stored as the integer that Utils.stateToInt returns for it.
        statement.bindLong(2, Utils.stateToInt(worker.state));
        id = worker.workerClassName;
        if (id == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, id);
        }
        id = worker.inputMergerClassName;
        if (id == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, id);
        }
        // Columns 5 and 6 hold the byte array that m_2.c returns for input and output, and a null
        // result is bound as NULL.
        byte[] byArray = m_2.c(worker.input);
        if (byArray == null) {
            statement.bindNull(5);
        } else {
            statement.bindBlob(5, byArray);
        }
        byArray = m_2.c(worker.output);
        if (byArray == null) {
            statement.bindNull(6);
        } else {
            statement.bindBlob(6, byArray);
        }
        // Columns 7 to 10 take the delay, interval, flex and attempt count as longs, with
        // runAttemptCount widened from int.
        statement.bindLong(7, worker.initialDelay);
        statement.bindLong(8, worker.intervalDuration);
        statement.bindLong(9, worker.flexDuration);
        statement.bindLong(10, (long) worker.runAttemptCount);
        int policy = worker.backoffPolicy;
        // Only results 0 and 1 from k0_2.b are accepted and stored unchanged in column 11. Any
        // other result throws, with the name from StringUtils.backoffPolicyName in the message.
        int value = k0_2.b(policy);
        if (value != 0) {
            if (value != 1) {
                throw new IllegalArgumentException((new StringBuilder("Could not convert ")).append(StringUtils.backoffPolicyName(policy)).append(" to int").toString());
            }
            value = 1;
        } else {
            value = 0;
        }
        statement.bindLong(11, (long) value);
        statement.bindLong(12, worker.backoffDelayDuration);
        statement.bindLong(13, worker.periodStartTime);
        statement.bindLong(14, worker.minimumRetentionDuration);
        statement.bindLong(15, worker.scheduleRequestedAt);
        statement.bindLong(16, (long) (worker.runInForeground ? 1 : 0));
        policy = worker.outOfQuotaPolicy;
        // Column 17 uses the same 0 or 1 mapping for outOfQuotaPolicy, with I_2.c(policy) in the
        // error message instead.
        value = k0_2.b(policy);
        if (value != 0) {
            if (value != 1) {
                throw new IllegalArgumentException((new StringBuilder("Could not convert ")).append(I_2.c(policy)).append(" to int").toString());
            }
            value = 1;
        } else {
            value = 0;
        }
        statement.bindLong(17, (long) value);
        f_2 constraints = worker.constraints;
        if (constraints != null) {
            // Ordinal 4 stores this preset 4, because its case only breaks. Ordinals 0 to 3 store
            // themselves, so ordinal 2 binds 2.
            value = 4;
            A_2 networkType = constraints.b();
            switch (networkType.ordinal()) {
            case 0:
                value = 0;
                break;
            case 1:
                value = 1;
                break;
            case 2:
                value = 2;
                break;
            case 3:
                value = 3;
                break;
            case 4:
                break;
            default:
                // The fifth network type is only supported from API 30
                if (Build.VERSION.SDK_INT < 30 || networkType != A_2.TEMPORARILY_UNMETERED) {
                    throw new IllegalArgumentException((new StringBuilder("Could not convert ")).append(networkType).append(" to int").toString());
                }
                value = 5;
                break;
            }
            statement.bindLong(18, value);
            // Columns 19 to 22 take the flags from g, h, f and i in that order, as 1 or 0, lining
            // up with requires_charging, requires_device_idle, requires_battery_not_low and
            // requires_storage_not_low.
            if (constraints.g()) {
                statement.bindLong(19, 1L);
            } else {
                statement.bindLong(19, 0L);
            }
            if (constraints.h()) {
                statement.bindLong(20, 1L);
            } else {
                statement.bindLong(20, 0L);
            }
            if (constraints.f()) {
                statement.bindLong(21, 1L);
            } else {
                statement.bindLong(21, 0L);
            }
            if (constraints.i()) {
                statement.bindLong(22, 1L);
            } else {
                statement.bindLong(22, 0L);
            }
            // Columns 23 and 24, the trigger content delay columns, take the longs from c and d.
            statement.bindLong(23, constraints.c());
            statement.bindLong(24, constraints.d());
            h_2 triggers = constraints.a();
            int count = triggers.c();
            // A count of 0 binds NULL to content_uri_triggers instead of writing an empty
            // serialized set.
            if (count != 0) {
                byte[] byteArray;
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                ObjectOutputStream objectOutputStream = null;
                // Serialize the triggers: their count, then each trigger's URI and flag
                try {
                    objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
                    objectOutputStream.writeInt(triggers.c());
                    for (g_2 trigger : (HashSet<g_2>) triggers.b()) {
                        objectOutputStream.writeUTF(trigger.a().toString());
                        objectOutputStream.writeBoolean(trigger.b());
                    }
                } catch (IOException iOException) {
                    // On an IOException the trace is printed, and binding continues with whatever
                    // bytes had been written.
                    iOException.printStackTrace();
                } finally {
                    // The stream stays null if its constructor threw. Closing it flushes its
                    // buffered block data into the byte array stream, which has to happen before
                    // toByteArray reads it.
                    if (objectOutputStream != null) {
                        try {
                            objectOutputStream.close();
                        } catch (IOException closeException) {
                            closeException.printStackTrace();
                        }
                    }
                    try {
                        // Closing a ByteArrayOutputStream has no effect, so its bytes can still be
                        // read below.
                        byteArrayOutputStream.close();
                    } catch (IOException closeException) {
                        closeException.printStackTrace();
                    }
                }
                byteArray = byteArrayOutputStream.toByteArray();
                if (byteArray == null) {
                    statement.bindNull(25);
                } else {
                    statement.bindBlob(25, byteArray);
                }
            } else {
                statement.bindNull(25);
            }
        } else {
            statement.bindNull(18);
            statement.bindNull(19);
            statement.bindNull(20);
            statement.bindNull(21);
            statement.bindNull(22);
            statement.bindNull(23);
            statement.bindNull(24);
            statement.bindNull(25);
        }
    }

    @Override
    public final String createQuery() {
        // The column order here fixes the indexes bind uses: id is 1, state is 2, and so on up to
        // content_uri_triggers at 25.
        return "INSERT OR IGNORE INTO `WorkSpec` (`id`,`state`,`worker_class_name`,`input_merger_class_name`,`input`,`output`,`initial_delay`,`interval_duration`,`flex_duration`,`run_attempt_count`,`backoff_policy`,`backoff_delay_duration`,`period_start_time`,`minimum_retention_duration`,`schedule_requested_at`,`run_in_foreground`,`out_of_quota_policy`,`required_network_type`,`requires_charging`,`requires_device_idle`,`requires_battery_not_low`,`requires_storage_not_low`,`trigger_content_update_delay`,`trigger_max_content_delay`,`content_uri_triggers`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }
}

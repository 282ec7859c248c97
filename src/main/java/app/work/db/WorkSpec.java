/*
 * A plain mutable record of one workspec row: each field matches a column of CREATE_TABLE. The
 * Java types follow the column types: long for the INTEGER durations and times, int for the enum
 * codes and counts, and boolean for run_in_foreground. The class holds no behaviour and neither
 * checks nor stores its fields.
 */
package app.work.db;

import androidx.work.f_2;
import androidx.work.m_2;

import java.util.Collections;

/**
 * One row of the workspec table. The state and the two policies are enums held as ints: 1 is the
 * first constant, 2 the next, 0 none. No constraints leaves every constraint column NULL. Input and
 * output start as empty data.
 */
public final class WorkSpec {

    /** The workspec table, with the columns that WorkSpecInsertStatement names, in that order. */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS `WorkSpec` ("
            + "`id` TEXT NOT NULL PRIMARY KEY, `state` INTEGER NOT NULL, `worker_class_name` TEXT,"
            + " `input_merger_class_name` TEXT, `input` BLOB, `output` BLOB,"
            + " `initial_delay` INTEGER NOT NULL, `interval_duration` INTEGER NOT NULL,"
            + " `flex_duration` INTEGER NOT NULL, `run_attempt_count` INTEGER NOT NULL,"
            + " `backoff_policy` INTEGER NOT NULL, `backoff_delay_duration` INTEGER NOT NULL,"
            + " `period_start_time` INTEGER NOT NULL, `minimum_retention_duration` INTEGER NOT NULL,"
            + " `schedule_requested_at` INTEGER NOT NULL, `run_in_foreground` INTEGER NOT NULL,"
            + " `out_of_quota_policy` INTEGER NOT NULL, `required_network_type` INTEGER,"
            + " `requires_charging` INTEGER, `requires_device_idle` INTEGER,"
            + " `requires_battery_not_low` INTEGER, `requires_storage_not_low` INTEGER,"
            + " `trigger_content_update_delay` INTEGER, `trigger_max_content_delay` INTEGER,"
            + " `content_uri_triggers` BLOB)";

    /**
     * This is the primary key, and its column is TEXT NOT NULL, so a row needs it to be stored.
     */
    public String id;
    public int state;
    /**
     * The two class names are the only text columns without NOT NULL, so either may stay null.
     */
    public String workerClassName;
    public String inputMergerClassName;
    /**
     * Each new WorkSpec builds its own input and output objects, so neither field is null until a
     * caller replaces it.
     */
    public m_2 input = new m_2(Collections.<String, Object>emptyMap());
    public m_2 output = new m_2(Collections.<String, Object>emptyMap());
    /**
     * Primitive fields default to zero, which gives a value for every NOT NULL numeric column they
     * match.
     */
    public long initialDelay;
    public long intervalDuration;
    public long flexDuration;
    public int runAttemptCount;
    public int backoffPolicy;
    public long backoffDelayDuration;
    public long periodStartTime;
    public long minimumRetentionDuration;
    public long scheduleRequestedAt;
    /**
     * Kept in an INTEGER column, as SQLite has no boolean type.
     */
    public boolean runInForeground;
    public int outOfQuotaPolicy;
    public f_2 constraints;
}

/*
 * Defines the WorkManager database schema for an open helper. createAllTables builds seven tables
 * with their indices and an identity row, and dropAllTables removes the seven. onOpen turns on
 * foreign keys and hands the opened db to every entry in g. onValidateSchema compares each
 * existing table against the expected columns, foreign keys and indices, stopping at the first
 * mismatch. WorkSpec is the parent table: five others hang off its id with cascading foreign keys,
 * and Preference stands alone.
 */
package app.database.schema;

import dbutil.Utils;

import androidx.work.impl.WorkDatabase_Impl;

import com.fenteren.terracetales.data.room.TerraceTalesDatabase_Impl;

import database.Database;
import database.OpenDelegate;
import database.ValidationResult;

import tables.ColumnInfo;
import tables.ForeignKey;
import tables.Index;
import tables.TableInfo;

import sqlite.SupportDatabase;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Library copy, kept out of the build: WorkManager 2.7.1's WorkDatabase_Impl open delegate, the
 * version == 0 branch moved here out of DatabaseSchemaDelegate. work-runtime ships its own.
 */
public final class WorkDatabaseSchemaDelegate extends OpenDelegate
{
	/**
	 * Typed as the general Database, but dropAllTables, onOpen and onCreate cast it to
	 * WorkDatabase_Impl, so any other Database type fails with ClassCastException in whichever of
	 * them runs first.
	 */
	public final Database database;
	// Selects the schema: 0 is the WorkManager database, anything else the TerraceTales database
	public final int version;

	public WorkDatabaseSchemaDelegate(Database database, int version, int schemaVersion)
	{
		super(version);

		this.database = database;
		// The field takes schemaVersion, not the version handed to super. Only this third argument
		// picks which schema every method below handles.
		this.version = schemaVersion;
	}

	/**
	 * Each statement runs separately through db.execute and the method opens no transaction of its
	 * own, so a failure part-way leaves the tables created before it in place.
	 */
	@Override
	public final void createAllTables(SupportDatabase db)
	{
		// Dependency names WorkSpec as its parent before WorkSpec exists. SQLite checks
		// foreign key targets only when rows are written, so the creation order does not
		// matter. IF NOT EXISTS lets the whole block rerun on a database that already has some
		// of these tables.
		db.execute("CREATE TABLE IF NOT EXISTS `Dependency` (`work_spec_id` TEXT NOT NULL, `prerequisite_id` TEXT NOT NULL, PRIMARY KEY(`work_spec_id`, `prerequisite_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE , FOREIGN KEY(`prerequisite_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
		// Each of Dependency's two foreign-key columns gets its own index, so a change to a
		// WorkSpec id can find the matching child rows by either column without scanning the
		// table.
		db.execute("CREATE INDEX IF NOT EXISTS `index_Dependency_work_spec_id` ON `Dependency` (`work_spec_id`)");
		db.execute("CREATE INDEX IF NOT EXISTS `index_Dependency_prerequisite_id` ON `Dependency` (`prerequisite_id`)");
		// WorkSpec's id is TEXT, the same type as every child table's work_spec_id. The requires_
		// columns are INTEGER because SQLite has no boolean column type.
		db.execute("CREATE TABLE IF NOT EXISTS `WorkSpec` (`id` TEXT NOT NULL, `state` INTEGER NOT NULL, `worker_class_name` TEXT NOT NULL, `input_merger_class_name` TEXT, `input` BLOB NOT NULL, `output` BLOB NOT NULL, `initial_delay` INTEGER NOT NULL, `interval_duration` INTEGER NOT NULL, `flex_duration` INTEGER NOT NULL, `run_attempt_count` INTEGER NOT NULL, `backoff_policy` INTEGER NOT NULL, `backoff_delay_duration` INTEGER NOT NULL, `period_start_time` INTEGER NOT NULL, `minimum_retention_duration` INTEGER NOT NULL, `schedule_requested_at` INTEGER NOT NULL, `run_in_foreground` INTEGER NOT NULL, `out_of_quota_policy` INTEGER NOT NULL, `required_network_type` INTEGER, `requires_charging` INTEGER NOT NULL, `requires_device_idle` INTEGER NOT NULL, `requires_battery_not_low` INTEGER NOT NULL, `requires_storage_not_low` INTEGER NOT NULL, `trigger_content_update_delay` INTEGER NOT NULL, `trigger_max_content_delay` INTEGER NOT NULL, `content_uri_triggers` BLOB, PRIMARY KEY(`id`))");
		// onValidateSchema expects these two WorkSpec indices by name as well as by column, so
		// renaming one here alone breaks validation.
		db.execute("CREATE INDEX IF NOT EXISTS `index_WorkSpec_schedule_requested_at` ON `WorkSpec` (`schedule_requested_at`)");
		db.execute("CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `WorkSpec` (`period_start_time`)");
		// The key is the pair (tag, work_spec_id), so one work item can carry many tags and one
		// tag can cover many items, while an identical pair cannot be stored twice.
		db.execute("CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`tag`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
		// work_spec_id comes second in WorkTag's primary key, so the key's own index cannot search
		// by it alone. This index covers lookups and cascades from WorkSpec.
		db.execute("CREATE INDEX IF NOT EXISTS `index_WorkTag_work_spec_id` ON `WorkTag` (`work_spec_id`)");
		// SystemIdInfo keys on work_spec_id alone, so each work item has at most one row here. It
		// needs no extra index because SQLite already indexes the primary key.
		db.execute("CREATE TABLE IF NOT EXISTS `SystemIdInfo` (`work_spec_id` TEXT NOT NULL, `system_id` INTEGER NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
		// WorkName works like WorkTag: many names per item and many items per name, with only the
		// exact pair unique.
		db.execute("CREATE TABLE IF NOT EXISTS `WorkName` (`name` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`name`, `work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
		// For the same reason as WorkTag, the key index leads with name, so work_spec_id needs an
		// index of its own.
		db.execute("CREATE INDEX IF NOT EXISTS `index_WorkName_work_spec_id` ON `WorkName` (`work_spec_id`)");
		// WorkProgress, like SystemIdInfo, allows one row per work item and relies on its primary
		// key instead of a separate index.
		db.execute("CREATE TABLE IF NOT EXISTS `WorkProgress` (`work_spec_id` TEXT NOT NULL, `progress` BLOB NOT NULL, PRIMARY KEY(`work_spec_id`), FOREIGN KEY(`work_spec_id`) REFERENCES `WorkSpec`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )");
		// Preference is the only table without a foreign key, and long_value may hold NULL.
		db.execute("CREATE TABLE IF NOT EXISTS `Preference` (`key` TEXT NOT NULL, `long_value` INTEGER, PRIMARY KEY(`key`))");
		// room_master_table is created alongside the work tables, but dropAllTables leaves it in
		// place because that method removes only the seven work tables.
		db.execute("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
		// INSERT OR REPLACE on the fixed id 42 keeps a single row, so a rerun overwrites it
		// instead of failing on the primary key.
		db.execute("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c103703e120ae8cc73c9248622f3cd1e')");
	}

	@Override
	public final void dropAllTables(SupportDatabase db)
	{
		// IF EXISTS lets this run on a database where some of the tables were never created.
		db.execute("DROP TABLE IF EXISTS `Dependency`");
		// WorkSpec goes before its child tables. With enforcement on, SQLite's implicit delete
		// during the drop cascades into the child rows instead of failing, since every child key
		// is ON DELETE CASCADE.
		db.execute("DROP TABLE IF EXISTS `WorkSpec`");
		db.execute("DROP TABLE IF EXISTS `WorkTag`");
		db.execute("DROP TABLE IF EXISTS `SystemIdInfo`");
		db.execute("DROP TABLE IF EXISTS `WorkName`");
		db.execute("DROP TABLE IF EXISTS `WorkProgress`");
		db.execute("DROP TABLE IF EXISTS `Preference`");

		// On drop the entries are only cast and dereferenced, and no callback method is
		// invoked. A null list skips the loop.
		if (((WorkDatabase_Impl)database).g != null) {
			int size = ((WorkDatabase_Impl)database).g.size();

			for (int i = 0; i < size; i++) {
				((Callback)((WorkDatabase_Impl)database).g.get(i)).getClass();
			}
		}
	}

	@Override
	public final void onOpen(SupportDatabase db)
	{
		((WorkDatabase_Impl)database).a = db;
		// SQLite leaves foreign key enforcement off on every new connection, so it is switched
		// on at each open. Without it the ON UPDATE CASCADE and ON DELETE CASCADE clauses on
		// the WorkSpec child tables never fire. It runs before k(db) and the callbacks, so
		// anything they execute already has enforcement on. The other schema declares no
		// foreign keys and skips this step.
		db.execute("PRAGMA foreign_keys = ON");
		((WorkDatabase_Impl)database).k(db);

		if (((WorkDatabase_Impl)database).g != null) {
			// The size is read once before the loop, so entries appended during an onOpen call are
			// not visited in this pass. Entries run in list order from index 0.
			int size = ((WorkDatabase_Impl)database).g.size();

			for (int i = 0; i < size; i++) {
				Callback callback = (Callback)((WorkDatabase_Impl)database).g.get(i);
				// Each entry is cast to Callback and dereferenced. A non-Callback entry throws
				// ClassCastException and a null entry throws NullPointerException before
				// onOpen runs.
				callback.getClass();

				// Each entry gets its own onOpen with the opened db.
				callback.onOpen(db);
			}
		}
	}

	/**
	 * No SQL runs here; the tables themselves come from createAllTables.
	 */
	@Override
	public final void onCreate(SupportDatabase db)
	{
		// As on drop, no callback method runs on creation; the loop only casts and
		// dereferences each entry.
		if (((WorkDatabase_Impl)database).g != null) {
			int size = ((WorkDatabase_Impl)database).g.size();

			for (int i = 0; i < size; i++) {
				((Callback)((WorkDatabase_Impl)database).g.get(i)).getClass();
			}
		}
	}

	@Override
	public final void onPreMigrate(SupportDatabase db)
	{
		// Both schemas get the same preparation, so this branch does not change behaviour.
		Utils.prepareForMigration(db);
	}

	/**
	 * Checks the seven tables in the order createAllTables makes them: Dependency, WorkSpec,
	 * WorkTag, SystemIdInfo, WorkName, WorkProgress, Preference. For each table it builds the
	 * expected TableInfo from columns, foreign keys and indices, reads the live one with
	 * TableInfo.read and compares the two with equals. room_master_table is not checked here.
	 */
	@Override
	public final ValidationResult onValidateSchema(SupportDatabase db)
	{
		// The columns are keyed by name in a HashMap, so the comparison matches columns by name
		// and does not depend on the order they were put in.
		HashMap dependencyColumns = new HashMap<>(2);
		// The first number is the column's position in the primary key, or 0 when the column
		// is not part of it. The composite key (work_spec_id, prerequisite_id) gives 1 and 2,
		// and a single-column key gives 1. The boolean mirrors NOT NULL in createAllTables.
		dependencyColumns.put("work_spec_id", new ColumnInfo(1, "work_spec_id", "TEXT", null, true, 1));
		dependencyColumns.put("prerequisite_id", new ColumnInfo(2, "prerequisite_id", "TEXT", null, true, 1));
		// Foreign keys and indices sit in sets, so their insertion order does not affect the
		// comparison either.
		HashSet dependencyForeignKeys = new HashSet(2);
		// Child columns pair with parent columns by list position, so work_spec_id here maps to
		// WorkSpec.id.
		ForeignKey dependencyForeignKey = new ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id"));
		dependencyForeignKeys.add(dependencyForeignKey);
		// Dependency expects two separate single-column keys to WorkSpec, one per id column,
		// rather than one two-column key, so the set ends with two entries.
		dependencyForeignKey = new ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("prerequisite_id"), Arrays.asList("id"));
		dependencyForeignKeys.add(dependencyForeignKey);
		HashSet dependencyIndices = new HashSet(2);
		dependencyIndices.add(new Index("index_Dependency_work_spec_id", Arrays.asList("work_spec_id")));
		dependencyIndices.add(new Index("index_Dependency_prerequisite_id", Arrays.asList("prerequisite_id")));
		// Columns, foreign keys with their cascade actions, and index names must match the
		// CREATE statements exactly. Editing only one side makes this check fail even on a
		// freshly created database.
		TableInfo expectedDependency = new TableInfo("Dependency", dependencyColumns, dependencyForeignKeys, dependencyIndices);
		// TableInfo.read takes the table's current shape from db, so this side reflects the file
		// as it is now, not as it was created.
		TableInfo existingDependency = TableInfo.read(db, "Dependency");
		// Validation returns at the first table that differs, so the message reports only that
		// table even if later ones also differ.
		if (!expectedDependency.equals(existingDependency)) {
			// The message names the table and its model class, then prints the expected and found
			// tables in full so the differing column, key or index can be spotted.
			return new ValidationResult("Dependency(androidx.work.impl.model.Dependency).\n Expected:\n" + expectedDependency + "\n Found:\n" + existingDependency, false);
		}

		// The capacity is only a sizing hint; the map holds all 25 WorkSpec columns.
		HashMap workSpecColumns = new HashMap<>(25);
		// id is the whole primary key at position 1; every other WorkSpec column carries 0 because
		// none of them is part of the key.
		workSpecColumns.put("id", new ColumnInfo(1, "id", "TEXT", null, true, 1));
		workSpecColumns.put("state", new ColumnInfo(0, "state", "INTEGER", null, true, 1));
		workSpecColumns.put("worker_class_name", new ColumnInfo(0, "worker_class_name", "TEXT", null, true, 1));
		// The three nullable WorkSpec columns are input_merger_class_name,
		// required_network_type and content_uri_triggers. They carry false here and lack NOT
		// NULL in the DDL.
		workSpecColumns.put("input_merger_class_name", new ColumnInfo(0, "input_merger_class_name", "TEXT", null, false, 1));
		// input and output are required BLOBs, so every WorkSpec row stores both payloads; an
		// empty blob still satisfies NOT NULL.
		workSpecColumns.put("input", new ColumnInfo(0, "input", "BLOB", null, true, 1));
		workSpecColumns.put("output", new ColumnInfo(0, "output", "BLOB", null, true, 1));
		// The delay, duration, count and policy columns are required INTEGERs, matching their NOT
		// NULL declarations.
		workSpecColumns.put("initial_delay", new ColumnInfo(0, "initial_delay", "INTEGER", null, true, 1));
		workSpecColumns.put("interval_duration", new ColumnInfo(0, "interval_duration", "INTEGER", null, true, 1));
		workSpecColumns.put("flex_duration", new ColumnInfo(0, "flex_duration", "INTEGER", null, true, 1));
		workSpecColumns.put("run_attempt_count", new ColumnInfo(0, "run_attempt_count", "INTEGER", null, true, 1));
		workSpecColumns.put("backoff_policy", new ColumnInfo(0, "backoff_policy", "INTEGER", null, true, 1));
		workSpecColumns.put("backoff_delay_duration", new ColumnInfo(0, "backoff_delay_duration", "INTEGER", null, true, 1));
		workSpecColumns.put("period_start_time", new ColumnInfo(0, "period_start_time", "INTEGER", null, true, 1));
		workSpecColumns.put("minimum_retention_duration", new ColumnInfo(0, "minimum_retention_duration", "INTEGER", null, true, 1));
		workSpecColumns.put("schedule_requested_at", new ColumnInfo(0, "schedule_requested_at", "INTEGER", null, true, 1));
		workSpecColumns.put("run_in_foreground", new ColumnInfo(0, "run_in_foreground", "INTEGER", null, true, 1));
		workSpecColumns.put("out_of_quota_policy", new ColumnInfo(0, "out_of_quota_policy", "INTEGER", null, true, 1));
		workSpecColumns.put("required_network_type", new ColumnInfo(0, "required_network_type", "INTEGER", null, false, 1));
		workSpecColumns.put("requires_charging", new ColumnInfo(0, "requires_charging", "INTEGER", null, true, 1));
		workSpecColumns.put("requires_device_idle", new ColumnInfo(0, "requires_device_idle", "INTEGER", null, true, 1));
		workSpecColumns.put("requires_battery_not_low", new ColumnInfo(0, "requires_battery_not_low", "INTEGER", null, true, 1));
		workSpecColumns.put("requires_storage_not_low", new ColumnInfo(0, "requires_storage_not_low", "INTEGER", null, true, 1));
		workSpecColumns.put("trigger_content_update_delay", new ColumnInfo(0, "trigger_content_update_delay", "INTEGER", null, true, 1));
		workSpecColumns.put("trigger_max_content_delay", new ColumnInfo(0, "trigger_max_content_delay", "INTEGER", null, true, 1));
		workSpecColumns.put("content_uri_triggers", new ColumnInfo(0, "content_uri_triggers", "BLOB", null, false, 1));
		// WorkSpec is the parent that the other tables reference, and it has no foreign keys
		// of its own.
		HashSet workSpecForeignKeys = new HashSet(0);
		// WorkSpec expects exactly two single-column indices, on schedule_requested_at and
		// period_start_time, and no others.
		HashSet workSpecIndices = new HashSet(2);
		workSpecIndices.add(new Index("index_WorkSpec_schedule_requested_at", Arrays.asList("schedule_requested_at")));
		workSpecIndices.add(new Index("index_WorkSpec_period_start_time", Arrays.asList("period_start_time")));
		TableInfo expectedWorkSpec = new TableInfo("WorkSpec", workSpecColumns, workSpecForeignKeys, workSpecIndices);
		TableInfo existingWorkSpec = TableInfo.read(db, "WorkSpec");
		if (!expectedWorkSpec.equals(existingWorkSpec)) {
			return new ValidationResult("WorkSpec(androidx.work.impl.model.WorkSpec).\n Expected:\n" + expectedWorkSpec + "\n Found:\n" + existingWorkSpec, false);
		}

		HashMap workTagColumns = new HashMap<>(2);
		// tag takes key position 1 and work_spec_id position 2, following PRIMARY KEY(tag,
		// work_spec_id). Swapping the order in the DDL would swap these numbers.
		workTagColumns.put("tag", new ColumnInfo(1, "tag", "TEXT", null, true, 1));
		workTagColumns.put("work_spec_id", new ColumnInfo(2, "work_spec_id", "TEXT", null, true, 1));
		HashSet workTagForeignKeys = new HashSet(1);
		ForeignKey workTagForeignKey = new ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id"));
		workTagForeignKeys.add(workTagForeignKey);
		HashSet workTagIndices = new HashSet(1);
		workTagIndices.add(new Index("index_WorkTag_work_spec_id", Arrays.asList("work_spec_id")));
		TableInfo expectedWorkTag = new TableInfo("WorkTag", workTagColumns, workTagForeignKeys, workTagIndices);
		TableInfo existingWorkTag = TableInfo.read(db, "WorkTag");
		if (!expectedWorkTag.equals(existingWorkTag)) {
			return new ValidationResult("WorkTag(androidx.work.impl.model.WorkTag).\n Expected:\n" + expectedWorkTag + "\n Found:\n" + existingWorkTag, false);
		}

		HashMap systemIdInfoColumns = new HashMap<>(2);
		// work_spec_id is the single key column at position 1, and system_id is a required INTEGER
		// outside the key.
		systemIdInfoColumns.put("work_spec_id", new ColumnInfo(1, "work_spec_id", "TEXT", null, true, 1));
		systemIdInfoColumns.put("system_id", new ColumnInfo(0, "system_id", "INTEGER", null, true, 1));
		HashSet systemIdInfoForeignKeys = new HashSet(1);
		systemIdInfoForeignKeys.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
		// The empty index set matches the DDL, which creates no index for SystemIdInfo.
		HashSet systemIdInfoIndices = new HashSet(0);
		TableInfo expectedSystemIdInfo = new TableInfo("SystemIdInfo", systemIdInfoColumns, systemIdInfoForeignKeys, systemIdInfoIndices);
		TableInfo existingSystemIdInfo = TableInfo.read(db, "SystemIdInfo");
		if (!expectedSystemIdInfo.equals(existingSystemIdInfo)) {
			return new ValidationResult("SystemIdInfo(androidx.work.impl.model.SystemIdInfo).\n Expected:\n" + expectedSystemIdInfo + "\n Found:\n" + existingSystemIdInfo, false);
		}

		HashMap workNameColumns = new HashMap<>(2);
		// Like WorkTag, WorkName gives its two key columns positions 1 and 2 and expects one index
		// on work_spec_id.
		workNameColumns.put("name", new ColumnInfo(1, "name", "TEXT", null, true, 1));
		workNameColumns.put("work_spec_id", new ColumnInfo(2, "work_spec_id", "TEXT", null, true, 1));
		HashSet workNameForeignKeys = new HashSet(1);
		workNameForeignKeys.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
		HashSet workNameIndices = new HashSet(1);
		workNameIndices.add(new Index("index_WorkName_work_spec_id", Arrays.asList("work_spec_id")));
		TableInfo expectedWorkName = new TableInfo("WorkName", workNameColumns, workNameForeignKeys, workNameIndices);
		TableInfo existingWorkName = TableInfo.read(db, "WorkName");
		if (!expectedWorkName.equals(existingWorkName)) {
			return new ValidationResult("WorkName(androidx.work.impl.model.WorkName).\n Expected:\n" + expectedWorkName + "\n Found:\n" + existingWorkName, false);
		}

		HashMap workProgressColumns = new HashMap<>(2);
		// WorkProgress mirrors SystemIdInfo: one key column, one cascading foreign key and no
		// index. progress is a required BLOB.
		workProgressColumns.put("work_spec_id", new ColumnInfo(1, "work_spec_id", "TEXT", null, true, 1));
		workProgressColumns.put("progress", new ColumnInfo(0, "progress", "BLOB", null, true, 1));
		HashSet workProgressForeignKeys = new HashSet(1);
		workProgressForeignKeys.add(new ForeignKey("WorkSpec", "CASCADE", "CASCADE", Arrays.asList("work_spec_id"), Arrays.asList("id")));
		HashSet workProgressIndices = new HashSet(0);
		TableInfo expectedWorkProgress = new TableInfo("WorkProgress", workProgressColumns, workProgressForeignKeys, workProgressIndices);
		TableInfo existingWorkProgress = TableInfo.read(db, "WorkProgress");
		if (!expectedWorkProgress.equals(existingWorkProgress)) {
			return new ValidationResult("WorkProgress(androidx.work.impl.model.WorkProgress).\n Expected:\n" + expectedWorkProgress + "\n Found:\n" + existingWorkProgress, false);
		}

		HashMap preferenceColumns = new HashMap<>(2);
		// key is the only key column and long_value is the only nullable one, matching a DDL
		// column declared without NOT NULL.
		preferenceColumns.put("key", new ColumnInfo(1, "key", "TEXT", null, true, 1));
		preferenceColumns.put("long_value", new ColumnInfo(0, "long_value", "INTEGER", null, false, 1));
		// Both sets are empty because Preference declares neither foreign keys nor indices.
		HashSet preferenceForeignKeys = new HashSet(0);
		HashSet preferenceIndices = new HashSet(0);
		TableInfo expectedPreference = new TableInfo("Preference", preferenceColumns, preferenceForeignKeys, preferenceIndices);
		TableInfo existingPreference = TableInfo.read(db, "Preference");
		if (!expectedPreference.equals(existingPreference)) {
			return new ValidationResult("Preference(androidx.work.impl.model.Preference).\n Expected:\n" + expectedPreference + "\n Found:\n" + existingPreference, false);
		}

		// Reached only when all seven tables matched.
		return new ValidationResult(null, true);
	}
}

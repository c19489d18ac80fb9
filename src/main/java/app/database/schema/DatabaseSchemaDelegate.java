/*
 * Defines the three-table schema and the hooks the library's open helper calls to build it, drop
 * it, open it and check it against disk. The base delegate receives the version number.
 * createAllTables builds the tables and stamps room_master_table, and dropAllTables removes the
 * tables and then tells the destructive-migration callbacks. onOpen and onCreate pass the
 * connection to the database object and its callbacks. onValidateSchema compares expected layouts
 * with what is read from disk and stops at the first table that differs.
 */
package app.database.schema;

import androidx.room.util.DBUtil;

import com.fenteren.terracetales.data.room.TerraceTalesDatabase_Impl;

import androidx.room.RoomDatabase;
import androidx.room.RoomDatabase.Callback;
import androidx.room.RoomOpenHelper.Delegate;
import androidx.room.RoomOpenHelper.ValidationResult;

import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Creates, drops, opens and validates the TerraceTales schema (topics, sub_topics, stories).
 */
public final class DatabaseSchemaDelegate extends Delegate
{
	/**
	 * dropAllTables, onOpen and onCreate cast this to TerraceTalesDatabase_Impl, so any other
	 * RoomDatabase subclass throws ClassCastException in those hooks.
	 */
	public final RoomDatabase database;
	public final int schemaVersion;

	/**
	 * Only version reaches the base delegate; schemaVersion is just kept in the field.
	 */
	public DatabaseSchemaDelegate(RoomDatabase database, int version, int schemaVersion)
	{
		super(version);

		this.database = database;
		this.schemaVersion = schemaVersion;
	}

	@Override
	public final void createAllTables(SupportSQLiteDatabase db)
	{
		// Because of IF NOT EXISTS, a rerun leaves existing tables and rows untouched. Column
		// types and nullability here must match onValidateSchema, or the next open fails
		// validation.
		db.execSQL("CREATE TABLE IF NOT EXISTS `topics` (`topicId` TEXT NOT NULL, `topicName` TEXT NOT NULL, PRIMARY KEY(`topicId`))");
		db.execSQL("CREATE TABLE IF NOT EXISTS `sub_topics` (`subTopicId` TEXT NOT NULL, `subTopicName` TEXT NOT NULL, `topicId` TEXT NOT NULL, PRIMARY KEY(`subTopicId`))");
		// storyImageUrl, subTopicId and the author columns have no NOT NULL, which matches their
		// false notNull flags in onValidateSchema.
		db.execSQL("CREATE TABLE IF NOT EXISTS `stories` (`storyId` TEXT NOT NULL, `storyTitle` TEXT NOT NULL, `storyBody` TEXT NOT NULL, `storyImageUrl` TEXT, `storyPostedTimeStamp` INTEGER NOT NULL, `isBookMarked` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, `topicId` TEXT NOT NULL, `subTopicId` TEXT, `authorId` TEXT, `authorName` TEXT, `authorImageUrl` TEXT, `authorAbout` TEXT, `authorJoinedDate` TEXT, PRIMARY KEY(`storyId`))");
		db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
		// INSERT OR REPLACE keeps one row under the fixed id and overwrites an earlier hash
		// instead of failing on the primary key.
		db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'abc0cef01d9a3f438de5a85238543011')");
	}

	@Override
	public final void dropAllTables(SupportSQLiteDatabase db)
	{
		// No foreign keys are declared between these tables, so the drop order does not matter.
		db.execSQL("DROP TABLE IF EXISTS `topics`");
		db.execSQL("DROP TABLE IF EXISTS `sub_topics`");
		db.execSQL("DROP TABLE IF EXISTS `stories`");

		// The list is raw, so each element is cast separately. A non-Callback element throws
		// midway, after the earlier callbacks have already run.
		List list = ((TerraceTalesDatabase_Impl)database).callbacks();

		// A null list means no callbacks are registered, and the loop is skipped.
		if (list != null) {
			for (Object item : list) {
				Callback callback = (Callback)item;
				callback.onDestructiveMigration(db);
			}
		}
	}

	@Override
	public final void onOpen(SupportSQLiteDatabase db)
	{
		((TerraceTalesDatabase_Impl)database).openDatabase(db);

		// openDatabase runs first, so the database object holds the connection before any callback
		// sees it. callbacks() is called twice, for the null check and then for iteration.
		if (((TerraceTalesDatabase_Impl)database).callbacks() != null) {
			for (Object item : ((TerraceTalesDatabase_Impl)database).callbacks()) {
				Callback callback = (Callback)item;
				callback.onOpen(db);
			}
		}
	}

	@Override
	public final void onCreate(SupportSQLiteDatabase db)
	{
		// Tables already exist at this point, because createAllTables builds them. This hook only
		// notifies callbacks.
		if (((TerraceTalesDatabase_Impl)database).callbacks() != null) {
			for (Object item : ((TerraceTalesDatabase_Impl)database).callbacks()) {
				Callback callback = (Callback)item;
				callback.onCreate(db);
			}
		}
	}

	@Override
	public final void onPreMigrate(SupportSQLiteDatabase db)
	{
		// A library helper that drops full-text-search sync triggers before the migration steps
		// run.
		DBUtil.dropFtsSyncTriggers(db);
	}

	@Override
	public final ValidationResult onValidateSchema(SupportSQLiteDatabase db)
	{
		// The Column arguments are name, type affinity, notNull, primary-key position and default.
		// topicId is TEXT, not null, at key position 1, with no default. Non-key columns use
		// position 0.
		HashMap topicColumns = new HashMap<>(2);
		topicColumns.put("topicId", new TableInfo.Column("topicId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
		topicColumns.put("topicName", new TableInfo.Column("topicName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		// With empty foreign-key and index sets, an index or foreign key found on disk makes
		// equals fail.
		HashSet topicForeignKeys = new HashSet(0);
		HashSet topicIndices = new HashSet(0);
		TableInfo expectedTopics = new TableInfo("topics", topicColumns, topicForeignKeys, topicIndices);
		// Reads the table's actual layout from the open connection. A missing table yields a
		// layout that will not equal the expected one.
		TableInfo existingTopics = TableInfo.read(db, "topics");
		// Returning here means later tables are not checked. The message lists both layouts so the
		// differing column is visible.
		if (!expectedTopics.equals(existingTopics)) {
			return new ValidationResult(false, "topics(com.fenteren.terracetales.data.room.entities.TopicEntity).\n Expected:\n" + expectedTopics + "\n Found:\n" + existingTopics);
		}

		// The capacity hint equals the column count: three here, fourteen for stories.
		HashMap subTopicColumns = new HashMap<>(3);
		subTopicColumns.put("subTopicId", new TableInfo.Column("subTopicId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
		subTopicColumns.put("subTopicName", new TableInfo.Column("subTopicName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		subTopicColumns.put("topicId", new TableInfo.Column("topicId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		HashSet subTopicForeignKeys = new HashSet(0);
		HashSet subTopicIndices = new HashSet(0);
		TableInfo expectedSubTopics = new TableInfo("sub_topics", subTopicColumns, subTopicForeignKeys, subTopicIndices);
		TableInfo existingSubTopics = TableInfo.read(db, "sub_topics");
		if (!expectedSubTopics.equals(existingSubTopics)) {
			return new ValidationResult(false, "sub_topics(com.fenteren.terracetales.data.room.entities.SubTopicEntity).\n Expected:\n" + expectedSubTopics + "\n Found:\n" + existingSubTopics);
		}

		HashMap storyColumns = new HashMap<>(14);
		storyColumns.put("storyId", new TableInfo.Column("storyId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
		storyColumns.put("storyTitle", new TableInfo.Column("storyTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		storyColumns.put("storyBody", new TableInfo.Column("storyBody", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		// A false notNull here is the nullable storyImageUrl column created without NOT NULL.
		storyColumns.put("storyImageUrl", new TableInfo.Column("storyImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
		storyColumns.put("storyPostedTimeStamp", new TableInfo.Column("storyPostedTimeStamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		storyColumns.put("isBookMarked", new TableInfo.Column("isBookMarked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		storyColumns.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		storyColumns.put("topicId", new TableInfo.Column("topicId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
		storyColumns.put("subTopicId", new TableInfo.Column("subTopicId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
		storyColumns.put("authorId", new TableInfo.Column("authorId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
		storyColumns.put("authorName", new TableInfo.Column("authorName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
		storyColumns.put("authorImageUrl", new TableInfo.Column("authorImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
		storyColumns.put("authorAbout", new TableInfo.Column("authorAbout", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
		storyColumns.put("authorJoinedDate", new TableInfo.Column("authorJoinedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
		HashSet storyForeignKeys = new HashSet(0);
		HashSet storyIndices = new HashSet(0);
		TableInfo expectedStories = new TableInfo("stories", storyColumns, storyForeignKeys, storyIndices);
		TableInfo existingStories = TableInfo.read(db, "stories");
		if (!expectedStories.equals(existingStories)) {
			return new ValidationResult(false, "stories(com.fenteren.terracetales.data.room.entities.StoryEntity).\n Expected:\n" + expectedStories + "\n Found:\n" + existingStories);
		}

		// Reached only when all three tables match, so the result is valid with no message.
		return new ValidationResult(true, null);
	}
}

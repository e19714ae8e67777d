/*
 * Builds the SQLite open helper for the app's Room database and hands out its DAOs.
 * createOpenHelper wraps a RoomOpenHelper delegate for schema version 2, which creates, drops,
 * opens and checks the eleven tables. createInvalidationTracker names the same eleven tables so
 * Room can tell observers which of them changed. clearAllTables empties them all in one
 * transaction. Each DAO getter builds its implementation with this database object on the first
 * call and returns that same object on later calls.
 */
package com.jalrenix.manhuntgaychat.repository.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.RoomOpenHelper.Delegate;
import androidx.room.RoomOpenHelper.ValidationResult;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.room.util.TableInfo.ForeignKey;
import androidx.room.util.TableInfo.Index;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Callback;
import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;
import com.jalrenix.manhuntgaychat.repository.database.dao.ConversationDao;
import com.jalrenix.manhuntgaychat.repository.database.dao.ConversationDao_Impl;
import com.jalrenix.manhuntgaychat.repository.database.dao.EntitlementDao;
import com.jalrenix.manhuntgaychat.repository.database.dao.EntitlementDao_Impl;
import com.jalrenix.manhuntgaychat.repository.database.dao.FilterStoreDao;
import com.jalrenix.manhuntgaychat.repository.database.dao.FilterStoreDao_Impl;
import com.jalrenix.manhuntgaychat.repository.database.dao.ImageDetailsDao;
import com.jalrenix.manhuntgaychat.repository.database.dao.ImageDetailsDao_Impl;
import com.jalrenix.manhuntgaychat.repository.database.dao.MessageDao;
import com.jalrenix.manhuntgaychat.repository.database.dao.MessageDao_Impl;
import com.jalrenix.manhuntgaychat.repository.database.dao.PingDataDao;
import com.jalrenix.manhuntgaychat.repository.database.dao.PingDataDao_Impl;
import com.jalrenix.manhuntgaychat.repository.database.dao.ProfileDao;
import com.jalrenix.manhuntgaychat.repository.database.dao.ProfileDao_Impl;
import com.jalrenix.manhuntgaychat.repository.database.dao.RBProfileViewedCounterEntityDao;
import com.jalrenix.manhuntgaychat.repository.database.dao.RBProfileViewedCounterEntityDao_Impl;
import com.jalrenix.manhuntgaychat.repository.database.dao.RBProfilesViewedEntityDao;
import com.jalrenix.manhuntgaychat.repository.database.dao.RBProfilesViewedEntityDao_Impl;
import com.jalrenix.manhuntgaychat.repository.database.dao.RBTrackUnblockEntityDao;
import com.jalrenix.manhuntgaychat.repository.database.dao.RBTrackUnblockEntityDao_Impl;
import com.jalrenix.manhuntgaychat.repository.database.dao.SessionDao;
import com.jalrenix.manhuntgaychat.repository.database.dao.SessionDao_Impl;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Room implementation of AppDatabase, as room-compiler 2.2.5 generates it: creates and validates the
 * schema of version 2 and hands out one instance of each DAO.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field starts as null and is set once by its getter. volatile lets a thread that reads
  // it without the lock still see the object that another thread fully built.
  private volatile ImageDetailsDao _imageDetailsDao;

  private volatile SessionDao _sessionDao;

  private volatile ProfileDao _profileDao;

  private volatile ConversationDao _conversationDao;

  private volatile MessageDao _messageDao;

  private volatile EntitlementDao _entitlementDao;

  private volatile PingDataDao _pingDataDao;

  private volatile RBProfileViewedCounterEntityDao _rBProfileViewedCounterEntityDao;

  private volatile RBProfilesViewedEntityDao _rBProfilesViewedEntityDao;

  private volatile RBTrackUnblockEntityDao _rBTrackUnblockEntityDao;

  private volatile FilterStoreDao _filterStoreDao;

  // Builds the helper that Room uses to open the file. The RoomOpenHelper below is its callback,
  // so creation, upgrades, schema checks and open-time setup all run through the delegate's
  // methods.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate describes schema version 2. On a file with an older version, RoomOpenHelper
    // runs the configured migrations and then onValidateSchema. With no migration path, it drops
    // and recreates the tables if the configuration allows destructive fallback, and otherwise
    // throws. The two strings after the delegate are the identity hashes it compares with the one
    // stored in room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      // Creates the full schema on a new file, and IF NOT EXISTS makes a repeated run harmless.
      // Each table has an AUTOINCREMENT integer id. In this schema each INTEGER column is NOT
      // NULL, and each TEXT or BLOB column allows null.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `session` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `session_id` TEXT, `remember` INTEGER NOT NULL)");
        // Each profile row points at a session id. With ON DELETE CASCADE, deleting a session
        // removes its profiles, and through image_details the images of those profiles. This only
        // happens because onOpen turns foreign keys on.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `profile` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `profile_id` TEXT, `username` TEXT, `email` TEXT, `last_time_online` INTEGER NOT NULL, `session_entity_id` INTEGER NOT NULL, `head_line` TEXT, `body_text` TEXT, `age` INTEGER NOT NULL, `height` INTEGER NOT NULL, `build` INTEGER NOT NULL, `hair` INTEGER NOT NULL, `eyes` INTEGER NOT NULL, `ethnicity` INTEGER NOT NULL, `position` INTEGER NOT NULL, `avatar` TEXT, `avatar_large` TEXT, `hiv` INTEGER NOT NULL, `place` INTEGER NOT NULL, `availability` INTEGER NOT NULL, `unitType` TEXT, `trackable` INTEGER NOT NULL, `receiveVideo` INTEGER NOT NULL, `push_notif_detail_level` TEXT, `conversation_prefs_bitmask` TEXT, `vip` INTEGER NOT NULL, `emailVerified` INTEGER NOT NULL, FOREIGN KEY(`session_entity_id`) REFERENCES `session`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Indexes the foreign key column, so a cascade from session and lookups by session can
        // find profile rows without scanning the whole table.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_profile_session_entity_id` ON `profile` (`session_entity_id`)");
        // image_details is the child of profile through profile_entity_id, with the same cascade
        // on delete and its own index below.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `image_details` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `profile_entity_id` INTEGER NOT NULL, `image_id` TEXT, `visibility` TEXT, `order_id` INTEGER NOT NULL, `rating` INTEGER NOT NULL, `approved` INTEGER NOT NULL, `thumb_url` TEXT, `large_url` TEXT, FOREIGN KEY(`profile_entity_id`) REFERENCES `profile`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_image_details_profile_entity_id` ON `image_details` (`profile_entity_id`)");
        // conversation has no foreign key, so deleting rows in other tables never removes
        // conversations. Its TEXT profile ids are plain values without a constraint.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `conversation` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `owner_profile_id` TEXT, `partner_profile_id` TEXT, `partner_username` TEXT, `last_message_favorite` INTEGER NOT NULL, `owner_avatar` TEXT, `partner_avatar` TEXT, `count_unread_messages` INTEGER NOT NULL, `last_message` TEXT, `last_message_type` INTEGER NOT NULL, `last_message_tymestamp` INTEGER NOT NULL, `last_message_read` INTEGER NOT NULL, `buddy` INTEGER NOT NULL, `unlocked` INTEGER NOT NULL, `unlocked_for` INTEGER NOT NULL, `last_message_mine` INTEGER NOT NULL)");
        // message depends on conversation: deleting a conversation row removes all of its
        // messages.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `message` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `conversation_entity_id` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `message_type` INTEGER NOT NULL, `owner` INTEGER NOT NULL, `message` TEXT, `message_partner_uid` TEXT, FOREIGN KEY(`conversation_entity_id`) REFERENCES `conversation`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_message_conversation_entity_id` ON `message` (`conversation_entity_id`)");
        // entitlement and ping_data have no foreign keys or indices. Their rows leave only through
        // explicit deletes, clearAllTables or a drop.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `entitlement` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `full_view` INTEGER NOT NULL, `block` INTEGER NOT NULL, `block_limit` INTEGER NOT NULL, `block_count` INTEGER NOT NULL, `unlock` INTEGER NOT NULL, `profile_views_remaining` INTEGER NOT NULL, `buddy_limit` INTEGER NOT NULL, `buddy_count` INTEGER NOT NULL, `paid_member` INTEGER NOT NULL, `can_set_no_primary` INTEGER NOT NULL, `pic_limit` INTEGER NOT NULL, `locations_2_ui` INTEGER NOT NULL, `conversation_limit_count` INTEGER NOT NULL, `can_initiate_call` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ping_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `buddies` INTEGER NOT NULL, `unread_message_count` INTEGER NOT NULL, `notifications_count` INTEGER NOT NULL, `track_list_count` INTEGER NOT NULL, `conversations_left` INTEGER NOT NULL)");
        // rb_profile_view_counter is the parent of rb_profiles_viewed and has no constraint of its
        // own.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `rb_profile_view_counter` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `owner_profile_id` TEXT, `viewed_count` INTEGER NOT NULL, `count_reset_timestamp` INTEGER NOT NULL)");
        // Each rb_profiles_viewed row belongs to one counter row and is deleted along with it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `rb_profiles_viewed` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `owner_profile_entity_id` INTEGER NOT NULL, `viewed_profile_id` TEXT, FOREIGN KEY(`owner_profile_entity_id`) REFERENCES `rb_profile_view_counter`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_rb_profiles_viewed_owner_profile_entity_id` ON `rb_profiles_viewed` (`owner_profile_entity_id`)");
        // rb_track_unblock and filter_store stand alone, with no foreign keys or indices.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `rb_track_unblock` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `app_profile_id` TEXT, `unblocked_profile_id` TEXT, `unblocked_timestamp` INTEGER NOT NULL)");
        // filter_serialized holds raw bytes and may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `filter_store` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `filter_serialized` BLOB, `app_profile_id` TEXT)");
        // room_master_table holds the identity hash that RoomOpenHelper reads on open to check
        // that the file matches this schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE with a fixed id keeps the table at one row, so running creation again
        // overwrites the hash instead of adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '592bdd17cde5f324064575996738ef86')");
      }

      // Drops every table that createAllTables makes; RoomOpenHelper calls this before recreating
      // the schema during a destructive migration. A table added to the schema has to be listed
      // here too, or it would survive the reset with its old rows.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // IF EXISTS lets the drop succeed on a file where some of these tables were never created.
        _db.execSQL("DROP TABLE IF EXISTS `session`");
        _db.execSQL("DROP TABLE IF EXISTS `profile`");
        _db.execSQL("DROP TABLE IF EXISTS `image_details`");
        _db.execSQL("DROP TABLE IF EXISTS `conversation`");
        _db.execSQL("DROP TABLE IF EXISTS `message`");
        _db.execSQL("DROP TABLE IF EXISTS `entitlement`");
        _db.execSQL("DROP TABLE IF EXISTS `ping_data`");
        _db.execSQL("DROP TABLE IF EXISTS `rb_profile_view_counter`");
        _db.execSQL("DROP TABLE IF EXISTS `rb_profiles_viewed`");
        _db.execSQL("DROP TABLE IF EXISTS `rb_track_unblock`");
        _db.execSQL("DROP TABLE IF EXISTS `filter_store`");
        // After the drops, each registered RoomDatabase.Callback gets onDestructiveMigration so
        // app code can react to the lost data. The null check covers a database built without
        // callbacks.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a fresh file and passes the new database to each registered
      // callback's onCreate.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs each time the file is opened, after any creation or migration, and before the
      // database is handed to callers.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeps this connection as the database that RoomDatabase works on.
        mDatabase = _db;
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up the invalidation tracker on this connection before the callbacks' onOpen runs.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Before migrations run, this removes any FTS sync triggers. This schema declares no FTS
      // tables, so normally there is nothing to drop.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Empty: with no FTS tables, nothing needs restoring after a migration.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Rebuilds the expected description of each table and compares it, table by table in
      // creation order, with what TableInfo.read finds in the file. At the first mismatch it
      // returns an invalid result naming the table, its entity class, and the expected and found
      // shapes, and RoomOpenHelper throws with that text. Any change to a CREATE TABLE above has
      // to be mirrored here, or opening a migrated file fails.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map's capacity equals the table's column count, 3 for session.
        final HashMap<String, TableInfo.Column> _columnsSession = new HashMap<String, TableInfo.Column>(3);
        // Column arguments are the name, the SQL type, the NOT NULL flag, the position in the
        // primary key (1 for id, 0 for other columns), the default value (none here) and the
        // origin flag. Each must agree with the CREATE TABLE text.
        _columnsSession.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("session_id", new TableInfo.Column("session_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSession.put("remember", new TableInfo.Column("remember", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets: the expected session table has no foreign keys or indices, so an extra one
        // found in the file counts as a mismatch.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSession = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSession = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSession = new TableInfo("session", _columnsSession, _foreignKeysSession, _indicesSession);
        // Reads the columns, foreign keys and indices that actually exist in the file under this
        // table name.
        final TableInfo _existingSession = TableInfo.read(_db, "session");
        // TableInfo equality compares name, columns, foreign keys and indices. A table missing
        // from the file reads back with no columns, so it fails here as well.
        if (! _infoSession.equals(_existingSession)) {
          // The message names the table and its entity class, then prints both descriptions so the
          // differing column or key can be spotted.
          return new RoomOpenHelper.ValidationResult(false, "session(com.jalrenix.manhuntgaychat.repository.database.entity.SessionEntity).\n"
                  + " Expected:\n" + _infoSession + "\n"
                  + " Found:\n" + _existingSession);
        }
        // 27 columns, matching the profile CREATE TABLE one for one.
        final HashMap<String, TableInfo.Column> _columnsProfile = new HashMap<String, TableInfo.Column>(27);
        _columnsProfile.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("profile_id", new TableInfo.Column("profile_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("last_time_online", new TableInfo.Column("last_time_online", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("session_entity_id", new TableInfo.Column("session_entity_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("head_line", new TableInfo.Column("head_line", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("body_text", new TableInfo.Column("body_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("age", new TableInfo.Column("age", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("height", new TableInfo.Column("height", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("build", new TableInfo.Column("build", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("hair", new TableInfo.Column("hair", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("eyes", new TableInfo.Column("eyes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("ethnicity", new TableInfo.Column("ethnicity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("avatar_large", new TableInfo.Column("avatar_large", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("hiv", new TableInfo.Column("hiv", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("place", new TableInfo.Column("place", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("availability", new TableInfo.Column("availability", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("unitType", new TableInfo.Column("unitType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("trackable", new TableInfo.Column("trackable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("receiveVideo", new TableInfo.Column("receiveVideo", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("push_notif_detail_level", new TableInfo.Column("push_notif_detail_level", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("conversation_prefs_bitmask", new TableInfo.Column("conversation_prefs_bitmask", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("vip", new TableInfo.Column("vip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfile.put("emailVerified", new TableInfo.Column("emailVerified", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProfile = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey arguments are the referenced table, the ON DELETE action, the ON UPDATE
        // action, the local columns and the referenced columns, mirroring the CASCADE and NO
        // ACTION clauses of the CREATE TABLE.
        _foreignKeysProfile.add(new TableInfo.ForeignKey("session", "CASCADE", "NO ACTION",Arrays.asList("session_entity_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesProfile = new HashSet<TableInfo.Index>(1);
        // Index arguments are the name, the unique flag (false, a plain index) and the columns;
        // the name must equal the one in the CREATE INDEX statement.
        _indicesProfile.add(new TableInfo.Index("index_profile_session_entity_id", false, Arrays.asList("session_entity_id")));
        final TableInfo _infoProfile = new TableInfo("profile", _columnsProfile, _foreignKeysProfile, _indicesProfile);
        // Checks profile only after session has matched, because an earlier mismatch has already
        // returned.
        final TableInfo _existingProfile = TableInfo.read(_db, "profile");
        if (! _infoProfile.equals(_existingProfile)) {
          return new RoomOpenHelper.ValidationResult(false, "profile(com.jalrenix.manhuntgaychat.repository.database.entity.ProfileEntity).\n"
                  + " Expected:\n" + _infoProfile + "\n"
                  + " Found:\n" + _existingProfile);
        }
        // image_details has 9 columns and is checked together with its cascade to profile and its
        // index.
        final HashMap<String, TableInfo.Column> _columnsImageDetails = new HashMap<String, TableInfo.Column>(9);
        _columnsImageDetails.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageDetails.put("profile_entity_id", new TableInfo.Column("profile_entity_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageDetails.put("image_id", new TableInfo.Column("image_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageDetails.put("visibility", new TableInfo.Column("visibility", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageDetails.put("order_id", new TableInfo.Column("order_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageDetails.put("rating", new TableInfo.Column("rating", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageDetails.put("approved", new TableInfo.Column("approved", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageDetails.put("thumb_url", new TableInfo.Column("thumb_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImageDetails.put("large_url", new TableInfo.Column("large_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysImageDetails = new HashSet<TableInfo.ForeignKey>(1);
        // Expects profile_entity_id to reference profile.id with CASCADE on delete, as created.
        _foreignKeysImageDetails.add(new TableInfo.ForeignKey("profile", "CASCADE", "NO ACTION",Arrays.asList("profile_entity_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesImageDetails = new HashSet<TableInfo.Index>(1);
        // Expects the non-unique index on profile_entity_id under the exact name used by CREATE
        // INDEX.
        _indicesImageDetails.add(new TableInfo.Index("index_image_details_profile_entity_id", false, Arrays.asList("profile_entity_id")));
        final TableInfo _infoImageDetails = new TableInfo("image_details", _columnsImageDetails, _foreignKeysImageDetails, _indicesImageDetails);
        final TableInfo _existingImageDetails = TableInfo.read(_db, "image_details");
        if (! _infoImageDetails.equals(_existingImageDetails)) {
          return new RoomOpenHelper.ValidationResult(false, "image_details(com.jalrenix.manhuntgaychat.repository.database.entity.ImageDetailsEntity).\n"
                  + " Expected:\n" + _infoImageDetails + "\n"
                  + " Found:\n" + _existingImageDetails);
        }
        // conversation has 16 columns and, as created, no foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsConversation = new HashMap<String, TableInfo.Column>(16);
        _columnsConversation.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("owner_profile_id", new TableInfo.Column("owner_profile_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("partner_profile_id", new TableInfo.Column("partner_profile_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("partner_username", new TableInfo.Column("partner_username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("last_message_favorite", new TableInfo.Column("last_message_favorite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("owner_avatar", new TableInfo.Column("owner_avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("partner_avatar", new TableInfo.Column("partner_avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("count_unread_messages", new TableInfo.Column("count_unread_messages", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("last_message", new TableInfo.Column("last_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("last_message_type", new TableInfo.Column("last_message_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("last_message_tymestamp", new TableInfo.Column("last_message_tymestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("last_message_read", new TableInfo.Column("last_message_read", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("buddy", new TableInfo.Column("buddy", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("unlocked", new TableInfo.Column("unlocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("unlocked_for", new TableInfo.Column("unlocked_for", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConversation.put("last_message_mine", new TableInfo.Column("last_message_mine", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets: a foreign key or index found on conversation in the file makes validation
        // fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysConversation = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConversation = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConversation = new TableInfo("conversation", _columnsConversation, _foreignKeysConversation, _indicesConversation);
        final TableInfo _existingConversation = TableInfo.read(_db, "conversation");
        if (! _infoConversation.equals(_existingConversation)) {
          return new RoomOpenHelper.ValidationResult(false, "conversation(com.jalrenix.manhuntgaychat.repository.database.entity.ConversationEntity).\n"
                  + " Expected:\n" + _infoConversation + "\n"
                  + " Found:\n" + _existingConversation);
        }
        // message has 7 columns and is checked with its cascade to conversation.
        final HashMap<String, TableInfo.Column> _columnsMessage = new HashMap<String, TableInfo.Column>(7);
        _columnsMessage.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("conversation_entity_id", new TableInfo.Column("conversation_entity_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("message_type", new TableInfo.Column("message_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("owner", new TableInfo.Column("owner", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMessage.put("message_partner_uid", new TableInfo.Column("message_partner_uid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessage = new HashSet<TableInfo.ForeignKey>(1);
        // Expects conversation_entity_id to reference conversation.id with CASCADE on delete.
        _foreignKeysMessage.add(new TableInfo.ForeignKey("conversation", "CASCADE", "NO ACTION",Arrays.asList("conversation_entity_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesMessage = new HashSet<TableInfo.Index>(1);
        // Expects the non-unique index on conversation_entity_id.
        _indicesMessage.add(new TableInfo.Index("index_message_conversation_entity_id", false, Arrays.asList("conversation_entity_id")));
        final TableInfo _infoMessage = new TableInfo("message", _columnsMessage, _foreignKeysMessage, _indicesMessage);
        final TableInfo _existingMessage = TableInfo.read(_db, "message");
        if (! _infoMessage.equals(_existingMessage)) {
          return new RoomOpenHelper.ValidationResult(false, "message(com.jalrenix.manhuntgaychat.repository.database.entity.MessageEntity).\n"
                  + " Expected:\n" + _infoMessage + "\n"
                  + " Found:\n" + _existingMessage);
        }
        // entitlement has 15 columns, each INTEGER and NOT NULL, with no keys or indices.
        final HashMap<String, TableInfo.Column> _columnsEntitlement = new HashMap<String, TableInfo.Column>(15);
        _columnsEntitlement.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntitlement.put("full_view", new TableInfo.Column("full_view", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntitlement.put("block", new TableInfo.Column("block", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntitlement.put("block_limit", new TableInfo.Column("block_limit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntitlement.put("block_count", new TableInfo.Column("block_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntitlement.put("unlock", new TableInfo.Column("unlock", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntitlement.put("profile_views_remaining", new TableInfo.Column("profile_views_remaining", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntitlement.put("buddy_limit", new TableInfo.Column("buddy_limit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntitlement.put("buddy_count", new TableInfo.Column("buddy_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntitlement.put("paid_member", new TableInfo.Column("paid_member", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntitlement.put("can_set_no_primary", new TableInfo.Column("can_set_no_primary", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntitlement.put("pic_limit", new TableInfo.Column("pic_limit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntitlement.put("locations_2_ui", new TableInfo.Column("locations_2_ui", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntitlement.put("conversation_limit_count", new TableInfo.Column("conversation_limit_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEntitlement.put("can_initiate_call", new TableInfo.Column("can_initiate_call", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEntitlement = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEntitlement = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEntitlement = new TableInfo("entitlement", _columnsEntitlement, _foreignKeysEntitlement, _indicesEntitlement);
        final TableInfo _existingEntitlement = TableInfo.read(_db, "entitlement");
        if (! _infoEntitlement.equals(_existingEntitlement)) {
          return new RoomOpenHelper.ValidationResult(false, "entitlement(com.jalrenix.manhuntgaychat.repository.database.entity.EntitlementEntity).\n"
                  + " Expected:\n" + _infoEntitlement + "\n"
                  + " Found:\n" + _existingEntitlement);
        }
        // ping_data has 7 columns, each INTEGER and NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsPingData = new HashMap<String, TableInfo.Column>(7);
        _columnsPingData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPingData.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPingData.put("buddies", new TableInfo.Column("buddies", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPingData.put("unread_message_count", new TableInfo.Column("unread_message_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPingData.put("notifications_count", new TableInfo.Column("notifications_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPingData.put("track_list_count", new TableInfo.Column("track_list_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPingData.put("conversations_left", new TableInfo.Column("conversations_left", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPingData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPingData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPingData = new TableInfo("ping_data", _columnsPingData, _foreignKeysPingData, _indicesPingData);
        final TableInfo _existingPingData = TableInfo.read(_db, "ping_data");
        if (! _infoPingData.equals(_existingPingData)) {
          return new RoomOpenHelper.ValidationResult(false, "ping_data(com.jalrenix.manhuntgaychat.repository.database.entity.PingDataEntity).\n"
                  + " Expected:\n" + _infoPingData + "\n"
                  + " Found:\n" + _existingPingData);
        }
        // rb_profile_view_counter has 4 columns and, as a parent table, no foreign key of its own.
        final HashMap<String, TableInfo.Column> _columnsRbProfileViewCounter = new HashMap<String, TableInfo.Column>(4);
        _columnsRbProfileViewCounter.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRbProfileViewCounter.put("owner_profile_id", new TableInfo.Column("owner_profile_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRbProfileViewCounter.put("viewed_count", new TableInfo.Column("viewed_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRbProfileViewCounter.put("count_reset_timestamp", new TableInfo.Column("count_reset_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRbProfileViewCounter = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRbProfileViewCounter = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRbProfileViewCounter = new TableInfo("rb_profile_view_counter", _columnsRbProfileViewCounter, _foreignKeysRbProfileViewCounter, _indicesRbProfileViewCounter);
        final TableInfo _existingRbProfileViewCounter = TableInfo.read(_db, "rb_profile_view_counter");
        if (! _infoRbProfileViewCounter.equals(_existingRbProfileViewCounter)) {
          return new RoomOpenHelper.ValidationResult(false, "rb_profile_view_counter(com.jalrenix.manhuntgaychat.repository.database.entity.RBlockProfileViewedCounterEntity).\n"
                  + " Expected:\n" + _infoRbProfileViewCounter + "\n"
                  + " Found:\n" + _existingRbProfileViewCounter);
        }
        // rb_profiles_viewed has 3 columns, with the cascade to rb_profile_view_counter and an
        // index on owner_profile_entity_id.
        final HashMap<String, TableInfo.Column> _columnsRbProfilesViewed = new HashMap<String, TableInfo.Column>(3);
        _columnsRbProfilesViewed.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRbProfilesViewed.put("owner_profile_entity_id", new TableInfo.Column("owner_profile_entity_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRbProfilesViewed.put("viewed_profile_id", new TableInfo.Column("viewed_profile_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRbProfilesViewed = new HashSet<TableInfo.ForeignKey>(1);
        // Expects owner_profile_entity_id to reference rb_profile_view_counter.id with CASCADE on
        // delete.
        _foreignKeysRbProfilesViewed.add(new TableInfo.ForeignKey("rb_profile_view_counter", "CASCADE", "NO ACTION",Arrays.asList("owner_profile_entity_id"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesRbProfilesViewed = new HashSet<TableInfo.Index>(1);
        _indicesRbProfilesViewed.add(new TableInfo.Index("index_rb_profiles_viewed_owner_profile_entity_id", false, Arrays.asList("owner_profile_entity_id")));
        final TableInfo _infoRbProfilesViewed = new TableInfo("rb_profiles_viewed", _columnsRbProfilesViewed, _foreignKeysRbProfilesViewed, _indicesRbProfilesViewed);
        final TableInfo _existingRbProfilesViewed = TableInfo.read(_db, "rb_profiles_viewed");
        if (! _infoRbProfilesViewed.equals(_existingRbProfilesViewed)) {
          return new RoomOpenHelper.ValidationResult(false, "rb_profiles_viewed(com.jalrenix.manhuntgaychat.repository.database.entity.RBProfilesViewedEntity).\n"
                  + " Expected:\n" + _infoRbProfilesViewed + "\n"
                  + " Found:\n" + _existingRbProfilesViewed);
        }
        // rb_track_unblock has 4 columns and no constraints.
        final HashMap<String, TableInfo.Column> _columnsRbTrackUnblock = new HashMap<String, TableInfo.Column>(4);
        _columnsRbTrackUnblock.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRbTrackUnblock.put("app_profile_id", new TableInfo.Column("app_profile_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRbTrackUnblock.put("unblocked_profile_id", new TableInfo.Column("unblocked_profile_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRbTrackUnblock.put("unblocked_timestamp", new TableInfo.Column("unblocked_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRbTrackUnblock = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRbTrackUnblock = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRbTrackUnblock = new TableInfo("rb_track_unblock", _columnsRbTrackUnblock, _foreignKeysRbTrackUnblock, _indicesRbTrackUnblock);
        final TableInfo _existingRbTrackUnblock = TableInfo.read(_db, "rb_track_unblock");
        if (! _infoRbTrackUnblock.equals(_existingRbTrackUnblock)) {
          return new RoomOpenHelper.ValidationResult(false, "rb_track_unblock(com.jalrenix.manhuntgaychat.repository.database.entity.RBTrackUnblockEntity).\n"
                  + " Expected:\n" + _infoRbTrackUnblock + "\n"
                  + " Found:\n" + _existingRbTrackUnblock);
        }
        // filter_store has 3 columns; filter_serialized is the only BLOB column in the schema.
        final HashMap<String, TableInfo.Column> _columnsFilterStore = new HashMap<String, TableInfo.Column>(3);
        _columnsFilterStore.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterStore.put("filter_serialized", new TableInfo.Column("filter_serialized", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilterStore.put("app_profile_id", new TableInfo.Column("app_profile_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFilterStore = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFilterStore = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFilterStore = new TableInfo("filter_store", _columnsFilterStore, _foreignKeysFilterStore, _indicesFilterStore);
        final TableInfo _existingFilterStore = TableInfo.read(_db, "filter_store");
        if (! _infoFilterStore.equals(_existingFilterStore)) {
          return new RoomOpenHelper.ValidationResult(false, "filter_store(com.jalrenix.manhuntgaychat.repository.database.entity.FilterStoreEntity).\n"
                  + " Expected:\n" + _infoFilterStore + "\n"
                  + " Found:\n" + _existingFilterStore);
        }
        // Reached only after all eleven tables have matched their expected descriptions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "592bdd17cde5f324064575996738ef86", "215bc1a7619b6d9d928d1424627a8ba0");
    // Passes on the database name from the configuration; Room's in-memory builder leaves this
    // name null.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration builds the actual helper, which opens the file on first
    // use.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Tells the invalidation tracker which tables to watch. The names must match the CREATE TABLE
  // names, and a table left out here would not report its changes to observers.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: no table is tracked through a shadow table, and there are no views
    // whose base tables need listing.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Lists the same eleven tables as createAllTables and clearAllTables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "session","profile","image_details","conversation","message","entitlement","ping_data","rb_profile_view_counter","rb_profiles_viewed","rb_track_unblock","filter_store");
  }

  // Deletes every row of every table in one transaction while keeping the tables, then compacts
  // the file.
  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries, since the deletes
    // and VACUUM block until they finish.
    super.assertNotMainThread();
    // Getting the writable database opens the file first if needed, running creation or migration
    // through the delegate above.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // On API 21 and above the code defers foreign key checks; on older devices it turns
    // enforcement off instead.
    boolean _supportsDeferForeignKeys = android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP;
    try {
      // Turned off before the transaction begins, because SQLite ignores a change to foreign_keys
      // while a transaction is open.
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      // Uses RoomDatabase's own transaction methods rather than the raw connection's.
      super.beginTransaction();
      if (_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      // Cascade actions still fire at once: deleting the session rows already removes their
      // profile and image_details rows before those tables are reached.
      _db.execSQL("DELETE FROM `session`");
      _db.execSQL("DELETE FROM `profile`");
      _db.execSQL("DELETE FROM `image_details`");
      _db.execSQL("DELETE FROM `conversation`");
      _db.execSQL("DELETE FROM `message`");
      _db.execSQL("DELETE FROM `entitlement`");
      _db.execSQL("DELETE FROM `ping_data`");
      _db.execSQL("DELETE FROM `rb_profile_view_counter`");
      _db.execSQL("DELETE FROM `rb_profiles_viewed`");
      _db.execSQL("DELETE FROM `rb_track_unblock`");
      _db.execSQL("DELETE FROM `filter_store`");
      // Marks the transaction for commit. An exception in any delete skips this line, so
      // endTransaction rolls back and no table is left half-cleared.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        // Restores the foreign key enforcement that was switched off before the transaction began.
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // Forces a full WAL checkpoint so the deletions reach the main file; the returned cursor is
      // closed immediately.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it runs only when no outer transaction is
      // still open. VACUUM rebuilds the file to give back the freed space.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Double-checked lazy creation: the unlocked read serves every call after the first, and the
  // second null check under the lock stops two threads from building two ImageDetailsDao_Impl
  // objects.
  @Override
  public ImageDetailsDao getImageDetailsDao() {
    if (_imageDetailsDao != null) {
      return _imageDetailsDao;
    } else {
      // Locks on the database object itself, so creating one DAO briefly holds up a first call to
      // any other getter.
      synchronized(this) {
        if(_imageDetailsDao == null) {
          _imageDetailsDao = new ImageDetailsDao_Impl(this);
        }
        return _imageDetailsDao;
      }
    }
  }

  // Same lazy pattern: one SessionDao per database object, built on its first call.
  @Override
  public SessionDao getSessionDao() {
    if (_sessionDao != null) {
      return _sessionDao;
    } else {
      synchronized(this) {
        if(_sessionDao == null) {
          _sessionDao = new SessionDao_Impl(this);
        }
        return _sessionDao;
      }
    }
  }

  // One ProfileDao per database object, built on its first call under the lock.
  @Override
  public ProfileDao getProfileDao() {
    if (_profileDao != null) {
      return _profileDao;
    } else {
      synchronized(this) {
        if(_profileDao == null) {
          _profileDao = new ProfileDao_Impl(this);
        }
        return _profileDao;
      }
    }
  }

  // One ConversationDao per database object, built on its first call.
  @Override
  public ConversationDao getConversationDao() {
    if (_conversationDao != null) {
      return _conversationDao;
    } else {
      synchronized(this) {
        if(_conversationDao == null) {
          _conversationDao = new ConversationDao_Impl(this);
        }
        return _conversationDao;
      }
    }
  }

  // One MessageDao per database object, built on its first call.
  @Override
  public MessageDao getMessageDao() {
    if (_messageDao != null) {
      return _messageDao;
    } else {
      synchronized(this) {
        if(_messageDao == null) {
          _messageDao = new MessageDao_Impl(this);
        }
        return _messageDao;
      }
    }
  }

  // One EntitlementDao per database object, built on its first call.
  @Override
  public EntitlementDao getEntitlementDao() {
    if (_entitlementDao != null) {
      return _entitlementDao;
    } else {
      synchronized(this) {
        if(_entitlementDao == null) {
          _entitlementDao = new EntitlementDao_Impl(this);
        }
        return _entitlementDao;
      }
    }
  }

  // One PingDataDao per database object, built on its first call.
  @Override
  public PingDataDao getPingDataDao() {
    if (_pingDataDao != null) {
      return _pingDataDao;
    } else {
      synchronized(this) {
        if(_pingDataDao == null) {
          _pingDataDao = new PingDataDao_Impl(this);
        }
        return _pingDataDao;
      }
    }
  }

  // One RBProfileViewedCounterEntityDao per database object, built on its first call.
  @Override
  public RBProfileViewedCounterEntityDao getRBProfileViewedCounterEntityDao() {
    if (_rBProfileViewedCounterEntityDao != null) {
      return _rBProfileViewedCounterEntityDao;
    } else {
      synchronized(this) {
        if(_rBProfileViewedCounterEntityDao == null) {
          _rBProfileViewedCounterEntityDao = new RBProfileViewedCounterEntityDao_Impl(this);
        }
        return _rBProfileViewedCounterEntityDao;
      }
    }
  }

  // One RBProfilesViewedEntityDao per database object, built on its first call.
  @Override
  public RBProfilesViewedEntityDao getRBProfilesViewedEntityDao() {
    if (_rBProfilesViewedEntityDao != null) {
      return _rBProfilesViewedEntityDao;
    } else {
      synchronized(this) {
        if(_rBProfilesViewedEntityDao == null) {
          _rBProfilesViewedEntityDao = new RBProfilesViewedEntityDao_Impl(this);
        }
        return _rBProfilesViewedEntityDao;
      }
    }
  }

  // One RBTrackUnblockEntityDao per database object, built on its first call.
  @Override
  public RBTrackUnblockEntityDao getRBTrackUnblockEntityDao() {
    if (_rBTrackUnblockEntityDao != null) {
      return _rBTrackUnblockEntityDao;
    } else {
      synchronized(this) {
        if(_rBTrackUnblockEntityDao == null) {
          _rBTrackUnblockEntityDao = new RBTrackUnblockEntityDao_Impl(this);
        }
        return _rBTrackUnblockEntityDao;
      }
    }
  }

  // One FilterStoreDao per database object, built on its first call.
  @Override
  public FilterStoreDao getFilterStoreDao() {
    if (_filterStoreDao != null) {
      return _filterStoreDao;
    } else {
      synchronized(this) {
        if(_filterStoreDao == null) {
          _filterStoreDao = new FilterStoreDao_Impl(this);
        }
        return _filterStoreDao;
      }
    }
  }
}

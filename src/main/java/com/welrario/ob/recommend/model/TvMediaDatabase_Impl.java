package com.welrario.ob.recommend.model;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.annotation.processing.Generated;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class TvMediaDatabase_Impl extends TvMediaDatabase {
  private volatile TvMediaMetadataDAO _tvMediaMetadataDAO;

  private volatile TvMediaCollectionDAO _tvMediaCollectionDAO;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `TvMediaMetadata` (`mId` TEXT NOT NULL, `collection_id` TEXT, `channel_id` INTEGER, `author` TEXT, `intent_uri` TEXT, `poster_art_aspect_ratio` INTEGER, `poster_art_uri` TEXT, `title` TEXT, `availability` INTEGER, `content_id` TEXT, `genre` TEXT, `offer_price` TEXT, `preview_video_uri` TEXT, `release_date` TEXT, `review_rating` TEXT, `review_rating_style` INTEGER, `short_description` TEXT, `starting_price` TEXT, `thumbnail_uri` TEXT, `thumbnail_aspect_ratio` INTEGER, `video_height` INTEGER, `video_width` INTEGER, `weight` INTEGER, `durationmillis` INTEGER, `episode_number` INTEGER, `season_display_number` INTEGER, `start_time_utc_millis` INTEGER, `end_time_utc_millis` INTEGER, `canonical_genres` TEXT, `content_ratings` TEXT, `episode_title` TEXT, `interaction_count` INTEGER, `interaction_type` INTEGER, `internal_provider_id` TEXT, `item_count` INTEGER, `live` INTEGER, `logo_uri` TEXT, `logo_content_description` TEXT, `deeplink_type` INTEGER, `back_url` TEXT, `back_key` INTEGER, `intent_uri_key` INTEGER, `type` INTEGER, `home_focus` TEXT, `hidden` INTEGER, `watchNext` INTEGER, `playbackPositionMillis` INTEGER, PRIMARY KEY(`mId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `media_collection` (`mId` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `art_uri` TEXT, PRIMARY KEY(`mId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '17586d261230f1a5bca9fb5a7dc913e2')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `TvMediaMetadata`");
        db.execSQL("DROP TABLE IF EXISTS `media_collection`");
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsTvMediaMetadata = new HashMap<String, TableInfo.Column>(47);
        _columnsTvMediaMetadata.put("mId", new TableInfo.Column("mId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvMediaMetadata.put("collection_id", new TableInfo.Column("collection_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvMediaMetadata.put("channel_id", new TableInfo.Column("channel_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvMediaMetadata.put("author", new TableInfo.Column("author", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvMediaMetadata.put("intent_uri", new TableInfo.Column("intent_uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvMediaMetadata.put("poster_art_aspect_ratio", new TableInfo.Column("poster_art_aspect_ratio", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvMediaMetadata.put("poster_art_uri", new TableInfo.Column("poster_art_uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvMediaMetadata.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvMediaMetadata.put("availability", new TableInfo.Column("availability", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvMediaMetadata.put("content_id", new TableInfo.Column("content_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvMediaMetadata.put("genre", new TableInfo.Column("genre", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvMediaMetadata.put("offer_price", new TableInfo.Column("offer_price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvMediaMetadata.put("preview_video_uri", new TableInfo.Column("preview_video_uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvMediaMetadata.put("release_date", new TableInfo.Column("release_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvMediaMetadata.put("review_rating", new TableInfo.Column("review_rating", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvMediaMetadata.put("review_rating_style", new TableInfo.Column("review_rating_style", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvMediaMetadata.put("short_description", new TableInfo.Column("short_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvMediaMetadata.put("starting_price", new TableInfo.Column("starting_price", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvMediaMetadata.put("thumbnail_uri", new TableInfo.Column("thumbnail_uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvMediaMetadata.put("thumbnail_aspect_ratio", new TableInfo.Column("thumbnail_aspect_ratio", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvMediaMetadata.put("video_height", new TableInfo.Column("video_height", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvMediaMetadata.put("video_width", new TableInfo.Column("video_width", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvMediaMetadata.put("weight", new TableInfo.Column("weight", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvMediaMetadata.put("durationmillis", new TableInfo.Column("durationmillis", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvMediaMetadata.put("episode_number", new TableInfo.Column("episode_number", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvMediaMetadata.put("season_display_number", new TableInfo.Column("season_display_number", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvMediaMetadata.put("start_time_utc_millis", new TableInfo.Column("start_time_utc_millis", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvMediaMetadata.put("end_time_utc_millis", new TableInfo.Column("end_time_utc_millis", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvMediaMetadata.put("canonical_genres", new TableInfo.Column("canonical_genres", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvMediaMetadata.put("content_ratings", new TableInfo.Column("content_ratings", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvMediaMetadata.put("episode_title", new TableInfo.Column("episode_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvMediaMetadata.put("interaction_count", new TableInfo.Column("interaction_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvMediaMetadata.put("interaction_type", new TableInfo.Column("interaction_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvMediaMetadata.put("internal_provider_id", new TableInfo.Column("internal_provider_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvMediaMetadata.put("item_count", new TableInfo.Column("item_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvMediaMetadata.put("live", new TableInfo.Column("live", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvMediaMetadata.put("logo_uri", new TableInfo.Column("logo_uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvMediaMetadata.put("logo_content_description", new TableInfo.Column("logo_content_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvMediaMetadata.put("deeplink_type", new TableInfo.Column("deeplink_type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvMediaMetadata.put("back_url", new TableInfo.Column("back_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvMediaMetadata.put("back_key", new TableInfo.Column("back_key", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvMediaMetadata.put("intent_uri_key", new TableInfo.Column("intent_uri_key", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvMediaMetadata.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvMediaMetadata.put("home_focus", new TableInfo.Column("home_focus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvMediaMetadata.put("hidden", new TableInfo.Column("hidden", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvMediaMetadata.put("watchNext", new TableInfo.Column("watchNext", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTvMediaMetadata.put("playbackPositionMillis", new TableInfo.Column("playbackPositionMillis", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTvMediaMetadata = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTvMediaMetadata = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTvMediaMetadata = new TableInfo("TvMediaMetadata", _columnsTvMediaMetadata, _foreignKeysTvMediaMetadata, _indicesTvMediaMetadata);
        final TableInfo _existingTvMediaMetadata = TableInfo.read(db, "TvMediaMetadata");
        if (!_infoTvMediaMetadata.equals(_existingTvMediaMetadata)) {
          return new RoomOpenHelper.ValidationResult(false, "TvMediaMetadata(com.welrario.ob.recommend.model.TvMediaMetadata).\n"
                  + " Expected:\n" + _infoTvMediaMetadata + "\n"
                  + " Found:\n" + _existingTvMediaMetadata);
        }
        final HashMap<String, TableInfo.Column> _columnsMediaCollection = new HashMap<String, TableInfo.Column>(4);
        _columnsMediaCollection.put("mId", new TableInfo.Column("mId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaCollection.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaCollection.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMediaCollection.put("art_uri", new TableInfo.Column("art_uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMediaCollection = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMediaCollection = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMediaCollection = new TableInfo("media_collection", _columnsMediaCollection, _foreignKeysMediaCollection, _indicesMediaCollection);
        final TableInfo _existingMediaCollection = TableInfo.read(db, "media_collection");
        if (!_infoMediaCollection.equals(_existingMediaCollection)) {
          return new RoomOpenHelper.ValidationResult(false, "media_collection(com.welrario.ob.recommend.model.TvMediaCollection).\n"
                  + " Expected:\n" + _infoMediaCollection + "\n"
                  + " Found:\n" + _existingMediaCollection);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "17586d261230f1a5bca9fb5a7dc913e2", "b2c7dce2751e9f6e8bf5552681cf4f32");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "TvMediaMetadata","media_collection");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `TvMediaMetadata`");
      _db.execSQL("DELETE FROM `media_collection`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TvMediaMetadataDAO.class, TvMediaMetadataDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(TvMediaCollectionDAO.class, TvMediaCollectionDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public TvMediaMetadataDAO metadata() {
    if (_tvMediaMetadataDAO != null) {
      return _tvMediaMetadataDAO;
    } else {
      synchronized(this) {
        if(_tvMediaMetadataDAO == null) {
          _tvMediaMetadataDAO = new TvMediaMetadataDAO_Impl(this);
        }
        return _tvMediaMetadataDAO;
      }
    }
  }

  @Override
  public TvMediaCollectionDAO collections() {
    if (_tvMediaCollectionDAO != null) {
      return _tvMediaCollectionDAO;
    } else {
      synchronized(this) {
        if(_tvMediaCollectionDAO == null) {
          _tvMediaCollectionDAO = new TvMediaCollectionDAO_Impl(this);
        }
        return _tvMediaCollectionDAO;
      }
    }
  }
}

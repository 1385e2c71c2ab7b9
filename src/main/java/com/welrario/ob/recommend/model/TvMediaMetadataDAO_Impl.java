/*
 * Stores TvMediaMetadata records in one SQLite table through Room and reads them back, with each
 * of the 47 fields kept in its own column. The constructor builds four reusable statements over
 * the RoomDatabase it is given: an insert-or-replace, a delete and an update that both match rows
 * by mId, and a delete of every row. The blocking insert, delete and update methods wrap their
 * statement in a transaction of their own, while truncate and insertDB are suspending calls that
 * run in a transaction. The three finder queries decode cursor rows column by column and keep SQL
 * NULL as Java null. The nullable Boolean fields live, hidden and watchNext are stored as integer
 * 1 or 0.
 */
package com.welrario.ob.recommend.model;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements TvMediaMetadataDAO on top of Room. Every statement, query and transaction goes
 * through the single RoomDatabase passed to the constructor, so all methods share its connection
 * handling and transaction state. The blocking methods must not run on a thread where Room forbids
 * database work; the suspending ones hand the work to Room's own executors.
 */
public final class TvMediaMetadataDAO_Impl implements TvMediaMetadataDAO {
  /**
   * Database every adapter, statement and query in this class runs against. Transactions are
   * opened and closed on it directly, so nesting follows the RoomDatabase's own transaction rules.
   */
  private final RoomDatabase __db;

  /**
   * Reusable INSERT OR REPLACE statement. Its bind method fills all 47 placeholders from one
   * TvMediaMetadata, and the same compiled statement is used again for each element that insert
   * receives.
   */
  private final EntityInsertionAdapter<TvMediaMetadata> __insertionAdapterOfTvMediaMetadata;

  /**
   * Reusable single-row DELETE. Only the mId of the given object is bound, so two objects with
   * equal mId delete the same row even if every other field differs.
   */
  private final EntityDeletionOrUpdateAdapter<TvMediaMetadata> __deletionAdapterOfTvMediaMetadata;

  /**
   * Reusable full-row UPDATE. It has the same adapter type as the deletion field above; the two
   * differ only in the SQL they create and in what they bind.
   */
  private final EntityDeletionOrUpdateAdapter<TvMediaMetadata> __updateAdapterOfTvMediaMetadata;

  /**
   * Statement that empties the table. It is shared rather than compiled per call, so truncate must
   * acquire it before use and release it afterwards.
   */
  private final SharedSQLiteStatement __preparedStmtOfTruncate;

  /**
   * Only stores the database and creates the adapter objects. Their SQL is compiled when a
   * statement is first acquired, not here, so a bad column name would surface on first use rather
   * than at construction.
   */
  public TvMediaMetadataDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Writer for whole rows. Insert hands it each element, and it binds that element's fields into
    // the statement below before executing it.
    this.__insertionAdapterOfTvMediaMetadata = new EntityInsertionAdapter<TvMediaMetadata>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a new row that violates a uniqueness constraint removes the conflicting
        // row first instead of failing. The column list order is the binding contract: placeholder
        // n takes the nth column, so bind below must fill exactly these 47 positions in this
        // order. Adding a column means changing this list, the placeholder count and bind
        // together.
        return "INSERT OR REPLACE INTO `TvMediaMetadata` (`mId`,`collection_id`,`channel_id`,`author`,`intent_uri`,`poster_art_aspect_ratio`,`poster_art_uri`,`title`,`availability`,`content_id`,`genre`,`offer_price`,`preview_video_uri`,`release_date`,`review_rating`,`review_rating_style`,`short_description`,`starting_price`,`thumbnail_uri`,`thumbnail_aspect_ratio`,`video_height`,`video_width`,`weight`,`durationmillis`,`episode_number`,`season_display_number`,`start_time_utc_millis`,`end_time_utc_millis`,`canonical_genres`,`content_ratings`,`episode_title`,`interaction_count`,`interaction_type`,`internal_provider_id`,`item_count`,`live`,`logo_uri`,`logo_content_description`,`deeplink_type`,`back_url`,`back_key`,`intent_uri_key`,`type`,`home_focus`,`hidden`,`watchNext`,`playbackPositionMillis`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills the 47 placeholders of the insert from one object, using 1-based positions. Each
      // field is checked for null first, because bindString and bindLong cannot carry a null; a
      // null field becomes SQL NULL instead.
      @Override
      public void bind(SupportSQLiteStatement stmt, TvMediaMetadata value) {
        // Position 1 is mId, the value later used by delete, update and findById to find this row
        // again.
        if (value.getMId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMId());
        }
        if (value.getCollection_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCollection_id());
        }
        if (value.getChannel_id() == null) {
          stmt.bindNull(3);
        } else {
          // channel_id is written with bindLong and later read back as a Long, so values outside
          // the int range survive a round trip.
          stmt.bindLong(3, value.getChannel_id());
        }
        if (value.getAuthor() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAuthor());
        }
        if (value.getIntent_uri() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIntent_uri());
        }
        if (value.getPoster_art_aspect_ratio() == null) {
          stmt.bindNull(6);
        } else {
          // Integer fields such as poster_art_aspect_ratio also go through bindLong, since the
          // statement has no int variant; the value is unboxed and widened, for example 16 is
          // stored as the integer 16.
          stmt.bindLong(6, value.getPoster_art_aspect_ratio());
        }
        if (value.getPoster_art_uri() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPoster_art_uri());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTitle());
        }
        if (value.getAvailability() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getAvailability());
        }
        if (value.getContent_id() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getContent_id());
        }
        if (value.getGenre() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getGenre());
        }
        if (value.getOffer_price() == null) {
          stmt.bindNull(12);
        } else {
          // Prices are bound as strings and stored unchanged. No number parsing or formatting
          // happens here, so "9.99" is read back as exactly "9.99".
          stmt.bindString(12, value.getOffer_price());
        }
        if (value.getPreview_video_uri() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPreview_video_uri());
        }
        if (value.getRelease_date() == null) {
          stmt.bindNull(14);
        } else {
          // release_date is stored as text, in whatever form the caller supplied; the code does no
          // date conversion.
          stmt.bindString(14, value.getRelease_date());
        }
        if (value.getReview_rating() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getReview_rating());
        }
        if (value.getReview_rating_style() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getReview_rating_style());
        }
        if (value.getShort_description() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getShort_description());
        }
        if (value.getStarting_price() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getStarting_price());
        }
        if (value.getThumbnail_uri() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getThumbnail_uri());
        }
        if (value.getThumbnail_aspect_ratio() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getThumbnail_aspect_ratio());
        }
        if (value.getVideo_height() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getVideo_height());
        }
        if (value.getVideo_width() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getVideo_width());
        }
        if (value.getWeight() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getWeight());
        }
        if (value.getDurationmillis() == null) {
          stmt.bindNull(24);
        } else {
          // Durations and the start and end times below are bound as longs, matching the Long
          // fields that the finders build from them.
          stmt.bindLong(24, value.getDurationmillis());
        }
        if (value.getEpisode_number() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getEpisode_number());
        }
        if (value.getSeason_display_number() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.getSeason_display_number());
        }
        if (value.getStart_time_utc_millis() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, value.getStart_time_utc_millis());
        }
        if (value.getEnd_time_utc_millis() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.getEnd_time_utc_millis());
        }
        if (value.getCanonical_genres() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getCanonical_genres());
        }
        if (value.getContent_ratings() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getContent_ratings());
        }
        if (value.getEpisode_title() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getEpisode_title());
        }
        if (value.getInteraction_count() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, value.getInteraction_count());
        }
        if (value.getInteraction_type() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindLong(33, value.getInteraction_type());
        }
        if (value.getInternal_provider_id() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getInternal_provider_id());
        }
        if (value.getItem_count() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindLong(35, value.getItem_count());
        }
        // SQLite has no boolean type, so the nullable Boolean live is first turned into an
        // Integer: true becomes 1, false becomes 0, and null stays null so the column gets SQL
        // NULL rather than being forced to false.
        final Integer _tmp;
        if (value.getLive() == null) {
          _tmp = null;
        } else {
          _tmp = value.getLive() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(36);
        } else {
          // Position 36 is the live column. The Integer from the step above is widened to long for
          // binding.
          stmt.bindLong(36, _tmp);
        }
        if (value.getLogo_uri() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getLogo_uri());
        }
        if (value.getLogo_content_description() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getLogo_content_description());
        }
        if (value.getDeeplink_type() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindLong(39, value.getDeeplink_type());
        }
        if (value.getBack_url() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getBack_url());
        }
        if (value.getBack_key() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindLong(41, value.getBack_key());
        }
        if (value.getIntent_uri_key() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindLong(42, value.getIntent_uri_key());
        }
        if (value.getType() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindLong(43, value.getType());
        }
        if (value.getHome_focus() == null) {
          stmt.bindNull(44);
        } else {
          // home_focus is bound as text even though it sits among integer columns; the finders
          // read it back with getString.
          stmt.bindString(44, value.getHome_focus());
        }
        // The same three-way conversion as for live, here for hidden at position 45: true becomes
        // 1, false becomes 0, null becomes NULL.
        final Integer _tmp_1;
        if (value.getHidden() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getHidden() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindLong(45, _tmp_1);
        }
        // watchNext gets the same treatment and lands at position 46, just before the final
        // column.
        final Integer _tmp_2;
        if (value.getWatchNext() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getWatchNext() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindLong(46, _tmp_2);
        }
        // Position 47 is the last placeholder of the insert. A statement with fewer bound values
        // would leave the remaining placeholders NULL, so every field must be bound here.
        if (value.getPlaybackPositionMillis() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindLong(47, value.getPlaybackPositionMillis());
        }
      }
    };
    // Delete adapter. Its handle method binds one object and runs the statement, returning how
    // many rows were removed.
    this.__deletionAdapterOfTvMediaMetadata = new EntityDeletionOrUpdateAdapter<TvMediaMetadata>(__db) {
      @Override
      public String createQuery() {
        // Rows are chosen only by mId. If mId is null the bind below gives SQL NULL, and mId =
        // NULL is never true in SQL, so such a call removes nothing.
        return "DELETE FROM `TvMediaMetadata` WHERE `mId` = ?";
      }

      // Only position 1 exists in this statement. The other 46 fields of the passed object play no
      // part in choosing what is deleted.
      @Override
      public void bind(SupportSQLiteStatement stmt, TvMediaMetadata value) {
        if (value.getMId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMId());
        }
      }
    };
    // Update adapter. It rewrites every column of the row whose mId matches the object's mId.
    this.__updateAdapterOfTvMediaMetadata = new EntityDeletionOrUpdateAdapter<TvMediaMetadata>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail this statement and throw, which lets the
        // surrounding transaction roll back. The SET list assigns mId its own current value,
        // because the WHERE clause binds the same mId. There are 48 placeholders: 47 for the SET
        // list and one for WHERE.
        return "UPDATE OR ABORT `TvMediaMetadata` SET `mId` = ?,`collection_id` = ?,`channel_id` = ?,`author` = ?,`intent_uri` = ?,`poster_art_aspect_ratio` = ?,`poster_art_uri` = ?,`title` = ?,`availability` = ?,`content_id` = ?,`genre` = ?,`offer_price` = ?,`preview_video_uri` = ?,`release_date` = ?,`review_rating` = ?,`review_rating_style` = ?,`short_description` = ?,`starting_price` = ?,`thumbnail_uri` = ?,`thumbnail_aspect_ratio` = ?,`video_height` = ?,`video_width` = ?,`weight` = ?,`durationmillis` = ?,`episode_number` = ?,`season_display_number` = ?,`start_time_utc_millis` = ?,`end_time_utc_millis` = ?,`canonical_genres` = ?,`content_ratings` = ?,`episode_title` = ?,`interaction_count` = ?,`interaction_type` = ?,`internal_provider_id` = ?,`item_count` = ?,`live` = ?,`logo_uri` = ?,`logo_content_description` = ?,`deeplink_type` = ?,`back_url` = ?,`back_key` = ?,`intent_uri_key` = ?,`type` = ?,`home_focus` = ?,`hidden` = ?,`watchNext` = ?,`playbackPositionMillis` = ? WHERE `mId` = ?";
      }

      // Positions 1 to 47 are filled exactly as in the insert adapter, Boolean fields included, so
      // the SET list must keep the same column order as the INSERT column list.
      @Override
      public void bind(SupportSQLiteStatement stmt, TvMediaMetadata value) {
        if (value.getMId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMId());
        }
        if (value.getCollection_id() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCollection_id());
        }
        if (value.getChannel_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getChannel_id());
        }
        if (value.getAuthor() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getAuthor());
        }
        if (value.getIntent_uri() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIntent_uri());
        }
        if (value.getPoster_art_aspect_ratio() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getPoster_art_aspect_ratio());
        }
        if (value.getPoster_art_uri() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getPoster_art_uri());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTitle());
        }
        if (value.getAvailability() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getAvailability());
        }
        if (value.getContent_id() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getContent_id());
        }
        if (value.getGenre() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getGenre());
        }
        if (value.getOffer_price() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getOffer_price());
        }
        if (value.getPreview_video_uri() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPreview_video_uri());
        }
        if (value.getRelease_date() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getRelease_date());
        }
        if (value.getReview_rating() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getReview_rating());
        }
        if (value.getReview_rating_style() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, value.getReview_rating_style());
        }
        if (value.getShort_description() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getShort_description());
        }
        if (value.getStarting_price() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getStarting_price());
        }
        if (value.getThumbnail_uri() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getThumbnail_uri());
        }
        if (value.getThumbnail_aspect_ratio() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, value.getThumbnail_aspect_ratio());
        }
        if (value.getVideo_height() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getVideo_height());
        }
        if (value.getVideo_width() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, value.getVideo_width());
        }
        if (value.getWeight() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, value.getWeight());
        }
        if (value.getDurationmillis() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindLong(24, value.getDurationmillis());
        }
        if (value.getEpisode_number() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, value.getEpisode_number());
        }
        if (value.getSeason_display_number() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.getSeason_display_number());
        }
        if (value.getStart_time_utc_millis() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindLong(27, value.getStart_time_utc_millis());
        }
        if (value.getEnd_time_utc_millis() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindLong(28, value.getEnd_time_utc_millis());
        }
        if (value.getCanonical_genres() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getCanonical_genres());
        }
        if (value.getContent_ratings() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getContent_ratings());
        }
        if (value.getEpisode_title() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getEpisode_title());
        }
        if (value.getInteraction_count() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, value.getInteraction_count());
        }
        if (value.getInteraction_type() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindLong(33, value.getInteraction_type());
        }
        if (value.getInternal_provider_id() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getInternal_provider_id());
        }
        if (value.getItem_count() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindLong(35, value.getItem_count());
        }
        // The live conversion is repeated here so that an update writes the same 1, 0 or NULL form
        // that an insert would.
        final Integer _tmp;
        if (value.getLive() == null) {
          _tmp = null;
        } else {
          _tmp = value.getLive() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindLong(36, _tmp);
        }
        if (value.getLogo_uri() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getLogo_uri());
        }
        if (value.getLogo_content_description() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getLogo_content_description());
        }
        if (value.getDeeplink_type() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindLong(39, value.getDeeplink_type());
        }
        if (value.getBack_url() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getBack_url());
        }
        if (value.getBack_key() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindLong(41, value.getBack_key());
        }
        if (value.getIntent_uri_key() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindLong(42, value.getIntent_uri_key());
        }
        if (value.getType() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindLong(43, value.getType());
        }
        if (value.getHome_focus() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getHome_focus());
        }
        final Integer _tmp_1;
        if (value.getHidden() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getHidden() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindLong(45, _tmp_1);
        }
        final Integer _tmp_2;
        if (value.getWatchNext() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getWatchNext() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindLong(46, _tmp_2);
        }
        if (value.getPlaybackPositionMillis() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindLong(47, value.getPlaybackPositionMillis());
        }
        // Position 48 is the WHERE mId. With a null mId no row matches and the update changes
        // nothing, without raising an error.
        if (value.getMId() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getMId());
        }
      }
    };
    // Shared statement with no placeholders, used only by truncate.
    this.__preparedStmtOfTruncate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // SQLite matches table names without regard to case, so this lowercase name refers to the
        // same table the adapters write as `TvMediaMetadata`. There is no WHERE clause: every row
        // is removed.
        final String _query = "DELETE FROM tvmediametadata";
        return _query;
      }
    };
  }

  /**
   * Inserts any number of records as one unit. With an empty argument list the transaction opens
   * and commits with no rows written.
   */
  @Override
  public void insert(final TvMediaMetadata... video) {
    // Room throws IllegalStateException here if the thread carries the context of a suspending
    // transaction without being inside that transaction, so this blocking call cannot silently run
    // outside it.
    __db.assertNotSuspendingTransaction();
    // One transaction covers all elements. If any single insert throws, none of the rows written
    // by this call remain.
    __db.beginTransaction();
    try {
      // Each element is bound and executed in turn on the shared insert statement; an element that
      // clashes with an existing row replaces that row, as the OR REPLACE query defines.
      __insertionAdapterOfTvMediaMetadata.insert(video);
      // Reached only if every insert succeeded. If it is skipped because of an exception,
      // endTransaction in the finally block rolls the work back.
      __db.setTransactionSuccessful();
    } finally {
      // Always runs, on success or failure, so the transaction is never left open on this
      // database.
      __db.endTransaction();
    }
  }

  /**
   * Removes the row whose mId equals video's mId inside its own transaction. A missing row is not
   * an error.
   */
  @Override
  public void delete(final TvMediaMetadata video) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows deleted, 0 or 1 here, but the count is dropped because
      // this method returns nothing.
      __deletionAdapterOfTvMediaMetadata.handle(video);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Overwrites every stored column of the matching row with video's current fields. Fields left
   * null in the object become NULL in the row.
   */
  @Override
  public void update(final TvMediaMetadata video) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // When no row has this mId the update affects nothing and returns normally. A constraint
      // failure throws instead, and the finally block then rolls back.
      __updateAdapterOfTvMediaMetadata.handle(video);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Suspending call that Java sees as a method with an extra Continuation parameter; the returned
   * Object is either the finished Unit result or Room's signal that the coroutine has suspended.
   */
  @Override
  public Object insertDB(final ArrayList<TvMediaMetadata> videoList,
      final Continuation<? super Unit> continuation) {
    // Runs the interface's own default insertDB body, reached through DefaultImpls with this
    // instance as the DAO, inside a Room suspending transaction. Any DAO calls that body makes on
    // this instance join the same transaction and commit or roll back together.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> TvMediaMetadataDAO.DefaultImpls.insertDB(TvMediaMetadataDAO_Impl.this, videoList, __cont), continuation);
  }

  /**
   * Suspending call that empties the table. It returns once the delete has been committed or has
   * failed.
   */
  @Override
  public Object truncate(final Continuation<? super Unit> continuation) {
    // The true argument asks Room to run the callable on its transaction executor, or straight
    // away when a transaction is already open, and the coroutine resumes with the callable's
    // result.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Takes the shared compiled statement. A second concurrent acquire would get a newly
        // compiled statement instead of this one.
        final SupportSQLiteStatement _stmt = __preparedStmtOfTruncate.acquire();
        __db.beginTransaction();
        try {
          // Returns the number of rows deleted, for example 120 for a table of 120 rows, but the
          // count is not passed on; the caller only gets Unit.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          // The value the suspended caller resumes with once the delete has been committed.
          return Unit.INSTANCE;
        } finally {
          // Ends the transaction first, which rolls back if setTransactionSuccessful was not
          // reached, and only then gives the statement back for reuse.
          __db.endTransaction();
          // Without this release, later truncate calls would compile a fresh statement each time
          // instead of reusing the shared one.
          __preparedStmtOfTruncate.release(_stmt);
        }
      }
    }, continuation);
  }

  /**
   * Reads every row into a new list, in whatever order SQLite returns them. An empty table gives
   * an empty list, never null.
   */
  @Override
  public List<TvMediaMetadata> findAll() {
    final String _sql = "SELECT * FROM tvmediametadata";
    // Takes a query object from Room's pool with room for 0 arguments, since this SQL has no
    // placeholders. It must go back to the pool through release in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The same guard as in the blocking writers: a read made from a suspending transaction's
    // context outside that transaction throws rather than run outside it.
    __db.assertNotSuspendingTransaction();
    // The false argument tells Room not to copy the cursor into memory first, and there is no
    // cancellation signal, so the query cannot be cancelled from outside.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are found by name once, before the loop, and then used for every row. If
      // a column named here is missing from the result, this throws IllegalArgumentException
      // before any row is read.
      final int _cursorIndexOfMId = CursorUtil.getColumnIndexOrThrow(_cursor, "mId");
      final int _cursorIndexOfCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_id");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfIntentUri = CursorUtil.getColumnIndexOrThrow(_cursor, "intent_uri");
      final int _cursorIndexOfPosterArtAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "poster_art_aspect_ratio");
      final int _cursorIndexOfPosterArtUri = CursorUtil.getColumnIndexOrThrow(_cursor, "poster_art_uri");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfAvailability = CursorUtil.getColumnIndexOrThrow(_cursor, "availability");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
      final int _cursorIndexOfOfferPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_price");
      final int _cursorIndexOfPreviewVideoUri = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_video_uri");
      final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "release_date");
      final int _cursorIndexOfReviewRating = CursorUtil.getColumnIndexOrThrow(_cursor, "review_rating");
      final int _cursorIndexOfReviewRatingStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "review_rating_style");
      final int _cursorIndexOfShortDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "short_description");
      final int _cursorIndexOfStartingPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "starting_price");
      final int _cursorIndexOfThumbnailUri = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_uri");
      final int _cursorIndexOfThumbnailAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_aspect_ratio");
      final int _cursorIndexOfVideoHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "video_height");
      final int _cursorIndexOfVideoWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "video_width");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfDurationmillis = CursorUtil.getColumnIndexOrThrow(_cursor, "durationmillis");
      final int _cursorIndexOfEpisodeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_number");
      final int _cursorIndexOfSeasonDisplayNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "season_display_number");
      final int _cursorIndexOfStartTimeUtcMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time_utc_millis");
      final int _cursorIndexOfEndTimeUtcMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time_utc_millis");
      final int _cursorIndexOfCanonicalGenres = CursorUtil.getColumnIndexOrThrow(_cursor, "canonical_genres");
      final int _cursorIndexOfContentRatings = CursorUtil.getColumnIndexOrThrow(_cursor, "content_ratings");
      final int _cursorIndexOfEpisodeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_title");
      final int _cursorIndexOfInteractionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "interaction_count");
      final int _cursorIndexOfInteractionType = CursorUtil.getColumnIndexOrThrow(_cursor, "interaction_type");
      final int _cursorIndexOfInternalProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "internal_provider_id");
      final int _cursorIndexOfItemCount = CursorUtil.getColumnIndexOrThrow(_cursor, "item_count");
      final int _cursorIndexOfLive = CursorUtil.getColumnIndexOrThrow(_cursor, "live");
      final int _cursorIndexOfLogoUri = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_uri");
      final int _cursorIndexOfLogoContentDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_content_description");
      final int _cursorIndexOfDeeplinkType = CursorUtil.getColumnIndexOrThrow(_cursor, "deeplink_type");
      final int _cursorIndexOfBackUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "back_url");
      final int _cursorIndexOfBackKey = CursorUtil.getColumnIndexOrThrow(_cursor, "back_key");
      final int _cursorIndexOfIntentUriKey = CursorUtil.getColumnIndexOrThrow(_cursor, "intent_uri_key");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfHomeFocus = CursorUtil.getColumnIndexOrThrow(_cursor, "home_focus");
      final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
      final int _cursorIndexOfWatchNext = CursorUtil.getColumnIndexOrThrow(_cursor, "watchNext");
      final int _cursorIndexOfPlaybackPositionMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "playbackPositionMillis");
      // Sized from the cursor's row count so the list does not have to grow while rows are added.
      final List<TvMediaMetadata> _result = new ArrayList<TvMediaMetadata>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row one; it
      // returns false once the last row has been read.
      while(_cursor.moveToNext()) {
        final TvMediaMetadata _item;
        final String _tmpMId;
        // The isNull check comes before each read because getInt and getLong return 0 for a NULL
        // cell, which would turn a missing value into a real zero.
        if (_cursor.isNull(_cursorIndexOfMId)) {
          _tmpMId = null;
        } else {
          _tmpMId = _cursor.getString(_cursorIndexOfMId);
        }
        final String _tmpCollection_id;
        if (_cursor.isNull(_cursorIndexOfCollectionId)) {
          _tmpCollection_id = null;
        } else {
          _tmpCollection_id = _cursor.getString(_cursorIndexOfCollectionId);
        }
        final Long _tmpChannel_id;
        if (_cursor.isNull(_cursorIndexOfChannelId)) {
          _tmpChannel_id = null;
        } else {
          // channel_id is read with getLong into a Long, matching the bindLong used when writing.
          _tmpChannel_id = _cursor.getLong(_cursorIndexOfChannelId);
        }
        final String _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        }
        final String _tmpIntent_uri;
        if (_cursor.isNull(_cursorIndexOfIntentUri)) {
          _tmpIntent_uri = null;
        } else {
          _tmpIntent_uri = _cursor.getString(_cursorIndexOfIntentUri);
        }
        final Integer _tmpPoster_art_aspect_ratio;
        if (_cursor.isNull(_cursorIndexOfPosterArtAspectRatio)) {
          _tmpPoster_art_aspect_ratio = null;
        } else {
          // Integer fields are read with getInt; a NULL cell has already been caught above and
          // gives null.
          _tmpPoster_art_aspect_ratio = _cursor.getInt(_cursorIndexOfPosterArtAspectRatio);
        }
        final String _tmpPoster_art_uri;
        if (_cursor.isNull(_cursorIndexOfPosterArtUri)) {
          _tmpPoster_art_uri = null;
        } else {
          _tmpPoster_art_uri = _cursor.getString(_cursorIndexOfPosterArtUri);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final Integer _tmpAvailability;
        if (_cursor.isNull(_cursorIndexOfAvailability)) {
          _tmpAvailability = null;
        } else {
          _tmpAvailability = _cursor.getInt(_cursorIndexOfAvailability);
        }
        final String _tmpContent_id;
        if (_cursor.isNull(_cursorIndexOfContentId)) {
          _tmpContent_id = null;
        } else {
          _tmpContent_id = _cursor.getString(_cursorIndexOfContentId);
        }
        final String _tmpGenre;
        if (_cursor.isNull(_cursorIndexOfGenre)) {
          _tmpGenre = null;
        } else {
          _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
        }
        final String _tmpOffer_price;
        if (_cursor.isNull(_cursorIndexOfOfferPrice)) {
          _tmpOffer_price = null;
        } else {
          _tmpOffer_price = _cursor.getString(_cursorIndexOfOfferPrice);
        }
        final String _tmpPreview_video_uri;
        if (_cursor.isNull(_cursorIndexOfPreviewVideoUri)) {
          _tmpPreview_video_uri = null;
        } else {
          _tmpPreview_video_uri = _cursor.getString(_cursorIndexOfPreviewVideoUri);
        }
        final String _tmpRelease_date;
        if (_cursor.isNull(_cursorIndexOfReleaseDate)) {
          _tmpRelease_date = null;
        } else {
          _tmpRelease_date = _cursor.getString(_cursorIndexOfReleaseDate);
        }
        final String _tmpReview_rating;
        if (_cursor.isNull(_cursorIndexOfReviewRating)) {
          _tmpReview_rating = null;
        } else {
          _tmpReview_rating = _cursor.getString(_cursorIndexOfReviewRating);
        }
        final Integer _tmpReview_rating_style;
        if (_cursor.isNull(_cursorIndexOfReviewRatingStyle)) {
          _tmpReview_rating_style = null;
        } else {
          _tmpReview_rating_style = _cursor.getInt(_cursorIndexOfReviewRatingStyle);
        }
        final String _tmpShort_description;
        if (_cursor.isNull(_cursorIndexOfShortDescription)) {
          _tmpShort_description = null;
        } else {
          _tmpShort_description = _cursor.getString(_cursorIndexOfShortDescription);
        }
        final String _tmpStarting_price;
        if (_cursor.isNull(_cursorIndexOfStartingPrice)) {
          _tmpStarting_price = null;
        } else {
          _tmpStarting_price = _cursor.getString(_cursorIndexOfStartingPrice);
        }
        final String _tmpThumbnail_uri;
        if (_cursor.isNull(_cursorIndexOfThumbnailUri)) {
          _tmpThumbnail_uri = null;
        } else {
          _tmpThumbnail_uri = _cursor.getString(_cursorIndexOfThumbnailUri);
        }
        final Integer _tmpThumbnail_aspect_ratio;
        if (_cursor.isNull(_cursorIndexOfThumbnailAspectRatio)) {
          _tmpThumbnail_aspect_ratio = null;
        } else {
          _tmpThumbnail_aspect_ratio = _cursor.getInt(_cursorIndexOfThumbnailAspectRatio);
        }
        final Integer _tmpVideo_height;
        if (_cursor.isNull(_cursorIndexOfVideoHeight)) {
          _tmpVideo_height = null;
        } else {
          _tmpVideo_height = _cursor.getInt(_cursorIndexOfVideoHeight);
        }
        final Integer _tmpVideo_width;
        if (_cursor.isNull(_cursorIndexOfVideoWidth)) {
          _tmpVideo_width = null;
        } else {
          _tmpVideo_width = _cursor.getInt(_cursorIndexOfVideoWidth);
        }
        final Integer _tmpWeight;
        if (_cursor.isNull(_cursorIndexOfWeight)) {
          _tmpWeight = null;
        } else {
          _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        }
        final Long _tmpDurationmillis;
        if (_cursor.isNull(_cursorIndexOfDurationmillis)) {
          _tmpDurationmillis = null;
        } else {
          _tmpDurationmillis = _cursor.getLong(_cursorIndexOfDurationmillis);
        }
        final Integer _tmpEpisode_number;
        if (_cursor.isNull(_cursorIndexOfEpisodeNumber)) {
          _tmpEpisode_number = null;
        } else {
          _tmpEpisode_number = _cursor.getInt(_cursorIndexOfEpisodeNumber);
        }
        final Integer _tmpSeason_display_number;
        if (_cursor.isNull(_cursorIndexOfSeasonDisplayNumber)) {
          _tmpSeason_display_number = null;
        } else {
          _tmpSeason_display_number = _cursor.getInt(_cursorIndexOfSeasonDisplayNumber);
        }
        final Long _tmpStart_time_utc_millis;
        if (_cursor.isNull(_cursorIndexOfStartTimeUtcMillis)) {
          _tmpStart_time_utc_millis = null;
        } else {
          _tmpStart_time_utc_millis = _cursor.getLong(_cursorIndexOfStartTimeUtcMillis);
        }
        final Long _tmpEnd_time_utc_millis;
        if (_cursor.isNull(_cursorIndexOfEndTimeUtcMillis)) {
          _tmpEnd_time_utc_millis = null;
        } else {
          _tmpEnd_time_utc_millis = _cursor.getLong(_cursorIndexOfEndTimeUtcMillis);
        }
        final String _tmpCanonical_genres;
        if (_cursor.isNull(_cursorIndexOfCanonicalGenres)) {
          _tmpCanonical_genres = null;
        } else {
          _tmpCanonical_genres = _cursor.getString(_cursorIndexOfCanonicalGenres);
        }
        final String _tmpContent_ratings;
        if (_cursor.isNull(_cursorIndexOfContentRatings)) {
          _tmpContent_ratings = null;
        } else {
          _tmpContent_ratings = _cursor.getString(_cursorIndexOfContentRatings);
        }
        final String _tmpEpisode_title;
        if (_cursor.isNull(_cursorIndexOfEpisodeTitle)) {
          _tmpEpisode_title = null;
        } else {
          _tmpEpisode_title = _cursor.getString(_cursorIndexOfEpisodeTitle);
        }
        final Integer _tmpInteraction_count;
        if (_cursor.isNull(_cursorIndexOfInteractionCount)) {
          _tmpInteraction_count = null;
        } else {
          _tmpInteraction_count = _cursor.getInt(_cursorIndexOfInteractionCount);
        }
        final Integer _tmpInteraction_type;
        if (_cursor.isNull(_cursorIndexOfInteractionType)) {
          _tmpInteraction_type = null;
        } else {
          _tmpInteraction_type = _cursor.getInt(_cursorIndexOfInteractionType);
        }
        final String _tmpInternal_provider_id;
        if (_cursor.isNull(_cursorIndexOfInternalProviderId)) {
          _tmpInternal_provider_id = null;
        } else {
          _tmpInternal_provider_id = _cursor.getString(_cursorIndexOfInternalProviderId);
        }
        final Integer _tmpItem_count;
        if (_cursor.isNull(_cursorIndexOfItemCount)) {
          _tmpItem_count = null;
        } else {
          _tmpItem_count = _cursor.getInt(_cursorIndexOfItemCount);
        }
        // Decodes the stored integer back to a Boolean: NULL gives null, 0 gives false, and any
        // other value gives true, so a stored 1 or a stored 5 both read as true.
        final Boolean _tmpLive;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfLive)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfLive);
        }
        if (_tmp == null) {
          _tmpLive = null;
        } else {
          _tmpLive = _tmp != 0;
        }
        final String _tmpLogo_uri;
        if (_cursor.isNull(_cursorIndexOfLogoUri)) {
          _tmpLogo_uri = null;
        } else {
          _tmpLogo_uri = _cursor.getString(_cursorIndexOfLogoUri);
        }
        final String _tmpLogo_content_description;
        if (_cursor.isNull(_cursorIndexOfLogoContentDescription)) {
          _tmpLogo_content_description = null;
        } else {
          _tmpLogo_content_description = _cursor.getString(_cursorIndexOfLogoContentDescription);
        }
        final Integer _tmpDeeplink_type;
        if (_cursor.isNull(_cursorIndexOfDeeplinkType)) {
          _tmpDeeplink_type = null;
        } else {
          _tmpDeeplink_type = _cursor.getInt(_cursorIndexOfDeeplinkType);
        }
        final String _tmpBack_url;
        if (_cursor.isNull(_cursorIndexOfBackUrl)) {
          _tmpBack_url = null;
        } else {
          _tmpBack_url = _cursor.getString(_cursorIndexOfBackUrl);
        }
        final Integer _tmpBack_key;
        if (_cursor.isNull(_cursorIndexOfBackKey)) {
          _tmpBack_key = null;
        } else {
          _tmpBack_key = _cursor.getInt(_cursorIndexOfBackKey);
        }
        final Integer _tmpIntent_uri_key;
        if (_cursor.isNull(_cursorIndexOfIntentUriKey)) {
          _tmpIntent_uri_key = null;
        } else {
          _tmpIntent_uri_key = _cursor.getInt(_cursorIndexOfIntentUriKey);
        }
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final String _tmpHome_focus;
        if (_cursor.isNull(_cursorIndexOfHomeFocus)) {
          _tmpHome_focus = null;
        } else {
          _tmpHome_focus = _cursor.getString(_cursorIndexOfHomeFocus);
        }
        // hidden is decoded the same way as live, through its own temporary Integer.
        final Boolean _tmpHidden;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfHidden)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfHidden);
        }
        if (_tmp_1 == null) {
          _tmpHidden = null;
        } else {
          _tmpHidden = _tmp_1 != 0;
        }
        final Boolean _tmpWatchNext;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfWatchNext)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfWatchNext);
        }
        if (_tmp_2 == null) {
          _tmpWatchNext = null;
        } else {
          _tmpWatchNext = _tmp_2 != 0;
        }
        // The last column, playbackPositionMillis, read as a Long with NULL kept as null.
        final Long _tmpPlaybackPositionMillis;
        if (_cursor.isNull(_cursorIndexOfPlaybackPositionMillis)) {
          _tmpPlaybackPositionMillis = null;
        } else {
          _tmpPlaybackPositionMillis = _cursor.getLong(_cursorIndexOfPlaybackPositionMillis);
        }
        // The 47 values are passed by position, so their order must match the TvMediaMetadata
        // constructor's parameter order exactly; two swapped values of the same type would compile
        // and quietly land in the wrong fields.
        _item = new TvMediaMetadata(_tmpMId,_tmpCollection_id,_tmpChannel_id,_tmpAuthor,_tmpIntent_uri,_tmpPoster_art_aspect_ratio,_tmpPoster_art_uri,_tmpTitle,_tmpAvailability,_tmpContent_id,_tmpGenre,_tmpOffer_price,_tmpPreview_video_uri,_tmpRelease_date,_tmpReview_rating,_tmpReview_rating_style,_tmpShort_description,_tmpStarting_price,_tmpThumbnail_uri,_tmpThumbnail_aspect_ratio,_tmpVideo_height,_tmpVideo_width,_tmpWeight,_tmpDurationmillis,_tmpEpisode_number,_tmpSeason_display_number,_tmpStart_time_utc_millis,_tmpEnd_time_utc_millis,_tmpCanonical_genres,_tmpContent_ratings,_tmpEpisode_title,_tmpInteraction_count,_tmpInteraction_type,_tmpInternal_provider_id,_tmpItem_count,_tmpLive,_tmpLogo_uri,_tmpLogo_content_description,_tmpDeeplink_type,_tmpBack_url,_tmpBack_key,_tmpIntent_uri_key,_tmpType,_tmpHome_focus,_tmpHidden,_tmpWatchNext,_tmpPlaybackPositionMillis);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to the pool even when decoding throws part way
      // through.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the record whose mId equals id, or null when there is none.
   */
  @Override
  public TvMediaMetadata findById(final String id) {
    // LIMIT 1 stops at the first match. If several rows somehow shared an mId, only one of them
    // would be returned.
    final String _sql = "SELECT * FROM tvmediametadata WHERE mId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as SQL NULL. Because mId = NULL is never true, a null id always yields a
    // null result.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the one-argument query with the same options as findAll: no cursor copy and no
    // cancellation.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMId = CursorUtil.getColumnIndexOrThrow(_cursor, "mId");
      final int _cursorIndexOfCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_id");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfIntentUri = CursorUtil.getColumnIndexOrThrow(_cursor, "intent_uri");
      final int _cursorIndexOfPosterArtAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "poster_art_aspect_ratio");
      final int _cursorIndexOfPosterArtUri = CursorUtil.getColumnIndexOrThrow(_cursor, "poster_art_uri");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfAvailability = CursorUtil.getColumnIndexOrThrow(_cursor, "availability");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
      final int _cursorIndexOfOfferPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_price");
      final int _cursorIndexOfPreviewVideoUri = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_video_uri");
      final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "release_date");
      final int _cursorIndexOfReviewRating = CursorUtil.getColumnIndexOrThrow(_cursor, "review_rating");
      final int _cursorIndexOfReviewRatingStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "review_rating_style");
      final int _cursorIndexOfShortDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "short_description");
      final int _cursorIndexOfStartingPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "starting_price");
      final int _cursorIndexOfThumbnailUri = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_uri");
      final int _cursorIndexOfThumbnailAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_aspect_ratio");
      final int _cursorIndexOfVideoHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "video_height");
      final int _cursorIndexOfVideoWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "video_width");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfDurationmillis = CursorUtil.getColumnIndexOrThrow(_cursor, "durationmillis");
      final int _cursorIndexOfEpisodeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_number");
      final int _cursorIndexOfSeasonDisplayNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "season_display_number");
      final int _cursorIndexOfStartTimeUtcMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time_utc_millis");
      final int _cursorIndexOfEndTimeUtcMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time_utc_millis");
      final int _cursorIndexOfCanonicalGenres = CursorUtil.getColumnIndexOrThrow(_cursor, "canonical_genres");
      final int _cursorIndexOfContentRatings = CursorUtil.getColumnIndexOrThrow(_cursor, "content_ratings");
      final int _cursorIndexOfEpisodeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_title");
      final int _cursorIndexOfInteractionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "interaction_count");
      final int _cursorIndexOfInteractionType = CursorUtil.getColumnIndexOrThrow(_cursor, "interaction_type");
      final int _cursorIndexOfInternalProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "internal_provider_id");
      final int _cursorIndexOfItemCount = CursorUtil.getColumnIndexOrThrow(_cursor, "item_count");
      final int _cursorIndexOfLive = CursorUtil.getColumnIndexOrThrow(_cursor, "live");
      final int _cursorIndexOfLogoUri = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_uri");
      final int _cursorIndexOfLogoContentDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_content_description");
      final int _cursorIndexOfDeeplinkType = CursorUtil.getColumnIndexOrThrow(_cursor, "deeplink_type");
      final int _cursorIndexOfBackUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "back_url");
      final int _cursorIndexOfBackKey = CursorUtil.getColumnIndexOrThrow(_cursor, "back_key");
      final int _cursorIndexOfIntentUriKey = CursorUtil.getColumnIndexOrThrow(_cursor, "intent_uri_key");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfHomeFocus = CursorUtil.getColumnIndexOrThrow(_cursor, "home_focus");
      final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
      final int _cursorIndexOfWatchNext = CursorUtil.getColumnIndexOrThrow(_cursor, "watchNext");
      final int _cursorIndexOfPlaybackPositionMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "playbackPositionMillis");
      final TvMediaMetadata _result;
      // moveToFirst returns false on an empty result, which is the not-found case handled below.
      if(_cursor.moveToFirst()) {
        final String _tmpMId;
        if (_cursor.isNull(_cursorIndexOfMId)) {
          _tmpMId = null;
        } else {
          _tmpMId = _cursor.getString(_cursorIndexOfMId);
        }
        final String _tmpCollection_id;
        if (_cursor.isNull(_cursorIndexOfCollectionId)) {
          _tmpCollection_id = null;
        } else {
          _tmpCollection_id = _cursor.getString(_cursorIndexOfCollectionId);
        }
        final Long _tmpChannel_id;
        if (_cursor.isNull(_cursorIndexOfChannelId)) {
          _tmpChannel_id = null;
        } else {
          _tmpChannel_id = _cursor.getLong(_cursorIndexOfChannelId);
        }
        final String _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        }
        final String _tmpIntent_uri;
        if (_cursor.isNull(_cursorIndexOfIntentUri)) {
          _tmpIntent_uri = null;
        } else {
          _tmpIntent_uri = _cursor.getString(_cursorIndexOfIntentUri);
        }
        final Integer _tmpPoster_art_aspect_ratio;
        if (_cursor.isNull(_cursorIndexOfPosterArtAspectRatio)) {
          _tmpPoster_art_aspect_ratio = null;
        } else {
          _tmpPoster_art_aspect_ratio = _cursor.getInt(_cursorIndexOfPosterArtAspectRatio);
        }
        final String _tmpPoster_art_uri;
        if (_cursor.isNull(_cursorIndexOfPosterArtUri)) {
          _tmpPoster_art_uri = null;
        } else {
          _tmpPoster_art_uri = _cursor.getString(_cursorIndexOfPosterArtUri);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final Integer _tmpAvailability;
        if (_cursor.isNull(_cursorIndexOfAvailability)) {
          _tmpAvailability = null;
        } else {
          _tmpAvailability = _cursor.getInt(_cursorIndexOfAvailability);
        }
        final String _tmpContent_id;
        if (_cursor.isNull(_cursorIndexOfContentId)) {
          _tmpContent_id = null;
        } else {
          _tmpContent_id = _cursor.getString(_cursorIndexOfContentId);
        }
        final String _tmpGenre;
        if (_cursor.isNull(_cursorIndexOfGenre)) {
          _tmpGenre = null;
        } else {
          _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
        }
        final String _tmpOffer_price;
        if (_cursor.isNull(_cursorIndexOfOfferPrice)) {
          _tmpOffer_price = null;
        } else {
          _tmpOffer_price = _cursor.getString(_cursorIndexOfOfferPrice);
        }
        final String _tmpPreview_video_uri;
        if (_cursor.isNull(_cursorIndexOfPreviewVideoUri)) {
          _tmpPreview_video_uri = null;
        } else {
          _tmpPreview_video_uri = _cursor.getString(_cursorIndexOfPreviewVideoUri);
        }
        final String _tmpRelease_date;
        if (_cursor.isNull(_cursorIndexOfReleaseDate)) {
          _tmpRelease_date = null;
        } else {
          _tmpRelease_date = _cursor.getString(_cursorIndexOfReleaseDate);
        }
        final String _tmpReview_rating;
        if (_cursor.isNull(_cursorIndexOfReviewRating)) {
          _tmpReview_rating = null;
        } else {
          _tmpReview_rating = _cursor.getString(_cursorIndexOfReviewRating);
        }
        final Integer _tmpReview_rating_style;
        if (_cursor.isNull(_cursorIndexOfReviewRatingStyle)) {
          _tmpReview_rating_style = null;
        } else {
          _tmpReview_rating_style = _cursor.getInt(_cursorIndexOfReviewRatingStyle);
        }
        final String _tmpShort_description;
        if (_cursor.isNull(_cursorIndexOfShortDescription)) {
          _tmpShort_description = null;
        } else {
          _tmpShort_description = _cursor.getString(_cursorIndexOfShortDescription);
        }
        final String _tmpStarting_price;
        if (_cursor.isNull(_cursorIndexOfStartingPrice)) {
          _tmpStarting_price = null;
        } else {
          _tmpStarting_price = _cursor.getString(_cursorIndexOfStartingPrice);
        }
        final String _tmpThumbnail_uri;
        if (_cursor.isNull(_cursorIndexOfThumbnailUri)) {
          _tmpThumbnail_uri = null;
        } else {
          _tmpThumbnail_uri = _cursor.getString(_cursorIndexOfThumbnailUri);
        }
        final Integer _tmpThumbnail_aspect_ratio;
        if (_cursor.isNull(_cursorIndexOfThumbnailAspectRatio)) {
          _tmpThumbnail_aspect_ratio = null;
        } else {
          _tmpThumbnail_aspect_ratio = _cursor.getInt(_cursorIndexOfThumbnailAspectRatio);
        }
        final Integer _tmpVideo_height;
        if (_cursor.isNull(_cursorIndexOfVideoHeight)) {
          _tmpVideo_height = null;
        } else {
          _tmpVideo_height = _cursor.getInt(_cursorIndexOfVideoHeight);
        }
        final Integer _tmpVideo_width;
        if (_cursor.isNull(_cursorIndexOfVideoWidth)) {
          _tmpVideo_width = null;
        } else {
          _tmpVideo_width = _cursor.getInt(_cursorIndexOfVideoWidth);
        }
        final Integer _tmpWeight;
        if (_cursor.isNull(_cursorIndexOfWeight)) {
          _tmpWeight = null;
        } else {
          _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        }
        final Long _tmpDurationmillis;
        if (_cursor.isNull(_cursorIndexOfDurationmillis)) {
          _tmpDurationmillis = null;
        } else {
          _tmpDurationmillis = _cursor.getLong(_cursorIndexOfDurationmillis);
        }
        final Integer _tmpEpisode_number;
        if (_cursor.isNull(_cursorIndexOfEpisodeNumber)) {
          _tmpEpisode_number = null;
        } else {
          _tmpEpisode_number = _cursor.getInt(_cursorIndexOfEpisodeNumber);
        }
        final Integer _tmpSeason_display_number;
        if (_cursor.isNull(_cursorIndexOfSeasonDisplayNumber)) {
          _tmpSeason_display_number = null;
        } else {
          _tmpSeason_display_number = _cursor.getInt(_cursorIndexOfSeasonDisplayNumber);
        }
        final Long _tmpStart_time_utc_millis;
        if (_cursor.isNull(_cursorIndexOfStartTimeUtcMillis)) {
          _tmpStart_time_utc_millis = null;
        } else {
          _tmpStart_time_utc_millis = _cursor.getLong(_cursorIndexOfStartTimeUtcMillis);
        }
        final Long _tmpEnd_time_utc_millis;
        if (_cursor.isNull(_cursorIndexOfEndTimeUtcMillis)) {
          _tmpEnd_time_utc_millis = null;
        } else {
          _tmpEnd_time_utc_millis = _cursor.getLong(_cursorIndexOfEndTimeUtcMillis);
        }
        final String _tmpCanonical_genres;
        if (_cursor.isNull(_cursorIndexOfCanonicalGenres)) {
          _tmpCanonical_genres = null;
        } else {
          _tmpCanonical_genres = _cursor.getString(_cursorIndexOfCanonicalGenres);
        }
        final String _tmpContent_ratings;
        if (_cursor.isNull(_cursorIndexOfContentRatings)) {
          _tmpContent_ratings = null;
        } else {
          _tmpContent_ratings = _cursor.getString(_cursorIndexOfContentRatings);
        }
        final String _tmpEpisode_title;
        if (_cursor.isNull(_cursorIndexOfEpisodeTitle)) {
          _tmpEpisode_title = null;
        } else {
          _tmpEpisode_title = _cursor.getString(_cursorIndexOfEpisodeTitle);
        }
        final Integer _tmpInteraction_count;
        if (_cursor.isNull(_cursorIndexOfInteractionCount)) {
          _tmpInteraction_count = null;
        } else {
          _tmpInteraction_count = _cursor.getInt(_cursorIndexOfInteractionCount);
        }
        final Integer _tmpInteraction_type;
        if (_cursor.isNull(_cursorIndexOfInteractionType)) {
          _tmpInteraction_type = null;
        } else {
          _tmpInteraction_type = _cursor.getInt(_cursorIndexOfInteractionType);
        }
        final String _tmpInternal_provider_id;
        if (_cursor.isNull(_cursorIndexOfInternalProviderId)) {
          _tmpInternal_provider_id = null;
        } else {
          _tmpInternal_provider_id = _cursor.getString(_cursorIndexOfInternalProviderId);
        }
        final Integer _tmpItem_count;
        if (_cursor.isNull(_cursorIndexOfItemCount)) {
          _tmpItem_count = null;
        } else {
          _tmpItem_count = _cursor.getInt(_cursorIndexOfItemCount);
        }
        final Boolean _tmpLive;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfLive)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfLive);
        }
        if (_tmp == null) {
          _tmpLive = null;
        } else {
          // Same three-way Boolean decoding as in findAll, so both methods give the same object
          // for the same row.
          _tmpLive = _tmp != 0;
        }
        final String _tmpLogo_uri;
        if (_cursor.isNull(_cursorIndexOfLogoUri)) {
          _tmpLogo_uri = null;
        } else {
          _tmpLogo_uri = _cursor.getString(_cursorIndexOfLogoUri);
        }
        final String _tmpLogo_content_description;
        if (_cursor.isNull(_cursorIndexOfLogoContentDescription)) {
          _tmpLogo_content_description = null;
        } else {
          _tmpLogo_content_description = _cursor.getString(_cursorIndexOfLogoContentDescription);
        }
        final Integer _tmpDeeplink_type;
        if (_cursor.isNull(_cursorIndexOfDeeplinkType)) {
          _tmpDeeplink_type = null;
        } else {
          _tmpDeeplink_type = _cursor.getInt(_cursorIndexOfDeeplinkType);
        }
        final String _tmpBack_url;
        if (_cursor.isNull(_cursorIndexOfBackUrl)) {
          _tmpBack_url = null;
        } else {
          _tmpBack_url = _cursor.getString(_cursorIndexOfBackUrl);
        }
        final Integer _tmpBack_key;
        if (_cursor.isNull(_cursorIndexOfBackKey)) {
          _tmpBack_key = null;
        } else {
          _tmpBack_key = _cursor.getInt(_cursorIndexOfBackKey);
        }
        final Integer _tmpIntent_uri_key;
        if (_cursor.isNull(_cursorIndexOfIntentUriKey)) {
          _tmpIntent_uri_key = null;
        } else {
          _tmpIntent_uri_key = _cursor.getInt(_cursorIndexOfIntentUriKey);
        }
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final String _tmpHome_focus;
        if (_cursor.isNull(_cursorIndexOfHomeFocus)) {
          _tmpHome_focus = null;
        } else {
          _tmpHome_focus = _cursor.getString(_cursorIndexOfHomeFocus);
        }
        final Boolean _tmpHidden;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfHidden)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfHidden);
        }
        if (_tmp_1 == null) {
          _tmpHidden = null;
        } else {
          _tmpHidden = _tmp_1 != 0;
        }
        final Boolean _tmpWatchNext;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfWatchNext)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfWatchNext);
        }
        if (_tmp_2 == null) {
          _tmpWatchNext = null;
        } else {
          _tmpWatchNext = _tmp_2 != 0;
        }
        final Long _tmpPlaybackPositionMillis;
        if (_cursor.isNull(_cursorIndexOfPlaybackPositionMillis)) {
          _tmpPlaybackPositionMillis = null;
        } else {
          _tmpPlaybackPositionMillis = _cursor.getLong(_cursorIndexOfPlaybackPositionMillis);
        }
        // Built in the same constructor order as findAll uses, so the two readers stay consistent.
        _result = new TvMediaMetadata(_tmpMId,_tmpCollection_id,_tmpChannel_id,_tmpAuthor,_tmpIntent_uri,_tmpPoster_art_aspect_ratio,_tmpPoster_art_uri,_tmpTitle,_tmpAvailability,_tmpContent_id,_tmpGenre,_tmpOffer_price,_tmpPreview_video_uri,_tmpRelease_date,_tmpReview_rating,_tmpReview_rating_style,_tmpShort_description,_tmpStarting_price,_tmpThumbnail_uri,_tmpThumbnail_aspect_ratio,_tmpVideo_height,_tmpVideo_width,_tmpWeight,_tmpDurationmillis,_tmpEpisode_number,_tmpSeason_display_number,_tmpStart_time_utc_millis,_tmpEnd_time_utc_millis,_tmpCanonical_genres,_tmpContent_ratings,_tmpEpisode_title,_tmpInteraction_count,_tmpInteraction_type,_tmpInternal_provider_id,_tmpItem_count,_tmpLive,_tmpLogo_uri,_tmpLogo_content_description,_tmpDeeplink_type,_tmpBack_url,_tmpBack_key,_tmpIntent_uri_key,_tmpType,_tmpHome_focus,_tmpHidden,_tmpWatchNext,_tmpPlaybackPositionMillis);
      } else {
        // No row matched: the caller gets null rather than an exception.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every record whose collection_id equals id, or an empty list when none match.
   */
  @Override
  public List<TvMediaMetadata> findByCollection(final String id) {
    // There is no ORDER BY, so SQL does not fix the order of the returned rows; callers needing an
    // order must sort the list themselves.
    final String _sql = "SELECT * FROM tvmediametadata WHERE collection_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as NULL and matches no row, so asking for a null collection always
    // returns an empty list, even for rows whose collection_id is itself NULL.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query on the calling thread, after the same suspending-transaction check as the
    // other blocking reads.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMId = CursorUtil.getColumnIndexOrThrow(_cursor, "mId");
      final int _cursorIndexOfCollectionId = CursorUtil.getColumnIndexOrThrow(_cursor, "collection_id");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
      final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
      final int _cursorIndexOfIntentUri = CursorUtil.getColumnIndexOrThrow(_cursor, "intent_uri");
      final int _cursorIndexOfPosterArtAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "poster_art_aspect_ratio");
      final int _cursorIndexOfPosterArtUri = CursorUtil.getColumnIndexOrThrow(_cursor, "poster_art_uri");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfAvailability = CursorUtil.getColumnIndexOrThrow(_cursor, "availability");
      final int _cursorIndexOfContentId = CursorUtil.getColumnIndexOrThrow(_cursor, "content_id");
      final int _cursorIndexOfGenre = CursorUtil.getColumnIndexOrThrow(_cursor, "genre");
      final int _cursorIndexOfOfferPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "offer_price");
      final int _cursorIndexOfPreviewVideoUri = CursorUtil.getColumnIndexOrThrow(_cursor, "preview_video_uri");
      final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "release_date");
      final int _cursorIndexOfReviewRating = CursorUtil.getColumnIndexOrThrow(_cursor, "review_rating");
      final int _cursorIndexOfReviewRatingStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "review_rating_style");
      final int _cursorIndexOfShortDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "short_description");
      final int _cursorIndexOfStartingPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "starting_price");
      final int _cursorIndexOfThumbnailUri = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_uri");
      final int _cursorIndexOfThumbnailAspectRatio = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail_aspect_ratio");
      final int _cursorIndexOfVideoHeight = CursorUtil.getColumnIndexOrThrow(_cursor, "video_height");
      final int _cursorIndexOfVideoWidth = CursorUtil.getColumnIndexOrThrow(_cursor, "video_width");
      final int _cursorIndexOfWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "weight");
      final int _cursorIndexOfDurationmillis = CursorUtil.getColumnIndexOrThrow(_cursor, "durationmillis");
      final int _cursorIndexOfEpisodeNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_number");
      final int _cursorIndexOfSeasonDisplayNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "season_display_number");
      final int _cursorIndexOfStartTimeUtcMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time_utc_millis");
      final int _cursorIndexOfEndTimeUtcMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time_utc_millis");
      final int _cursorIndexOfCanonicalGenres = CursorUtil.getColumnIndexOrThrow(_cursor, "canonical_genres");
      final int _cursorIndexOfContentRatings = CursorUtil.getColumnIndexOrThrow(_cursor, "content_ratings");
      final int _cursorIndexOfEpisodeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "episode_title");
      final int _cursorIndexOfInteractionCount = CursorUtil.getColumnIndexOrThrow(_cursor, "interaction_count");
      final int _cursorIndexOfInteractionType = CursorUtil.getColumnIndexOrThrow(_cursor, "interaction_type");
      final int _cursorIndexOfInternalProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "internal_provider_id");
      final int _cursorIndexOfItemCount = CursorUtil.getColumnIndexOrThrow(_cursor, "item_count");
      final int _cursorIndexOfLive = CursorUtil.getColumnIndexOrThrow(_cursor, "live");
      final int _cursorIndexOfLogoUri = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_uri");
      final int _cursorIndexOfLogoContentDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_content_description");
      final int _cursorIndexOfDeeplinkType = CursorUtil.getColumnIndexOrThrow(_cursor, "deeplink_type");
      final int _cursorIndexOfBackUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "back_url");
      final int _cursorIndexOfBackKey = CursorUtil.getColumnIndexOrThrow(_cursor, "back_key");
      final int _cursorIndexOfIntentUriKey = CursorUtil.getColumnIndexOrThrow(_cursor, "intent_uri_key");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfHomeFocus = CursorUtil.getColumnIndexOrThrow(_cursor, "home_focus");
      final int _cursorIndexOfHidden = CursorUtil.getColumnIndexOrThrow(_cursor, "hidden");
      final int _cursorIndexOfWatchNext = CursorUtil.getColumnIndexOrThrow(_cursor, "watchNext");
      final int _cursorIndexOfPlaybackPositionMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "playbackPositionMillis");
      // Sized from the match count; for a collection with 3 rows the list starts with capacity 3.
      final List<TvMediaMetadata> _result = new ArrayList<TvMediaMetadata>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TvMediaMetadata _item;
        final String _tmpMId;
        if (_cursor.isNull(_cursorIndexOfMId)) {
          _tmpMId = null;
        } else {
          _tmpMId = _cursor.getString(_cursorIndexOfMId);
        }
        final String _tmpCollection_id;
        if (_cursor.isNull(_cursorIndexOfCollectionId)) {
          _tmpCollection_id = null;
        } else {
          _tmpCollection_id = _cursor.getString(_cursorIndexOfCollectionId);
        }
        final Long _tmpChannel_id;
        if (_cursor.isNull(_cursorIndexOfChannelId)) {
          _tmpChannel_id = null;
        } else {
          _tmpChannel_id = _cursor.getLong(_cursorIndexOfChannelId);
        }
        final String _tmpAuthor;
        if (_cursor.isNull(_cursorIndexOfAuthor)) {
          _tmpAuthor = null;
        } else {
          _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
        }
        final String _tmpIntent_uri;
        if (_cursor.isNull(_cursorIndexOfIntentUri)) {
          _tmpIntent_uri = null;
        } else {
          _tmpIntent_uri = _cursor.getString(_cursorIndexOfIntentUri);
        }
        final Integer _tmpPoster_art_aspect_ratio;
        if (_cursor.isNull(_cursorIndexOfPosterArtAspectRatio)) {
          _tmpPoster_art_aspect_ratio = null;
        } else {
          _tmpPoster_art_aspect_ratio = _cursor.getInt(_cursorIndexOfPosterArtAspectRatio);
        }
        final String _tmpPoster_art_uri;
        if (_cursor.isNull(_cursorIndexOfPosterArtUri)) {
          _tmpPoster_art_uri = null;
        } else {
          _tmpPoster_art_uri = _cursor.getString(_cursorIndexOfPosterArtUri);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final Integer _tmpAvailability;
        if (_cursor.isNull(_cursorIndexOfAvailability)) {
          _tmpAvailability = null;
        } else {
          _tmpAvailability = _cursor.getInt(_cursorIndexOfAvailability);
        }
        final String _tmpContent_id;
        if (_cursor.isNull(_cursorIndexOfContentId)) {
          _tmpContent_id = null;
        } else {
          _tmpContent_id = _cursor.getString(_cursorIndexOfContentId);
        }
        final String _tmpGenre;
        if (_cursor.isNull(_cursorIndexOfGenre)) {
          _tmpGenre = null;
        } else {
          _tmpGenre = _cursor.getString(_cursorIndexOfGenre);
        }
        final String _tmpOffer_price;
        if (_cursor.isNull(_cursorIndexOfOfferPrice)) {
          _tmpOffer_price = null;
        } else {
          _tmpOffer_price = _cursor.getString(_cursorIndexOfOfferPrice);
        }
        final String _tmpPreview_video_uri;
        if (_cursor.isNull(_cursorIndexOfPreviewVideoUri)) {
          _tmpPreview_video_uri = null;
        } else {
          _tmpPreview_video_uri = _cursor.getString(_cursorIndexOfPreviewVideoUri);
        }
        final String _tmpRelease_date;
        if (_cursor.isNull(_cursorIndexOfReleaseDate)) {
          _tmpRelease_date = null;
        } else {
          _tmpRelease_date = _cursor.getString(_cursorIndexOfReleaseDate);
        }
        final String _tmpReview_rating;
        if (_cursor.isNull(_cursorIndexOfReviewRating)) {
          _tmpReview_rating = null;
        } else {
          _tmpReview_rating = _cursor.getString(_cursorIndexOfReviewRating);
        }
        final Integer _tmpReview_rating_style;
        if (_cursor.isNull(_cursorIndexOfReviewRatingStyle)) {
          _tmpReview_rating_style = null;
        } else {
          _tmpReview_rating_style = _cursor.getInt(_cursorIndexOfReviewRatingStyle);
        }
        final String _tmpShort_description;
        if (_cursor.isNull(_cursorIndexOfShortDescription)) {
          _tmpShort_description = null;
        } else {
          _tmpShort_description = _cursor.getString(_cursorIndexOfShortDescription);
        }
        final String _tmpStarting_price;
        if (_cursor.isNull(_cursorIndexOfStartingPrice)) {
          _tmpStarting_price = null;
        } else {
          _tmpStarting_price = _cursor.getString(_cursorIndexOfStartingPrice);
        }
        final String _tmpThumbnail_uri;
        if (_cursor.isNull(_cursorIndexOfThumbnailUri)) {
          _tmpThumbnail_uri = null;
        } else {
          _tmpThumbnail_uri = _cursor.getString(_cursorIndexOfThumbnailUri);
        }
        final Integer _tmpThumbnail_aspect_ratio;
        if (_cursor.isNull(_cursorIndexOfThumbnailAspectRatio)) {
          _tmpThumbnail_aspect_ratio = null;
        } else {
          _tmpThumbnail_aspect_ratio = _cursor.getInt(_cursorIndexOfThumbnailAspectRatio);
        }
        final Integer _tmpVideo_height;
        if (_cursor.isNull(_cursorIndexOfVideoHeight)) {
          _tmpVideo_height = null;
        } else {
          _tmpVideo_height = _cursor.getInt(_cursorIndexOfVideoHeight);
        }
        final Integer _tmpVideo_width;
        if (_cursor.isNull(_cursorIndexOfVideoWidth)) {
          _tmpVideo_width = null;
        } else {
          _tmpVideo_width = _cursor.getInt(_cursorIndexOfVideoWidth);
        }
        final Integer _tmpWeight;
        if (_cursor.isNull(_cursorIndexOfWeight)) {
          _tmpWeight = null;
        } else {
          _tmpWeight = _cursor.getInt(_cursorIndexOfWeight);
        }
        final Long _tmpDurationmillis;
        if (_cursor.isNull(_cursorIndexOfDurationmillis)) {
          _tmpDurationmillis = null;
        } else {
          _tmpDurationmillis = _cursor.getLong(_cursorIndexOfDurationmillis);
        }
        final Integer _tmpEpisode_number;
        if (_cursor.isNull(_cursorIndexOfEpisodeNumber)) {
          _tmpEpisode_number = null;
        } else {
          _tmpEpisode_number = _cursor.getInt(_cursorIndexOfEpisodeNumber);
        }
        final Integer _tmpSeason_display_number;
        if (_cursor.isNull(_cursorIndexOfSeasonDisplayNumber)) {
          _tmpSeason_display_number = null;
        } else {
          _tmpSeason_display_number = _cursor.getInt(_cursorIndexOfSeasonDisplayNumber);
        }
        final Long _tmpStart_time_utc_millis;
        if (_cursor.isNull(_cursorIndexOfStartTimeUtcMillis)) {
          _tmpStart_time_utc_millis = null;
        } else {
          _tmpStart_time_utc_millis = _cursor.getLong(_cursorIndexOfStartTimeUtcMillis);
        }
        final Long _tmpEnd_time_utc_millis;
        if (_cursor.isNull(_cursorIndexOfEndTimeUtcMillis)) {
          _tmpEnd_time_utc_millis = null;
        } else {
          _tmpEnd_time_utc_millis = _cursor.getLong(_cursorIndexOfEndTimeUtcMillis);
        }
        final String _tmpCanonical_genres;
        if (_cursor.isNull(_cursorIndexOfCanonicalGenres)) {
          _tmpCanonical_genres = null;
        } else {
          _tmpCanonical_genres = _cursor.getString(_cursorIndexOfCanonicalGenres);
        }
        final String _tmpContent_ratings;
        if (_cursor.isNull(_cursorIndexOfContentRatings)) {
          _tmpContent_ratings = null;
        } else {
          _tmpContent_ratings = _cursor.getString(_cursorIndexOfContentRatings);
        }
        final String _tmpEpisode_title;
        if (_cursor.isNull(_cursorIndexOfEpisodeTitle)) {
          _tmpEpisode_title = null;
        } else {
          _tmpEpisode_title = _cursor.getString(_cursorIndexOfEpisodeTitle);
        }
        final Integer _tmpInteraction_count;
        if (_cursor.isNull(_cursorIndexOfInteractionCount)) {
          _tmpInteraction_count = null;
        } else {
          _tmpInteraction_count = _cursor.getInt(_cursorIndexOfInteractionCount);
        }
        final Integer _tmpInteraction_type;
        if (_cursor.isNull(_cursorIndexOfInteractionType)) {
          _tmpInteraction_type = null;
        } else {
          _tmpInteraction_type = _cursor.getInt(_cursorIndexOfInteractionType);
        }
        final String _tmpInternal_provider_id;
        if (_cursor.isNull(_cursorIndexOfInternalProviderId)) {
          _tmpInternal_provider_id = null;
        } else {
          _tmpInternal_provider_id = _cursor.getString(_cursorIndexOfInternalProviderId);
        }
        final Integer _tmpItem_count;
        if (_cursor.isNull(_cursorIndexOfItemCount)) {
          _tmpItem_count = null;
        } else {
          _tmpItem_count = _cursor.getInt(_cursorIndexOfItemCount);
        }
        final Boolean _tmpLive;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfLive)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfLive);
        }
        if (_tmp == null) {
          _tmpLive = null;
        } else {
          _tmpLive = _tmp != 0;
        }
        final String _tmpLogo_uri;
        if (_cursor.isNull(_cursorIndexOfLogoUri)) {
          _tmpLogo_uri = null;
        } else {
          _tmpLogo_uri = _cursor.getString(_cursorIndexOfLogoUri);
        }
        final String _tmpLogo_content_description;
        if (_cursor.isNull(_cursorIndexOfLogoContentDescription)) {
          _tmpLogo_content_description = null;
        } else {
          _tmpLogo_content_description = _cursor.getString(_cursorIndexOfLogoContentDescription);
        }
        final Integer _tmpDeeplink_type;
        if (_cursor.isNull(_cursorIndexOfDeeplinkType)) {
          _tmpDeeplink_type = null;
        } else {
          _tmpDeeplink_type = _cursor.getInt(_cursorIndexOfDeeplinkType);
        }
        final String _tmpBack_url;
        if (_cursor.isNull(_cursorIndexOfBackUrl)) {
          _tmpBack_url = null;
        } else {
          _tmpBack_url = _cursor.getString(_cursorIndexOfBackUrl);
        }
        final Integer _tmpBack_key;
        if (_cursor.isNull(_cursorIndexOfBackKey)) {
          _tmpBack_key = null;
        } else {
          _tmpBack_key = _cursor.getInt(_cursorIndexOfBackKey);
        }
        final Integer _tmpIntent_uri_key;
        if (_cursor.isNull(_cursorIndexOfIntentUriKey)) {
          _tmpIntent_uri_key = null;
        } else {
          _tmpIntent_uri_key = _cursor.getInt(_cursorIndexOfIntentUriKey);
        }
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final String _tmpHome_focus;
        if (_cursor.isNull(_cursorIndexOfHomeFocus)) {
          _tmpHome_focus = null;
        } else {
          _tmpHome_focus = _cursor.getString(_cursorIndexOfHomeFocus);
        }
        final Boolean _tmpHidden;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfHidden)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfHidden);
        }
        if (_tmp_1 == null) {
          _tmpHidden = null;
        } else {
          _tmpHidden = _tmp_1 != 0;
        }
        final Boolean _tmpWatchNext;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfWatchNext)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfWatchNext);
        }
        if (_tmp_2 == null) {
          _tmpWatchNext = null;
        } else {
          _tmpWatchNext = _tmp_2 != 0;
        }
        final Long _tmpPlaybackPositionMillis;
        if (_cursor.isNull(_cursorIndexOfPlaybackPositionMillis)) {
          _tmpPlaybackPositionMillis = null;
        } else {
          _tmpPlaybackPositionMillis = _cursor.getLong(_cursorIndexOfPlaybackPositionMillis);
        }
        // Built in the same constructor order as in findAll and findById.
        _item = new TvMediaMetadata(_tmpMId,_tmpCollection_id,_tmpChannel_id,_tmpAuthor,_tmpIntent_uri,_tmpPoster_art_aspect_ratio,_tmpPoster_art_uri,_tmpTitle,_tmpAvailability,_tmpContent_id,_tmpGenre,_tmpOffer_price,_tmpPreview_video_uri,_tmpRelease_date,_tmpReview_rating,_tmpReview_rating_style,_tmpShort_description,_tmpStarting_price,_tmpThumbnail_uri,_tmpThumbnail_aspect_ratio,_tmpVideo_height,_tmpVideo_width,_tmpWeight,_tmpDurationmillis,_tmpEpisode_number,_tmpSeason_display_number,_tmpStart_time_utc_millis,_tmpEnd_time_utc_millis,_tmpCanonical_genres,_tmpContent_ratings,_tmpEpisode_title,_tmpInteraction_count,_tmpInteraction_type,_tmpInternal_provider_id,_tmpItem_count,_tmpLive,_tmpLogo_uri,_tmpLogo_content_description,_tmpDeeplink_type,_tmpBack_url,_tmpBack_key,_tmpIntent_uri_key,_tmpType,_tmpHome_focus,_tmpHidden,_tmpWatchNext,_tmpPlaybackPositionMillis);
        _result.add(_item);
      }
      // The list holds one new object per matching row; an empty list means nothing matched.
      return _result;
    } finally {
      // Cleanup mirrors the other finders: close the cursor, then return the query object to
      // Room's pool.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reports that this DAO needs no Room type converters. The only non-native type, Boolean, is
   * converted to 1 or 0 directly in the bind and decode code.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

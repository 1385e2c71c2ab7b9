package com.welrario.ob.recommend.model;

import android.database.Cursor;
import android.net.Uri;
import androidx.annotation.NonNull;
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
import java.lang.Class;
import java.lang.Exception;
import java.lang.Object;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import javax.annotation.processing.Generated;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation"})
public final class TvMediaCollectionDAO_Impl implements TvMediaCollectionDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TvMediaCollection> __insertionAdapterOfTvMediaCollection;

  private final TvMediaConverters __tvMediaConverters = new TvMediaConverters();

  private final EntityDeletionOrUpdateAdapter<TvMediaCollection> __deletionAdapterOfTvMediaCollection;

  private final EntityDeletionOrUpdateAdapter<TvMediaCollection> __updateAdapterOfTvMediaCollection;

  private final SharedSQLiteStatement __preparedStmtOfTruncate;

  public TvMediaCollectionDAO_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTvMediaCollection = new EntityInsertionAdapter<TvMediaCollection>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `media_collection` (`mId`,`title`,`description`,`art_uri`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TvMediaCollection entity) {
        if (entity.getMId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getMId());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTitle());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDescription());
        }
        final String _tmp = __tvMediaConverters.uriToString(entity.getArt_uri());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
      }
    };
    this.__deletionAdapterOfTvMediaCollection = new EntityDeletionOrUpdateAdapter<TvMediaCollection>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `media_collection` WHERE `mId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TvMediaCollection entity) {
        if (entity.getMId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getMId());
        }
      }
    };
    this.__updateAdapterOfTvMediaCollection = new EntityDeletionOrUpdateAdapter<TvMediaCollection>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `media_collection` SET `mId` = ?,`title` = ?,`description` = ?,`art_uri` = ? WHERE `mId` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TvMediaCollection entity) {
        if (entity.getMId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getMId());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTitle());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDescription());
        }
        final String _tmp = __tvMediaConverters.uriToString(entity.getArt_uri());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        if (entity.getMId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getMId());
        }
      }
    };
    this.__preparedStmtOfTruncate = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM media_collection";
        return _query;
      }
    };
  }

  @Override
  public void insert(final TvMediaCollection... item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTvMediaCollection.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object delete(final TvMediaCollection item, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfTvMediaCollection.handle(item);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void update(final TvMediaCollection item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfTvMediaCollection.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void truncate() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfTruncate.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfTruncate.release(_stmt);
    }
  }

  @Override
  public TvMediaCollection findById(final String id) {
    final String _sql = "SELECT * FROM media_collection WHERE mId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMId = CursorUtil.getColumnIndexOrThrow(_cursor, "mId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfArtUri = CursorUtil.getColumnIndexOrThrow(_cursor, "art_uri");
      final TvMediaCollection _result;
      if (_cursor.moveToFirst()) {
        final String _tmpMId;
        if (_cursor.isNull(_cursorIndexOfMId)) {
          _tmpMId = null;
        } else {
          _tmpMId = _cursor.getString(_cursorIndexOfMId);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final Uri _tmpArt_uri;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfArtUri)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfArtUri);
        }
        _tmpArt_uri = __tvMediaConverters.stringToUri(_tmp);
        _result = new TvMediaCollection(_tmpMId,_tmpTitle,_tmpDescription,_tmpArt_uri);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<TvMediaCollection> findAll() {
    final String _sql = "SELECT * FROM media_collection";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMId = CursorUtil.getColumnIndexOrThrow(_cursor, "mId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfArtUri = CursorUtil.getColumnIndexOrThrow(_cursor, "art_uri");
      final List<TvMediaCollection> _result = new ArrayList<TvMediaCollection>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final TvMediaCollection _item;
        final String _tmpMId;
        if (_cursor.isNull(_cursorIndexOfMId)) {
          _tmpMId = null;
        } else {
          _tmpMId = _cursor.getString(_cursorIndexOfMId);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final Uri _tmpArt_uri;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfArtUri)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfArtUri);
        }
        _tmpArt_uri = __tvMediaConverters.stringToUri(_tmp);
        _item = new TvMediaCollection(_tmpMId,_tmpTitle,_tmpDescription,_tmpArt_uri);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Object insertDB(final ArrayList<TvMediaCollection> list,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> TvMediaCollectionDAO.DefaultImpls.insertDB(TvMediaCollectionDAO_Impl.this, list, __cont), $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

// Stand-in for androidx.tvprovider (PreviewProgram), which the package registry doesn't serve.
package androidx.tvprovider.media.tv;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.media.tv.TvContract.PreviewPrograms;
import android.net.Uri;

public class PreviewProgram {
    public static final String[] PROJECTION = {
            PreviewPrograms._ID,
            PreviewPrograms.COLUMN_CHANNEL_ID,
            PreviewPrograms.COLUMN_CONTENT_ID,
            PreviewPrograms.COLUMN_TYPE,
            PreviewPrograms.COLUMN_TITLE,
            PreviewPrograms.COLUMN_SHORT_DESCRIPTION,
            PreviewPrograms.COLUMN_POSTER_ART_URI,
            PreviewPrograms.COLUMN_THUMBNAIL_URI,
            PreviewPrograms.COLUMN_INTENT_URI,
            PreviewPrograms.COLUMN_LAST_PLAYBACK_POSITION_MILLIS
    };

    private final ContentValues mValues;

    PreviewProgram(ContentValues values) {
        mValues = values;
    }

    public long getId() {
        Long id = mValues.getAsLong(PreviewPrograms._ID);
        return id == null ? -1L : id;
    }

    public long getChannelId() {
        Long id = mValues.getAsLong(PreviewPrograms.COLUMN_CHANNEL_ID);
        return id == null ? -1L : id;
    }

    ContentValues toContentValues() {
        return new ContentValues(mValues);
    }

    public static PreviewProgram fromCursor(Cursor cursor) {
        ContentValues values = new ContentValues();
        DatabaseUtils.cursorRowToContentValues(cursor, values);
        return new PreviewProgram(values);
    }

    public static final class Builder {
        private final ContentValues mValues = new ContentValues();

        public Builder setChannelId(long channelId) {
            mValues.put(PreviewPrograms.COLUMN_CHANNEL_ID, channelId);
            return this;
        }

        public Builder setId(long id) {
            mValues.put(PreviewPrograms._ID, id);
            return this;
        }

        public Builder setContentId(String contentId) {
            mValues.put(PreviewPrograms.COLUMN_CONTENT_ID, contentId);
            return this;
        }

        public Builder setPosterArtUri(Uri posterArtUri) {
            mValues.put(PreviewPrograms.COLUMN_POSTER_ART_URI, posterArtUri.toString());
            return this;
        }

        public Builder setThumbnailUri(Uri thumbnailUri) {
            mValues.put(PreviewPrograms.COLUMN_THUMBNAIL_URI, thumbnailUri.toString());
            return this;
        }

        public Builder setType(int type) {
            mValues.put(PreviewPrograms.COLUMN_TYPE, type);
            return this;
        }

        public Builder setTitle(String title) {
            mValues.put(PreviewPrograms.COLUMN_TITLE, title);
            return this;
        }

        public Builder setIntent(Intent intent) {
            mValues.put(PreviewPrograms.COLUMN_INTENT_URI, intent.toUri(Intent.URI_INTENT_SCHEME));
            return this;
        }

        public Builder setDescription(String description) {
            mValues.put(PreviewPrograms.COLUMN_SHORT_DESCRIPTION, description);
            return this;
        }

        public Builder setLastPlaybackPositionMillis(int position) {
            mValues.put(PreviewPrograms.COLUMN_LAST_PLAYBACK_POSITION_MILLIS, position);
            return this;
        }

        public PreviewProgram build() {
            return new PreviewProgram(new ContentValues(mValues));
        }
    }
}

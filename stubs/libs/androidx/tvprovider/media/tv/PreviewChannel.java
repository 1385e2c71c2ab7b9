// Stand-in for androidx.tvprovider (PreviewChannel), which the package registry doesn't serve.
package androidx.tvprovider.media.tv;

import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.graphics.Bitmap;
import android.media.tv.TvContract.Channels;

public class PreviewChannel {
    static final String[] PROJECTION = {
            Channels._ID,
            Channels.COLUMN_PACKAGE_NAME,
            Channels.COLUMN_TYPE,
            Channels.COLUMN_DISPLAY_NAME,
            Channels.COLUMN_DESCRIPTION,
            Channels.COLUMN_APP_LINK_INTENT_URI,
            Channels.COLUMN_INTERNAL_PROVIDER_ID,
            Channels.COLUMN_BROWSABLE
    };

    private final ContentValues mValues;

    PreviewChannel(ContentValues values) {
        mValues = values;
    }

    public long getId() {
        Long id = mValues.getAsLong(Channels._ID);
        return id == null ? -1L : id;
    }

    ContentValues toContentValues() {
        ContentValues values = new ContentValues(mValues);
        values.remove(Channels._ID);
        return values;
    }

    static PreviewChannel fromCursor(Cursor cursor) {
        ContentValues values = new ContentValues();
        DatabaseUtils.cursorRowToContentValues(cursor, values);
        return new PreviewChannel(values);
    }

    public static final class Builder {
        private final ContentValues mValues = new ContentValues();

        public Builder() {
            mValues.put(Channels.COLUMN_TYPE, Channels.TYPE_PREVIEW);
        }

        public Builder setInternalProviderId(String internalProviderId) {
            mValues.put(Channels.COLUMN_INTERNAL_PROVIDER_ID, internalProviderId);
            return this;
        }

        // the stand-in launcher keeps no channel logos
        public Builder setLogo(Bitmap logo) {
            // The bitmap is dropped here; the library's builder keeps it, and its helper stores it
            // as the channel logo when publishing.
            return this;
        }

        public Builder setDisplayName(CharSequence displayName) {
            mValues.put(Channels.COLUMN_DISPLAY_NAME, displayName.toString());
            return this;
        }

        public Builder setAppLinkIntent(Intent intent) {
            mValues.put(Channels.COLUMN_APP_LINK_INTENT_URI, intent.toUri(Intent.URI_INTENT_SCHEME));
            return this;
        }

        public Builder setDescription(CharSequence description) {
            mValues.put(Channels.COLUMN_DESCRIPTION, description.toString());
            return this;
        }

        public PreviewChannel build() {
            return new PreviewChannel(new ContentValues(mValues));
        }
    }
}

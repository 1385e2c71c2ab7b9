// Stand-in for androidx.tvprovider (PreviewChannelHelper), which the package registry doesn't serve.
package androidx.tvprovider.media.tv;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.media.tv.TvContract;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class PreviewChannelHelper {
    private final Context mContext;

    public PreviewChannelHelper(Context context) {
        mContext = context;
    }

    public List<PreviewChannel> getAllChannels() {
        List<PreviewChannel> channels = new ArrayList<>();
        try (Cursor cursor = mContext.getContentResolver().query(
                TvContract.Channels.CONTENT_URI, PreviewChannel.PROJECTION, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    channels.add(PreviewChannel.fromCursor(cursor));
                } while (cursor.moveToNext());
            }
        }
        return channels;
    }

    public long publishChannel(PreviewChannel channel) {
        Uri uri = mContext.getContentResolver().insert(TvContract.Channels.CONTENT_URI, channel.toContentValues());
        if (uri == null) {
            throw new NullPointerException("Channel insertion failed");
        }
        return ContentUris.parseId(uri);
    }

    public void updatePreviewChannel(long channelId, PreviewChannel update) {
        mContext.getContentResolver().update(TvContract.buildChannelUri(channelId), update.toContentValues(), null, null);
    }

    public long publishPreviewProgram(PreviewProgram program) {
        Uri uri = mContext.getContentResolver().insert(TvContract.PreviewPrograms.CONTENT_URI, program.toContentValues());
        if (uri == null) {
            throw new NullPointerException("Program insertion failed");
        }
        return ContentUris.parseId(uri);
    }

    public void deletePreviewProgram(long programId) {
        mContext.getContentResolver().delete(TvContract.buildPreviewProgramUri(programId), null, null);
    }
}

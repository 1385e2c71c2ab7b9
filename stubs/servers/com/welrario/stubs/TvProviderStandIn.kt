// Stand-in for the TV launcher's content provider (authority "android.media.tv"): preview channels and programs held in memory.
package com.welrario.stubs

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.BaseColumns

class TvProviderStandIn : ContentProvider() {

    // "channel" and "preview_program" tables, rows by _id
    private val tables = mapOf(
        "channel" to LinkedHashMap<Long, ContentValues>(),
        "preview_program" to LinkedHashMap<Long, ContentValues>()
    )

    override fun onCreate(): Boolean = true

    private fun table(uri: Uri): LinkedHashMap<Long, ContentValues> {
        return tables[uri.pathSegments.firstOrNull()] ?: throw IllegalArgumentException("Unknown URI $uri")
    }

    /**
     * Rows are chosen only by the id in the path. query, update and delete ignore selection, its
     * arguments and sort order here, unlike the system TV provider, which applies them in its
     * database.
     */
    private fun rows(uri: Uri): List<ContentValues> {
        val id = uri.pathSegments.getOrNull(1)?.toLongOrNull()
        val all = table(uri).values.toList()
        return if (id == null) all else all.filter { it.getAsLong(BaseColumns._ID) == id }
    }

    @Synchronized
    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val table = table(uri)
        val row = ContentValues(values ?: ContentValues())
        val id = row.getAsLong(BaseColumns._ID) ?: ((table.keys.maxOrNull() ?: 0L) + 1)
        row.put(BaseColumns._ID, id)
        table[id] = row
        return ContentUris.withAppendedId(Uri.parse("content://${uri.authority}/${uri.pathSegments[0]}"), id)
    }

    @Synchronized
    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor {
        val rows = rows(uri)
        val columns = projection ?: rows.flatMap { it.keySet() }.distinct().toTypedArray()
        val cursor = MatrixCursor(columns)
        rows.forEach { row -> cursor.addRow(columns.map { row.get(it) }) }
        return cursor
    }

    @Synchronized
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        val rows = rows(uri)
        rows.forEach { row -> values?.let { row.putAll(it) } }
        return rows.size
    }

    @Synchronized
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        val table = table(uri)
        val rows = rows(uri)
        rows.forEach { table.remove(it.getAsLong(BaseColumns._ID)) }
        return rows.size
    }

    override fun getType(uri: Uri): String? = null
}

/*
 * Keeps the query history in a private SQLite file with one unique IMEI column; each instance
 * opens the file and creates the table if missing.
 */
package com.elrator.imeisorgulama;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

class QueryDatabase {

    SQLiteDatabase db;

    QueryDatabase(Context context) {
        db = context.openOrCreateDatabase("queries.db", Context.MODE_PRIVATE, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS queries (imei TEXT PRIMARY KEY)");
    }

    void addQuery(Query query) {
        // REPLACE deletes a row with the same IMEI and inserts a new one with a higher rowid, so
        // A, B, then A again leaves two rows with A newest.
        db.execSQL("INSERT OR REPLACE INTO queries (imei) VALUES (?)", new Object[]{query.imei});
    }

    List<Query> getAllQueries() {
        List<Query> queries = new ArrayList<>();
        // Newest first, since each insert gets a larger rowid.
        Cursor cursor = db.rawQuery("SELECT imei FROM queries ORDER BY rowid DESC", null);
        while (cursor.moveToNext()) {
            queries.add(new Query(cursor.getString(0)));
        }
        cursor.close();
        return queries;
    }

    void deleteQuery(Query query) {
        db.delete("queries", "imei = ?", new String[]{query.imei});
    }

    void deleteAllQueries() {
        db.execSQL("DELETE FROM queries");
    }
}

/*
 * Keeps search history in one SQLite file, one table per instance. The constructor creates the
 * table if it is absent; records are then appended, checked for an exact name, read oldest first,
 * or all deleted. The helper's onCreate and onUpgrade do nothing, so the schema exists only in the
 * constructor.
 */
package com.dalnolix.adouble.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史: 每个表一组记录, 按加入顺序取出.
 */
public class SearchListDbOperation {

    private static final String DB_NAME = "search_history.db";
    private final SQLiteOpenHelper helper;
    private final String tableName;

    /**
     * @param tableName 表名, 由代码给出(不是用户输入)
     */
    public SearchListDbOperation(Context context, String tableName) {
        this.tableName = tableName;
        helper = new SQLiteOpenHelper(context, DB_NAME, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        // The table name is joined into the SQL as it stands, so it must be a valid identifier; IF
        // NOT EXISTS lets several instances share one table.
        helper.getWritableDatabase().execSQL("CREATE TABLE IF NOT EXISTS " + tableName
                + " (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT NOT NULL)");
    }

    public void addRecords(String record) {
        ContentValues values = new ContentValues();
        values.put("name", record);
        helper.getWritableDatabase().insert(tableName, null, values);
    }

    public boolean isHasRecord(String record) {
        try (Cursor cursor = helper.getReadableDatabase().query(tableName, new String[]{"id"},
                "name = ?", new String[]{record}, null, null, null)) {
            // Returns true if at least one row matches; addRecords never checks, so duplicate
            // names can be stored.
            return cursor.moveToFirst();
        }
    }

    public List<String> getRecordsList() {
        List<String> list = new ArrayList<>();
        try (Cursor cursor = helper.getReadableDatabase().query(tableName, new String[]{"name"},
                null, null, null, null, "id ASC")) {
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0));
            }
        }
        return list;
    }

    public void deleteAllRecords() {
        helper.getWritableDatabase().delete(tableName, null, null);
    }
}

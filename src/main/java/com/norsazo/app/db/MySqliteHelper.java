/*
 * Opens a local SQLite database holding one table of record names; the framework calls onCreate
 * once, when the file is first made, and onOpen on every open.
 */
package com.norsazo.app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.norsazo.app.utils.LogUtils;

public class MySqliteHelper extends SQLiteOpenHelper {

    /**
     * SQLite treats an integer primary key as the row id, so inserts that leave id out get the
     * next number; the varchar(20) length is not enforced.
     */
    public static final String CREATE_TABLE="create table t_record (id integer primary key, recordName varchar(20))";

    public MySqliteHelper(Context context) {
        super(context, "record.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        LogUtils.i("create db");
        LogUtils.i("before excSql");
        LogUtils.i("after excSql");
        db.execSQL(CREATE_TABLE);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        LogUtils.i("========== onOpen ==========");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
    }
}

/*
 * Wraps the t_record table with three operations. Each one builds a fresh helper, opens the
 * writable database, runs one statement and closes it, so no connection lasts past a call.
 */
package com.norsazo.app.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.norsazo.app.entity.RecordEntity;
import com.norsazo.app.utils.LogUtils;
import com.norsazo.app.utils.VerifyUtils;

import java.util.ArrayList;
import java.util.List;

public class RecordDao {
    private Context context;

    public RecordDao(Context context) {
        this.context = context;
    }

    /**
     * Every method reassigns this, so it holds only the helper from the latest call.
     */
    private SQLiteOpenHelper helper;

    public void deleteTable(){
        helper = new MySqliteHelper(context);
        SQLiteDatabase db = helper.getWritableDatabase();
        // Removes every row but keeps the table, so later inserts still work.
        db.execSQL("DELETE FROM t_record");
        db.close();
    }

    public void insert(RecordEntity recordEntity){
        helper = new MySqliteHelper(context);
        LogUtils.i("before get db");
        SQLiteDatabase db = helper.getWritableDatabase();
        LogUtils.i("after get db");
        // The name is bound as an argument, and id is left out so SQLite assigns it.
        db.execSQL("insert into t_record(recordName) values(?)", new Object[]{recordEntity.getRecordName()});
        db.close();
    }

    public List<String> queryDataBase() {
        List<String> list = new ArrayList<>();
        helper = new MySqliteHelper(context);
        SQLiteDatabase db = helper.getWritableDatabase();
        Cursor cursor = db.rawQuery("select * from t_record", null);
        // An empty table yields an empty list, never null.
        if (!VerifyUtils.isEmpty(cursor) && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                list.add(cursor.getString(cursor.getColumnIndex("recordName")));
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        db.close();
        return list;
    }
}

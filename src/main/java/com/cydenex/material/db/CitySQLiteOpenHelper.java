/*
 * Opens or creates citys.db at version 1; SQLiteOpenHelper calls onCreate only when the database
 * file does not exist yet, and that builds one records table with autoincrement ids and names up
 * to 200 characters.
 */
package com.cydenex.material.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class CitySQLiteOpenHelper extends SQLiteOpenHelper {
    private static Integer version = 1;
    private static String name = "citys.db";


    public CitySQLiteOpenHelper(Context context) {
        super(context, name, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
            db.execSQL("create table records(id integer primary key autoincrement,name varchar(200))");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        }
}

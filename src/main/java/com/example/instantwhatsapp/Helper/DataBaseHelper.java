/*
 * Stores each try as a row of the history table in history.db. insertmodal writes a
 * WhatsAppModal's three strings, and getAllmodal reads every row back into new WhatsAppModal
 * objects in the order they were inserted. onCreate makes the table the first time either method
 * opens the file, so no setup call is needed before them.
 */
package com.example.instantwhatsapp.Helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * Keeps every try in a database file, so the history outlasts a restart of the app.
 */
public class DataBaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "history.db";
    private static final String TABLE = "history";

    public DataBaseHelper(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE
                + " (id INTEGER PRIMARY KEY AUTOINCREMENT, number TEXT, time TEXT, app TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insertmodal(WhatsAppModal modal) {
        ContentValues values = new ContentValues();
        values.put("number", modal.getNumber());
        values.put("time", modal.getTime());
        values.put("app", modal.getApp());
        getWritableDatabase().insert(TABLE, null, values);
    }

    /** Every saved try, oldest first. */
    public ArrayList<WhatsAppModal> getAllmodal() {
        ArrayList<WhatsAppModal> list = new ArrayList<>();
        // Sorting by the autoincrement id gives insertion order, so two tries come back as [first,
        // second]. An empty table gives an empty list, and the try block closes the cursor.
        try (Cursor cursor = getReadableDatabase().query(TABLE, null, null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                list.add(new WhatsAppModal(
                        cursor.getString(cursor.getColumnIndexOrThrow("number")),
                        cursor.getString(cursor.getColumnIndexOrThrow("time")),
                        cursor.getString(cursor.getColumnIndexOrThrow("app"))));
            }
        }
        return list;
    }
}

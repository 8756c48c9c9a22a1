/*
 * Keeps records of one type in one SQLite table of a shared database file, each row holding an id,
 * a text sort key and the record as Gson JSON. Every method opens the shared helper's database
 * when called, and each instance touches only the table it was given.
 */
package com.teltavik.estory.free.reader.dreame.gp.us.utils.core.data.db.helper

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.google.gson.Gson
import unnamed.AppContextHolder

/**
 * The reader's book database: one table per helper (shelf, history, chapter lists, search history), each row a
 * record's id, its sort key and the record as JSON.
 */
class ReaderBookTable<T>(private val table: String, private val type: Class<T>) {

    /**
     * One helper serves every table; onCreate makes all four tables when the file is first
     * created, and onUpgrade does nothing.
     */
    private object Db : SQLiteOpenHelper(AppContextHolder.getContext(), "reader_books.db", null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            for (name in listOf("book_shelf", "book_history", "chapter_list", "search_history")) {
                // The table parameter is put straight into the SQL, so it has to be one of these
                // four names or every query on it fails.
                db.execSQL("CREATE TABLE $name (id TEXT PRIMARY KEY, sort TEXT, json TEXT)")
            }
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
    }

    fun find(id: String?): T? {
        if (id == null) return null
        Db.readableDatabase.rawQuery("SELECT json FROM $table WHERE id = ?", arrayOf(id)).use {
            // id is the primary key, so at most one row matches.
            return if (it.moveToFirst()) Gson().fromJson(it.getString(0), type) else null
        }
    }

    /** Every record, the latest sort key first. */
    fun all(): MutableList<T> {
        val list = ArrayList<T>()
        Db.readableDatabase.rawQuery("SELECT json FROM $table ORDER BY sort DESC", null).use {
            while (it.moveToNext()) list.add(Gson().fromJson(it.getString(0), type))
        }
        return list
    }

    fun save(id: String?, sort: String?, record: T) {
        val values = ContentValues()
        values.put("id", id)
        values.put("sort", sort)
        values.put("json", Gson().toJson(record))
        // CONFLICT_REPLACE swaps out an existing row with the same id, so a save is also an
        // update.
        Db.writableDatabase.insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    fun delete(id: String?) {
        Db.writableDatabase.delete(table, "id = ?", arrayOf(id))
    }

    fun clear() {
        // With no where clause this empties only this instance's table.
        Db.writableDatabase.delete(table, null, null)
    }
}

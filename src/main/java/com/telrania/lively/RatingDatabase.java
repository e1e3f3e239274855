/*
 * Keeps ratings in a SQLite database file named "ratings" with one table, rateme, of integer id
 * and text name. SQLiteOpenHelper calls onCreate only when the database does not exist yet. At
 * version 1, onUpgrade has no steps to run.
 */
package com.telrania.lively;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class RatingDatabase extends SQLiteOpenHelper {
    public RatingDatabase(Context context) {
        super(context, "ratings", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String CREATE_RATEME_TABLE = "CREATE TABLE rateme(id INTEGER PRIMARY KEY,name TEXT )";
        db.execSQL(CREATE_RATEME_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * Queries the id and name of the row with the given id and builds an Item from it, parsing the
     * id back from text. If no row matches, reading the first column throws, and finally still
     * closes the cursor.
     */
    public Item getRating(int id){
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query("rateme", new String[] { "id",
                "name"}, "id=?",
                new String[] { String.valueOf(id) }, null, null, null, null);
        if (cursor != null)
            cursor.moveToFirst();
        try {
            return new Item(Integer.parseInt(cursor.getString(0)),cursor.getString(1));
        } finally {
            cursor.close();
        }
    }
    /**
     * Only the name is written, so SQLite assigns the id as the INTEGER PRIMARY KEY and the Item's
     * own id is ignored.
     */
    public void insertRating(Item rating) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("name", rating.getName());
        // insert
        db.insert("rateme",null, values);
        db.close();
    }
    /**
     * Returns how many rows were changed, which is 0 when no row has the item's id.
     */
    public int updateRating(Item rating) {

        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("name", rating.getName());

        // updating row
        return db.update("rateme", values, "id = ?",
                new String[] { String.valueOf(rating.getId()) });
    }

}

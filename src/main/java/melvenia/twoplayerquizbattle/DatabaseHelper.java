/*
 * Keeps past match results in a SQLite table of date, players and winner strings, each row keyed
 * by an auto-increment id. The SQLiteOpenHelper base opens the database on the first
 * getReadableDatabase or getWritableDatabase call and runs onCreate then. After that, rows can be
 * added, listed newest first and deleted by id with no other setup call.
 */
package melvenia.twoplayerquizbattle;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {
	private static final String DATABASE_NAME = "results.db";
	private static final int DATABASE_VERSION = 1;
	private static final String TABLE_RESULTS = "results";

	public DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + TABLE_RESULTS
				+ " (id INTEGER PRIMARY KEY AUTOINCREMENT, date TEXT, players TEXT, winner TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// An upgrade drops every stored result before the table is rebuilt, so raising
		// DATABASE_VERSION wipes the history.
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_RESULTS);
		onCreate(db);
	}

	public void addResult(String date, String players, String winner) {
		ContentValues values = new ContentValues();
		values.put("date", date);
		values.put("players", players);
		values.put("winner", winner);
		getWritableDatabase().insert(TABLE_RESULTS, null, values);
	}

	// Every result, newest first: id, date, players, winner
	public Cursor getAllResults() {
		return getReadableDatabase().query(TABLE_RESULTS, new String[] {"id", "date", "players", "winner"},
				null, null, null, null, "id DESC");
	}

	public void deleteResult(long id) {
		getWritableDatabase().delete(TABLE_RESULTS, "id = ?", new String[] {String.valueOf(id)});
	}
}

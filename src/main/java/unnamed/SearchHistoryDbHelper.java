/*
 * Opens a SQLite database named search_history holding one table of the same name, with an
 * autoincrement _id, a text column and a time column. onCreate builds the table through
 * createTable.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.Nullable;

public class SearchHistoryDbHelper extends SQLiteOpenHelper
{
	private static final String DATABASE_NAME = "search_history";
	private static final int DATABASE_VERSION = 1;

	public SearchHistoryDbHelper(@Nullable Context context)
	{
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}
	/**
	 * 删除表
	 */
	public void dropTable(SQLiteDatabase db)
	{
		String sql = "DROP TABLE IF EXISTS " + DATABASE_NAME;
		db.execSQL(sql);
	}

	public final void createTable(SQLiteDatabase db)
	{
		// Dropping first means any later call to createTable wipes all stored rows, not just the
		// schema.
		dropTable(db);
		StringBuilder sb = new StringBuilder();
		sb.append("CREATE TABLE " + DATABASE_NAME + " (");
		sb.append("_id INTEGER PRIMARY KEY AUTOINCREMENT,");
		sb.append("query_detial TEXT,");
		sb.append("query_ime LONG");
		sb.append(");");
		db.execSQL(sb.toString());
	}

	@Override
	public void onCreate(SQLiteDatabase db)
	{
		createTable(db);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{

	}
}

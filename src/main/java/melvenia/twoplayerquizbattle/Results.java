/*
 * Lists every stored match result, newest first, as a three-line caption of date, players and
 * winner. onCreate copies the cursor rows into two parallel lists, ids and captions, whose
 * positions match the adapter rows. click then uses a row index to delete from the database and
 * from both lists.
 */
package melvenia.twoplayerquizbattle;

import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class Results extends AppCompatActivity implements Listner {
	public DatabaseHelper dbHelper;
	private final ArrayList<Long> ids = new ArrayList<>();
	private final ArrayList<String> captions = new ArrayList<>();
	private ListAdapter adapter;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_results);
		dbHelper = new DatabaseHelper(this);
		Cursor cursor = dbHelper.getAllResults();
		while (cursor.moveToNext()) {
			ids.add(cursor.getLong(0));
			captions.add(cursor.getString(1) + "\n" + cursor.getString(2) + "\n" + cursor.getString(3));
		}
		cursor.close();
		Typeface customFont = Typeface.createFromAsset(getAssets(), "fonts/" + "ad" + ".ttf");
		adapter = new ListAdapter(this, captions, this, customFont);
		ListView list = findViewById(R.id.resultsList);
		list.setAdapter(adapter);
	}

	// The remove icon of a row: the result leaves the database and the list
	@Override
	public void click(int index) {
		// ids.remove(int) returns the removed Long for deleteResult; both lists must drop the same
		// index to stay aligned.
		dbHelper.deleteResult(ids.remove(index));
		captions.remove(index);
		adapter.notifyDataSetChanged();
	}
}

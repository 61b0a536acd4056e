/*
 * Saves two results through Eng, then checks that removing one in Results also deletes it from the
 * database.
 */
package melvenia.twoplayerquizbattle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResultsTest {
	@Test
	public void removingOneResultKeepsTheOther() {
		RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE)
				.edit().putInt("player1Score", 3).putInt("player2Score", 1).commit();
		Robolectric.setupActivity(Eng.class);
		RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE)
				.edit().putInt("player1Score", 0).putInt("player2Score", 1).commit();
		// Opened second, so with newest first it becomes row 0: a score of 0 to 1 is a win for
		// player two.
		Robolectric.setupActivity(Eng.class);

		ListView list = Robolectric.setupActivity(Results.class).findViewById(R.id.resultsList);
		assertEquals(2, list.getCount());
		assertTrue(list.getAdapter().getItem(0).toString().endsWith("Player two Won!"));
		// Row 1 is the 3 to 1 result; getView builds that row so its remove icon can be clicked.
		list.getAdapter().getView(1, null, list).findViewById(R.id.remove).performClick();
		assertEquals(1, list.getCount());

		// A fresh Results rereads the database, proving the delete reached it and not only the
		// list.
		list = Robolectric.setupActivity(Results.class).findViewById(R.id.resultsList);
		assertEquals(1, list.getCount());
		assertTrue(list.getAdapter().getItem(0).toString().endsWith("Player two Won!"));
	}
}

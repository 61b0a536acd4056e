/*
 * Checks that Eng turns the scores stored in "MyPref" into a saved result and moves on to the next
 * screens.
 */
package melvenia.twoplayerquizbattle;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EngTest {
	private final SharedPreferences pref = RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE);

	@Test
	public void drawIsSavedAndPlayAgainShowsTheAdFirst() {
		// Equal scores of 2 and 2 are stored before Eng opens, so it must show the draw text.
		pref.edit().putInt("player1Score", 2).putInt("player2Score", 2).commit();
		Eng eng = Robolectric.setupActivity(Eng.class);
		assertEquals("It was a draw!", ((TextView) eng.findViewById(R.id.imageView)).getText().toString());
		eng.findViewById(R.id.playAgainButton).performClick();
		Screens.next(eng, MainActivity.class);

		// The clear results button is expected to open Results, where the draw saved above is the
		// only row, with the default names because none were stored.
		eng.findViewById(R.id.clearResultsButton).performClick();
		Results results = Screens.next(eng, Results.class);
		ListView list = results.findViewById(R.id.resultsList);
		assertEquals(1, list.getCount());
		assertEquals(true, list.getAdapter().getItem(0).toString().endsWith("Player One vs Player two\nDraw"));
	}
}

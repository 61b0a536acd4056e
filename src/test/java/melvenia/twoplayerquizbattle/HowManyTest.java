/*
 * Checks that the number of rounds picked on the SeekArc is saved and that the match goes on.
 */
package melvenia.twoplayerquizbattle;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.TextView;

import com.triggertrap.seekarc.SeekArc;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HowManyTest {
	@Test
	public void chosenRoundsArePlayed() {
		HowMany howMany = Robolectric.setupActivity(HowMany.class);
		TextView rounds = howMany.findViewById(R.id.playersRounds);
		assertEquals("10", rounds.getText().toString());
		((SeekArc) howMany.findViewById(R.id.seekArc)).setProgress(19);
		assertEquals("20", rounds.getText().toString());
		howMany.findViewById(R.id.play).performClick();
		assertEquals(20, howMany.getSharedPreferences("MyPref", Context.MODE_PRIVATE).getInt("numRounds", 0));
		Screens.next(howMany, FirstScreenActivity.class);
	}
}

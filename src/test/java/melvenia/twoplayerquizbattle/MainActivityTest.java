/*
 * Checks what the start button saves and which screen it opens.
 */
package melvenia.twoplayerquizbattle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	@Test
	public void startSavesTheNamesAndOpensTheProOffer() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		((EditText) main.findViewById(R.id.playerOneName)).setText("alice");
		((EditText) main.findViewById(R.id.playerTwoName)).setText(" ");
		main.findViewById(R.id.startButton).performClick();

		SharedPreferences pref = main.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
		assertEquals("alice", pref.getString("playerone", null));
		assertFalse(pref.contains("playertwo"));
		Screens.next(main, GameMode.class);
	}

	@Test
	public void proPlayersChooseTheRounds() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		// The flag is set after setup but before the click, which works because the click reads it
		// each time.
		main.getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit().putBoolean("prounlocked", true).commit();
		main.findViewById(R.id.startButton).performClick();
		Screens.next(main, HowMany.class);
	}
}

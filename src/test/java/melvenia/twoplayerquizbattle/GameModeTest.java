/*
 * Checks both choices on the Pro offer screen.
 */
package melvenia.twoplayerquizbattle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameModeTest {
	@Test
	public void skipPlaysTenRounds() {
		GameMode offer = Robolectric.setupActivity(GameMode.class);
		// Closing the offer must store ten rounds and open FirstScreenActivity; the default of 0
		// in getInt makes a missing key fail the assertion.
		offer.findViewById(R.id.close).performClick();
		assertEquals(10, offer.getSharedPreferences("MyPref", Context.MODE_PRIVATE).getInt("numRounds", 0));
		Screens.next(offer, FirstScreenActivity.class);
	}

	@Test
	public void unlockWithoutTheStoreLeavesProLocked() {
		GameMode offer = Robolectric.setupActivity(GameMode.class);
		// Billing answers SERVICE_UNAVAILABLE here, so the unlock button can only show the error
		// toast and leave "prounlocked" unset.
		offer.findViewById(R.id.letsGoBtn2).performClick();
		assertEquals("Billing is unavailable at the moment. Check your internet connection!", ShadowToast.getTextOfLatestToast());
		SharedPreferences pref = offer.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
		assertFalse(pref.getBoolean("prounlocked", false));
	}
}

/*
 * Checks that the ready screen greets each player and then starts the quiz by itself.
 */
package melvenia.twoplayerquizbattle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FirstScreenActivityTest {
	@Test
	public void greetsBothPlayersThenStartsTheQuiz() {
		RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE)
				.edit().putString("playerone", "bob").commit();
		FirstScreenActivity ready = Robolectric.setupActivity(FirstScreenActivity.class);
		// Player two has no stored name, so the default shows; the stored "bob" must come back
		// capitalised as "Bob".
		assertEquals("Player two Get Ready", ((TextView) ready.findViewById(R.id.question)).getText().toString());
		assertEquals("Bob Get Ready", ((TextView) ready.findViewById(R.id.question2)).getText().toString());
		// Advances the main looper's clock by seven seconds so the screen's delayed step runs and
		// starts Game.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
		Screens.next(ready, Game.class);
	}
}

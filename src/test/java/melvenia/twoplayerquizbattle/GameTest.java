/*
 * Plays a three-round match from both sides and checks that the scores reach Eng. The answer key
 * is read straight from the questions asset, so tap can find the right or a wrong button by the
 * question text, whatever order the shuffle gave.
 */
package melvenia.twoplayerquizbattle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
	private final Map<String, String> rightAnswers = new HashMap<>();

	@Test
	public void rightAnswersScoreAndWrongOnesScoreForTheOtherPlayer() throws IOException {
		for (String line : Files.readAllLines(Paths.get("src/main/assets/questions.txt"))) {
			String[] question = line.split("\\|");
			// Maps each question text to its second field, the right answer, just as Game reads
			// it.
			rightAnswers.put(question[0], question[1]);
		}
		RuntimeEnvironment.getApplication().getSharedPreferences("MyPref", Context.MODE_PRIVATE)
				.edit().putInt("numRounds", 3).putString("playerone", "alice").putString("playertwo", "bob").commit();
		Game game = Robolectric.setupActivity(Game.class);
		View playerOne = game.findViewById(R.id.playerOneHalf);
		View playerTwo = game.findViewById(R.id.playerTwoHalf);
		// Both halves must show the same question and the same answer order.
		for (int id : new int[] {R.id.question, R.id.answer1, R.id.answer2, R.id.answer3, R.id.answer4}) {
			assertEquals(((TextView) playerOne.findViewById(id)).getText(), ((TextView) playerTwo.findViewById(id)).getText());
		}
		// Player one right and player two wrong each score for player one, and player two right
		// scores for player two: 2 to 1 after three rounds.
		tap(playerOne, true);
		tap(playerTwo, false);
		tap(playerTwo, true);

		// The third answer ends the match, so Game must be finishing and must have started Eng.
		assertTrue(game.isFinishing());
		Eng eng = Screens.next(game, Eng.class);
		assertEquals("Alice Won!", ((TextView) eng.findViewById(R.id.imageView)).getText().toString());
		assertEquals("2", ((TextView) eng.findViewById(R.id.tv_correct_answer)).getText().toString());
		assertEquals("1", ((TextView) eng.findViewById(R.id.tv_your_answer)).getText().toString());
	}

	// Taps the right or a wrong answer in one player's half
	private void tap(View half, boolean right) {
		String rightAnswer = rightAnswers.get(((TextView) half.findViewById(R.id.question)).getText().toString());
		for (int id : new int[] {R.id.answer1, R.id.answer2, R.id.answer3, R.id.answer4}) {
			Button answer = half.findViewById(id);
			// Clicks the first button whose match with the right answer equals the wanted flag; if
			// none matches, nothing is clicked.
			if (answer.getText().toString().equals(rightAnswer) == right) {
				answer.performClick();
				return;
			}
		}
	}
}

/*
 * Runs one quiz match on a single screen split between two players, each half holding its own copy
 * of the question and four answer buttons. onCreate reads the round count from "MyPref", loads and
 * shuffles the questions, wires every button to answer with its player's index, then shows the
 * first question. Each tap scores, advances round, and either shows the next question or stores
 * both scores and opens Eng.
 */
package melvenia.twoplayerquizbattle;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class Game extends AppCompatActivity {
	private static final int[] ANSWER_IDS = {R.id.answer1, R.id.answer2, R.id.answer3, R.id.answer4};

	public SharedPreferences pref;
	public SharedPreferences.Editor editor;
	public int playerOneScore;
	public int playerTwoScore;
	private int numRounds;
	private int round;
	private String rightAnswer;
	private List<String[]> questions;
	private View[] halves; // [0] player one, at the bottom; [1] player two, opposite

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_game);
		pref = this.getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE); // 0 - for private mode
		editor = pref.edit();
		// Defaults to ten. Questions are indexed by round, so the asset must hold at least
		// numRounds lines or questions.get throws.
		numRounds = pref.getInt("numRounds", 10);
		questions = loadQuestions();
		Collections.shuffle(questions);

		halves = new View[] {findViewById(R.id.playerOneHalf), findViewById(R.id.playerTwoHalf)};
		halves[1].setRotation(180); // Player two sits opposite
		for (int player = 0; player < 2; player++) {
			final int answeringPlayer = player;
			for (int id : ANSWER_IDS) {
				halves[player].findViewById(id).setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						answer(answeringPlayer, ((Button) v).getText().toString());
					}
				});
			}
		}
		showQuestion();
	}

	// One question a line: the question, its right answer and three wrong ones, separated by '|'
	private List<String[]> loadQuestions() {
		List<String[]> list = new ArrayList<>();
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open("questions.txt")))) {
			String line;
			while ((line = reader.readLine()) != null) {
				list.add(line.split("\\|"));
			}
		} catch (IOException e) {
			// An unreadable questions.txt stops the activity instead of starting a match with no
			// questions.
			throw new IllegalStateException(e);
		}
		return list;
	}

	private void showQuestion() {
		String[] question = questions.get(round);
		rightAnswer = question[1];
		// Fields 1 to 4 are the right answer and three wrong ones; a line with fewer than five
		// fields makes subList throw.
		List<String> answers = new ArrayList<>(Arrays.asList(question).subList(1, 5));
		Collections.shuffle(answers);
		for (View half : halves) {
			((TextView) half.findViewById(R.id.question)).setText(question[0]);
			for (int i = 0; i < ANSWER_IDS.length; i++) {
				((Button) half.findViewById(ANSWER_IDS[i])).setText(answers.get(i));
			}
		}
	}

	// The first answer ends the round: right gives the player a point, wrong gives it to the other player
	private void answer(int player, String answer) {
		// Compares two booleans, so player one answering right or player two answering wrong both
		// score for player one. For example, player two tapping a wrong answer gives false ==
		// false, which is true.
		if ((player == 0) == answer.equals(rightAnswer)) {
			playerOneScore++;
		} else {
			playerTwoScore++;
		}
		round++;
		if (round < numRounds) {
			showQuestion();
			return;
		}
		editor.putInt("player1Score", playerOneScore);
		editor.putInt("player2Score", playerTwoScore);
		// commit writes at once, so the scores are stored before Eng starts.
		editor.commit();
		Intent intent = new Intent(Game.this, Eng.class);
		startActivity(intent);
		finish();
	}
}

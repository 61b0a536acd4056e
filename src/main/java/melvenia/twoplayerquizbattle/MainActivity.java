/*
 * Start screen where both players type their names, prefilled from the "MyPref" preferences.
 * Tapping start saves the trimmed names and commits them. It then opens HowMany when the
 * "prounlocked" flag is set, or GameMode otherwise.
 */
package melvenia.twoplayerquizbattle;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {
	public SharedPreferences pref;
	public SharedPreferences.Editor editor;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_main);
		pref = this.getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE); // 0 - for private mode
		editor = pref.edit();

		final EditText playerOne = findViewById(R.id.playerOneName);
		final EditText playerTwo = findViewById(R.id.playerTwoName);
		playerOne.setText(pref.getString("playerone", ""));
		playerTwo.setText(pref.getString("playertwo", ""));
		Button start = findViewById(R.id.startButton);

		// Fonts are loaded from the app assets by path; a missing file makes createFromAsset
		// throw, and the screen fails to open.
		final Typeface customFont = Typeface.createFromAsset(getAssets(), "fonts/" + "ad" + ".ttf");
		final Typeface customFont2 = Typeface.createFromAsset(getAssets(), "fonts/" + "gil" + ".otf");
		playerOne.setTypeface(customFont);
		playerTwo.setTypeface(customFont);
		start.setTypeface(customFont2);

		start.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				saveName("playerone", playerOne);
				saveName("playertwo", playerTwo);
				// One commit covers both saveName calls, which only stage changes on the shared
				// editor.
				editor.commit();
				// Pro players choose the number of rounds, the others see the Pro offer
				boolean proUnlocked = pref.getBoolean("prounlocked", false);
				Intent intent = new Intent(MainActivity.this, proUnlocked ? HowMany.class : GameMode.class);
				startActivity(intent);
			}
		});
	}

	// A blank name removes its key, so that the default name shows
	private void saveName(String key, EditText field) {
		// Trimmed, so a name of only spaces counts as blank: " " removes the key instead of saving
		// a space.
		String name = field.getText().toString().trim();
		if (name.isEmpty()) {
			editor.remove(key);
		} else {
			editor.putString(key, name);
		}
	}
}

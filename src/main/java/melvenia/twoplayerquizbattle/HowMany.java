/*
 * Lets players pick the number of rounds on a circular SeekArc before starting. The stored
 * "numRounds" value seeds both the label and the arc, and every arc change writes the new count
 * straight back, so later screens find a value. Opening the screen also zeroes a fixed set of
 * per-player score keys. The play button leads to the countdown screen, and back returns to
 * MainActivity.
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
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdView;
import com.triggertrap.seekarc.SeekArc;
import com.triggertrap.seekarc.SeekArc.OnSeekArcChangeListener;

public class HowMany extends AppCompatActivity {
	
	private SeekArc mSeekArc;

	private TextView rounds; 
	private FrameLayout adContainerView;
	private AdView adView;
	SharedPreferences pref;
	public SharedPreferences.Editor editor;
	
	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_how_many);

    pref = this.getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE); // 0 - for private mode
    editor = pref.edit(); 
		final Typeface customFont2 = Typeface.createFromAsset(getAssets(),"fonts/"+"gil"+".otf");
		final Typeface customFont3 = Typeface.createFromAsset(getAssets(),"fonts/"+"ad"+".ttf");

		mSeekArc = findViewById(R.id.seekArc);
		TextView title = findViewById(R.id.title);
		
		rounds = findViewById(R.id.playersRounds);
		// Falls back to 10 rounds when nothing has been saved yet.
		int numRounds = pref.getInt("numRounds", 10);
		rounds.setText(numRounds + "");
		final Button playButton = findViewById(R.id.play);

		final SharedPreferences sp = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE); // 0 - for private mode
		// This local editor shadows the field of the same name, and both edit the same preferences
		// file.
		final SharedPreferences.Editor editor = sp.edit();

		// Writes the count back at once, so the key exists even if the arc is never touched.
		editor.putInt("numRounds", numRounds);
		editor.commit();
    // Arc progress is zero-based: 10 rounds sets progress 9, and progress 0 means 1 round.
    mSeekArc.setProgress(numRounds-1);

		mSeekArc.setOnSeekArcChangeListener(new OnSeekArcChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekArc seekArc) {
//would run once the user finished touching the rounds picker
			}

			@Override
			public void onStartTrackingTouch(SeekArc seekArc) {
//Would run when the user touches the rounds picker
			}

			@Override
			public void onProgressChanged(SeekArc seekArc, int progress,
			boolean fromUser) {
//shows how many rounds the user selected
				rounds.setText(String.valueOf(progress + 1));
				// Stored as progress plus one and committed synchronously on every change, so the
				// last value shown is the one saved.
				editor.putInt("numRounds", progress + 1);
				editor.commit();
				//Apply the change to the rounds     
			}
		});
		
		Boolean showRate3 = sp.getBoolean("rate3", false);
		Boolean gameFinished = sp.getBoolean("FinishedGame", false);


  	editor.putInt("playerone-score", 0); // Reset the score of every player
    editor.putInt("playertwo-score", 0);
    editor.putInt("playerthree-score", 0);
    editor.putInt("playerfour-score", 0);
    editor.putInt("playerfive-score", 0);
    editor.putInt("playersix-score", 0);
    editor.putInt("playerseven-score", 0);
    editor.putInt("playerseight-score", 0);
    editor.putInt("players9-score", 0);
    editor.putInt("players10-score", 0);
    editor.putInt("players11-score", 0);
    editor.putInt("players12-score", 0);
    editor.putInt("players13-score", 0);
    editor.putInt("players14-score", 0);
    editor.putInt("players15-score", 0);
    editor.putInt("players16-score", 0);
    editor.putInt("players17-score", 0);
    editor.putInt("players18-score", 0);
    editor.putInt("players19-score", 0);
    editor.putInt("players20-score", 0);      
    // A single commit writes all twenty score resets together.
    editor.commit(); 
		
		String vibrateg = sp.getString("vibrate", "false");

		// Set a click listener for button widget     

		playButton.setOnClickListener(new OnClickListener() { 
			@Override
			public void onClick(View v) { 

        Intent intent = new Intent(HowMany.this,   FirstScreenActivity.class);
				startActivity(intent);

			}
		});
		playButton.setTypeface(customFont2); //Applies the font to the button           
		title.setTypeface(customFont2); //Applies the font to the title      
		rounds.setTypeface(customFont3); //Applies the font to the rounds counter
	}

	@Override
	public void onDestroy() {
		finish();
		super.onDestroy();

	}
	@Override
	public void onBackPressed() {
		// Goes to MainActivity and then closes this screen, replacing the default back action.
		Intent intent = new Intent(HowMany.this,   MainActivity.class);
		startActivity(intent);
		finish();
	}
}

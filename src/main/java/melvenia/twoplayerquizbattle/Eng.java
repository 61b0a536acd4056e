/*
 * Shows the end-of-match screen. It reads both player names and scores from the "MyPref"
 * preferences, announces the winner or a draw, and records the match in the results database. For
 * users without the "prounlocked" flag, it also loads an AppLovin MAX interstitial when the screen
 * is created, and retries failed loads with growing delays on a shared Handler. The play-again
 * button shows that ad at most once; when the ad is closed or fails to display, the listener
 * callbacks send the user to MainActivity, as does the back key. A second button opens the Results
 * screen.
 */
package melvenia.twoplayerquizbattle;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.microsoft.appcenter.analytics.Analytics;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * The activity is its own MaxAdListener, so the interstitial callbacks below run on this instance
 * and can start activities directly.
 */
public class Eng extends AppCompatActivity implements MaxAdListener {

	public int playerOneScore;
	public int playerTwoScore;
	public String playerTwosName;
	public String playeroneName;
	public TextView p1score;
	public TextView p2score;
	public TextView p1name;
	public TextView p2name;
	private AdView adView;
	private FrameLayout adContainerView;
	public SharedPreferences pref;
	public SharedPreferences.Editor editor;
	private MaxInterstitialAd interstitialAd;
	/**
	 * Count of consecutive failed interstitial loads. onAdLoaded resets it to zero, and the retry
	 * delay uses it as an exponent.
	 */
	private int retryAttempt;
	/**
	 * Runs the delayed reload tasks. onDestroy clears it so that none of them fires after the
	 * activity is gone.
	 */
	private Handler handler = new Handler();
	public DatabaseHelper dbHelper = new DatabaseHelper(this);
	/**
	 * Set once the interstitial has been shown from the play-again button, so that a later tap
	 * navigates directly instead of trying the ad again.
	 */
	public boolean atEnd = false;

	/**
	 * Builds the label stored with each result: the abbreviated month, the day with an English
	 * ordinal suffix, then on a new line the hour, minutes and AM/PM marker.
	 */
	public String getCurrentDateTimeString() {
		// Get the current date and time
		Calendar calendar = Calendar.getInstance();
		// Create a date format with the desired pattern
		SimpleDateFormat dateFormat = new SimpleDateFormat("MMM d'th'\nh.mma", Locale.getDefault());
		// Format the date and time into a string
		String formattedDateTime = dateFormat.format(calendar.getTime());
		// Get the day of the month
		int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
		// Append the appropriate suffix based on the day of the month
		String suffix;
		// Picks the suffix from the last digit and keeps 11, 12 and 13 as "th". For example, 21
		// gives "st", 22 gives "nd", 13 gives "th" and 23 gives "rd".
		if (dayOfMonth == 1 || (dayOfMonth % 10 == 1 && dayOfMonth != 11)) {
			suffix = "st";
		} else if (dayOfMonth == 2 || (dayOfMonth % 10 == 2 && dayOfMonth != 12)) {
			suffix = "nd";
		} else if (dayOfMonth == 3 || (dayOfMonth % 10 == 3 && dayOfMonth != 13)) {
			suffix = "rd";
		} else {
			suffix = "th";
		}
		// Replace the 'th' in the formatted date time string with the appropriate suffix
		formattedDateTime = formattedDateTime.replace("th", suffix);
		// Return the formatted date and time string
		return formattedDateTime;
	}

	/**
	 * Builds the interstitial with this activity as both its context and its listener, then starts
	 * the first load. It is only called when pro mode is locked, so for pro users interstitialAd
	 * stays null.
	 */
	void createInterstitialAd() {
		interstitialAd = new MaxInterstitialAd( "YOUR_MAX_AD_UNIT_ID", this );
		interstitialAd.setListener( this );

		interstitialAd.loadAd();
	}

	@Override
	public void onAdLoaded(@NonNull MaxAd ad) {
		// Interstitial ad is ready to show. interstitialAd.isReady() now returns 'true'
		// Reset retry attempt
		retryAttempt = 0;
	}

	@Override
	public void onAdDisplayed(@NonNull MaxAd ad) {}

	@Override
	public void onAdClicked(@NonNull MaxAd ad) {}

	/**
	 * Runs after the user closes the interstitial shown by the play-again button, and completes
	 * the navigation that the button itself skipped.
	 */
	@Override
	public void onAdHidden(@NonNull MaxAd ad) {
		Intent intent = new Intent(Eng.this, MainActivity.class);
		startActivity(intent);
	}

	@Override
	public void onAdLoadFailed(@NonNull String adUnitId, @NonNull MaxError error) {
		// Interstitial ad failed to load
		// Retry with exponentially higher delays up to a maximum delay (in this case 64 seconds)
		retryAttempt++;
		// The delay is 2 raised to the attempt count, capped at an exponent of 6. Attempt 1 waits
		// 2 s, attempt 3 waits 8 s, and attempt 6 or any later one waits 64 s.
		long delayMillis = TimeUnit.SECONDS.toMillis( (long) Math.pow( 2, Math.min( 6, retryAttempt ) ) );

		handler.postDelayed( new Runnable()
		{
			@Override
			public void run() {
interstitialAd.loadAd();
			}
		}, delayMillis );
	}

	@Override
	public void onAdDisplayFailed(@NonNull MaxAd ad, @NonNull MaxError error) {
		// Interstitial ad failed to display
		Intent intent = new Intent(this, MainActivity.class);
		// Navigates anyway, so a play-again tap still leaves the screen when the ad cannot be
		// shown.
		startActivity(intent);
	}

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the display awake and hides the status bar while the result is on screen.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_eng);
		p1score = findViewById(R.id.tv_correct_answer);
		p2score = findViewById(R.id.tv_your_answer);
		p1name = findViewById(R.id.header2);
		p2name = findViewById(R.id.header);
		TextView resultmessage = findViewById(R.id.imageView);

		pref = this.getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE); // 0 - for private mode
		boolean proUnlocked = pref.getBoolean("prounlocked", false);
		// The ad container and the interstitial are only set up for users who have not bought pro
		// mode.
		if (!proUnlocked) {
			adContainerView = findViewById(R.id.ad_view);
			createInterstitialAd();
		}
		editor = pref.edit(); 

		playeroneName = pref.getString("playerone", "Player One");
		// Upper-cases only the first letter and leaves the rest as stored, so "aNNa" becomes
		// "ANNa". The stored name must be non-empty, or charAt(0) throws.
		String upperName = playeroneName.toUpperCase();
		char firstLetter = upperName.charAt(0);
		playeroneName = firstLetter + playeroneName.substring(1);
		playerTwosName = pref.getString("playertwo", "Player Two");    
		// Player two's name also gets its remaining letters lower-cased, so "aNNa" becomes "Anna".
		playerTwosName = playerTwosName.substring(0, 1).toUpperCase() + playerTwosName.substring(1).toLowerCase();
		// Scores written under these keys by the game screens. A missing key counts as zero.
		playerOneScore = pref.getInt("player1Score", 0);
		playerTwoScore = pref.getInt("player2Score", 0);
		String winningPlayer;
		// Equal scores, including 0 to 0, fall through to the draw branch, which stores "Draw"
		// rather than a "Won!" message.
		if(playerOneScore > playerTwoScore) { // Player One won
			resultmessage.setText(playeroneName + " Won!");
			winningPlayer = playeroneName + " Won!";
		}else if(playerTwoScore > playerOneScore) { // Player Two won
			resultmessage.setText(playerTwosName + " Won!");
			winningPlayer = playerTwosName + " Won!";
		}else { // It was a draw
			resultmessage.setText("It was a draw!");
			winningPlayer = "Draw";
		}
		String currentDateTimeString = getCurrentDateTimeString();
		if (savedInstanceState == null) { // saved once, not again when the screen is re-created
			// The row holds the date label, a "One vs Two" match title and the winner text chosen
			// above.
			dbHelper.addResult(currentDateTimeString,playeroneName + " vs " + playerTwosName,winningPlayer);
		}
		Typeface customFont = Typeface.createFromAsset(getAssets(), "fonts/" + "dd" + ".ttf");
		resultmessage.setTypeface(customFont);    
		Button playAgainButton = findViewById(R.id.playAgainButton);
		playAgainButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Analytics.trackEvent("TryAgain" );
				// Pro users go straight back to MainActivity without an ad.
				if (proUnlocked) {
					Intent intent = new Intent(Eng.this, MainActivity.class);
					startActivity(intent);
				} else if (atEnd != true && interstitialAd != null && interstitialAd.isReady()) {
					interstitialAd.showAd();
					atEnd = true;
					Analytics.trackEvent("AdmobTryAgain" );
				}else {
					Analytics.trackEvent("NoAdTryAgain" );
					Intent intent = new Intent(Eng.this, MainActivity.class);
					startActivity(intent);
				}
			}
		});
		Button resultsButton = findViewById(R.id.clearResultsButton);
		resultsButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Eng.this, Results.class);
				startActivity(intent);
			}
		});

		getMarginBottom();
		Typeface customFont2 = Typeface.createFromAsset(getAssets(), "fonts/gil.otf");
		playAgainButton.setTypeface(customFont2);
		resultsButton.setTypeface(customFont2);
		Typeface customFont3 = Typeface.createFromAsset(getAssets(), "fonts/ad.ttf");
		p1score.setTypeface(customFont3);
		p2score.setTypeface(customFont3);
		p1name.setText(String.valueOf(playeroneName));
		p2name.setText(String.valueOf(playerTwosName));
		p1score.setText(String.valueOf(playerOneScore));
		p2score.setText(String.valueOf(playerTwoScore));

		// These locals shadow the fields of the same names. commit writes the "showRate2" flag
		// synchronously before onCreate returns.
		SharedPreferences pref = getSharedPreferences("MyPref", MODE_PRIVATE); // 0 - for private mode
		SharedPreferences.Editor editor = pref.edit();
		editor.putBoolean("showRate2", true);
		editor.commit();

	}

	@Override
	protected void onDestroy() {
		// Drops any reload still pending from onAdLoadFailed, so it cannot run against the
		// destroyed ad.
		handler.removeCallbacksAndMessages(null);
		if (interstitialAd != null) {
			interstitialAd.destroy();
		}
		super.onDestroy();
	}

	/**
	 * super is not called, so the back key starts MainActivity instead of just closing this
	 * screen.
	 */
	@Override
	public void onBackPressed() {
		Intent intent = new Intent(Eng.this,   MainActivity.class);
		startActivity(intent);
	}

	/**
	 * Returns, in pixels, the anchored banner height plus padding that grows with the display's
	 * smallest width in dp. For example, 1080 x 2340 px at density 2.625 is about 411 x 891 dp, so
	 * the extra is 25 dp. With a 50 dp banner that totals 75 dp, which truncates to 196 px.
	 */
	private int getMarginBottom() {
		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);

		int widthPixels = outMetrics.widthPixels;
		int heightPixels = outMetrics.heightPixels;
		float density = outMetrics.density;

		float dpHeight = heightPixels / density;
		float dpWidth = widthPixels / density;

		float smallestWidth = Math.min(dpWidth, dpHeight);

		// A smallest width of at least 720 dp adds 40 dp, at least 600 dp adds 33 dp, and anything
		// smaller adds 25 dp.
		int verticalExtra = smallestWidth >= 720 ? 40 : smallestWidth >= 600 ? 33 : 25;

		return (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP,
				getAdSize().getHeight() + verticalExtra,
				getResources().getDisplayMetrics()
		);
	}

	/**
	 * Replaces whatever is in the banner container with a fresh AdView sized by getAdSize, then
	 * requests an ad. adContainerView is only assigned when pro mode is locked.
	 */
	private void loadBanner() {
		// Create a new ad view.
		adView = new AdView(this);
		adView.setAdUnitId("YOUR_ADMOB_AD_UNIT_ID");
		adContainerView.removeAllViews();
		adContainerView.addView(adView);

		AdSize adSize = getAdSize();
		adView.setAdSize(adSize);

		// Create an ad request.
		AdRequest adRequest = new AdRequest.Builder().build();

		// Start loading the ad in the background.
		adView.loadAd(adRequest);
	}

	/**
	 * Converts the full display width from pixels to whole dp by truncation (1080 px at density
	 * 2.625 gives 411). It then asks the Mobile Ads SDK for the anchored adaptive banner size for
	 * that width in the current orientation.
	 */
	private AdSize getAdSize() {
		// Use the full screen width in dp as the ad width.
		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);

		float density = outMetrics.density;

		float adWidthPixels = outMetrics.widthPixels;

		int adWidth = (int) (adWidthPixels / density);

		return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
	}
}

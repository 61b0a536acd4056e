/*
 * Shows both players a seven-second "Get Ready" countdown, then opens the Game screen. Names come
 * from the shared "MyPref" preferences and are capitalised the same way as on the result screen.
 * The timer is cancelled if the activity is destroyed before it ends.
 */
package melvenia.twoplayerquizbattle;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class FirstScreenActivity extends AppCompatActivity {
  public TextView countdown;
  public TextView countdown2;
  public TextView question1;
  public TextView question2;
  public String playerTwosName;
  public String playeroneName;
  public SharedPreferences pref;
  public SharedPreferences.Editor editor;
  private CountDownTimer timer;
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  
    						WindowManager.LayoutParams.FLAG_FULLSCREEN);
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_first_screen);
    pref = this.getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE); // 0 - for private mode
    editor = pref.edit(); 
    
      
    countdown = findViewById(R.id.textView1); 
    countdown2 = findViewById(R.id.textView2); 
    Typeface customFont2 = Typeface.createFromAsset(getAssets(), "fonts/"+"gil"+".otf");
    countdown.setTypeface(customFont2);
    countdown2.setTypeface(customFont2);
    question1 = findViewById(R.id.question); 
    question2 = findViewById(R.id.question2);
    question1.setTypeface(customFont2);
    question2.setTypeface(customFont2);

    playeroneName = pref.getString("playerone", "Player One");    
    String upperName = playeroneName.toUpperCase();
    char firstLetter = upperName.charAt(0);
    // Only the first letter of player one's name is upper-cased, and the rest keeps its stored
    // case. An empty stored name would make charAt(0) throw.
    playeroneName = firstLetter + playeroneName.substring(1);
    playerTwosName = pref.getString("playertwo", "Player Two");    
    playerTwosName = playerTwosName.substring(0, 1).toUpperCase() + playerTwosName.substring(1).toLowerCase();      //Makes the first letter of each name a capital
     question1.setText(playerTwosName + " Get Ready");
    question2.setText(playeroneName + " Get Ready");

    // Ticks about once a second for 7 seconds. Each tick shows the whole seconds left by integer
    // division, so 6400 ms remaining displays "6".
    timer = new CountDownTimer(7000, 1000) {
      
      // Countdown to start the game
      // In 7 seconds the first question will be loaded
      
      public void onTick(long millisUntilFinished) {
        countdown2.setText(""+ millisUntilFinished/1000);
        countdown.setText(""+ millisUntilFinished/1000);
      }

      // Hides both counters and starts Game. This activity is not finished here.
      public void onFinish() {

        countdown2.setVisibility(View.INVISIBLE);
        countdown.setVisibility(View.INVISIBLE);

        Intent intent = new Intent(FirstScreenActivity.this,   Game.class);
        startActivity(intent);
      }
    }.start();
  }

  @Override
  protected void onDestroy() {
    // Cancelling stops a pending onFinish from launching Game after the user has already left this
    // screen.
    timer.cancel();
    super.onDestroy();
  }
  
  }

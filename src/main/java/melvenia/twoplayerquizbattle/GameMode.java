/*
 * Lets players buy a one-time "promode" product through a Google Play Billing wrapper, or skip
 * straight to a default 10-round game. The BillingConnector created in onCreate reports purchases,
 * restored purchases and errors to a listener. Owned, acknowledged and already-owned results call
 * UnlockProMode, which saves the "prounlocked" flag that other screens read and then leads on to
 * round selection. The connector is released in onDestroy.
 */
package melvenia.twoplayerquizbattle;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.microsoft.appcenter.analytics.Analytics;

import games.moisoni.google_iab.BillingConnector;
import games.moisoni.google_iab.BillingEventListener;
import games.moisoni.google_iab.enums.ProductType;
import games.moisoni.google_iab.models.BillingResponse;
import games.moisoni.google_iab.models.ProductInfo;
import games.moisoni.google_iab.models.PurchaseInfo;

import java.util.Arrays;
import java.util.List;

public class GameMode extends AppCompatActivity {
	public SharedPreferences pref;
	public SharedPreferences.Editor editor;
	boolean proUnlocked;
	public BillingConnector billingConnector;

	/**
	 * Returns true only when an active network exists and reports connected or connecting. With no
	 * active network it returns false.
	 */
	public static boolean isDeviceConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService (Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo ();
		return netInfo != null && netInfo.isConnectedOrConnecting ();
	}

	/**
	 * Saves the unlock with a synchronous commit, then shows a dialog that can only be left
	 * through CONTINUE, which opens HowMany. It can run more than once per visit, because several
	 * billing callbacks call it.
	 */
	public void UnlockProMode() {
		editor.putBoolean("prounlocked", true);
		editor.commit();
		Analytics.trackEvent("Pro Unlocked");
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage("Pro Mode has been unlocked.");
		builder.setTitle("Success!");
		builder.setCancelable(false);
		builder.setPositiveButton(
				"CONTINUE",
				(dialog, which) -> {
					Intent intent = new Intent(GameMode.this, HowMany.class);
					startActivity(intent);
				});
		AlertDialog al = builder.create();
		al.show();
	}
	
	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		pref = this.getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE); // 0 - for private mode
		editor = pref.edit(); 
		setContentView(R.layout.activity_game_mode);
		// Only one non-consumable product ID is registered, and the purchase button uses its first
		// element.
		List<String> inAppSKUS = Arrays.asList("promode");
		// The builder options make the wrapper acknowledge and consume purchases on its own and
		// log its activity. connect() starts the billing connection.
		billingConnector = new BillingConnector(this, "YOUR_BASE64_LICENSE_KEY")
				.setNonConsumableIds(inAppSKUS)
				.autoAcknowledge()
				.autoConsume()
				.enableLogging()
				.connect();

		TextView turnTitle = findViewById(R.id.turnTitle22); 
		TextView next1 = findViewById(R.id.next12); 
		TextView next2 = findViewById(R.id.next22); 
		TextView next3 = findViewById(R.id.next32); 
		
		final Typeface customFont = Typeface.createFromAsset(getAssets(), "fonts/" + "ad" + ".ttf");
		final Typeface customFont2 = Typeface.createFromAsset(getAssets(), "fonts/" + "gil" + ".otf");
		final Typeface customFont3 = Typeface.createFromAsset(getAssets(), "fonts/" + "lg" + ".ttf");
		final Button unlockButton = findViewById(R.id.letsGoBtn2);
		TextView skip = findViewById(R.id.close);
		next1.setTypeface(customFont);
		next2.setTypeface(customFont);
		next3.setTypeface(customFont);
		skip.setTypeface(customFont);
		skip.setOnClickListener(new OnClickListener() { 
			@Override
			public void onClick(View v) { 

				// The skip path fixes the round count at 10 and bypasses the HowMany picker.
				editor.putInt("numRounds", 10);
				editor.commit();

				// Skip to the game screens
				Intent intent = new Intent(GameMode.this,   FirstScreenActivity.class);
				startActivity(intent);
			}
		});
		unlockButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The purchase flow starts only when a network is present. An offline tap just
				// shows a toast.
				if (isDeviceConnected(GameMode.this)) {
					billingConnector.purchase(GameMode.this, inAppSKUS.get(0));
				} else {
					Toast.makeText(getApplicationContext(), "An internet connection is required to purchase this item.", Toast.LENGTH_SHORT).show();
				}
			}
		});
		unlockButton.setTypeface(customFont2); // Applies the gil font to the purchase button   

		turnTitle.setTypeface(customFont3); // Applies the lg font to the turn title  

		// Read once here. The fetched-purchases callback checks it, so an existing owner is not
		// unlocked and shown the dialog again.
		proUnlocked = this.getSharedPreferences("MyPref", MODE_PRIVATE).getBoolean("prounlocked", false);
		billingConnector.setBillingEventListener(new BillingEventListener() {
			@Override
			public void onPurchasedProductsFetched(@NonNull ProductType productType, @NonNull List<PurchaseInfo> purchaseInfoList) {
				for (PurchaseInfo info : purchaseInfoList) {
					String productId = info.getProduct();
					boolean isAcknowledged = info.isAcknowledged();
					// Unlocks only for an acknowledged "promode" purchase, matched
					// case-insensitively, and only if the flag was not already set.
					if (!proUnlocked && productId.equalsIgnoreCase("promode") && isAcknowledged) {
						UnlockProMode();
					}
				}
			}

			// Use this if one is interested into the available (but not necessarily purchased) products
			@Override
			public void onProductsFetched(@NonNull List<ProductInfo> productDetailsList) {
			}

			@Override
			public void onPurchaseAcknowledged(@NonNull PurchaseInfo purchase) {
				// Acknowledging a new purchase unlocks at once, without checking proUnlocked.
				UnlockProMode();
			}

			@Override
			public void onPurchaseConsumed(@NonNull PurchaseInfo purchase) {
			}

			@Override
			public void onProductsPurchased(@NonNull List<PurchaseInfo> purchases) {
			}

			@Override
			public void onBillingError(@NonNull BillingConnector billingConnector, BillingResponse response) {
				// Only ITEM_ALREADY_OWNED unlocks. The other listed error types show a toast, and
				// any remaining type is ignored.
				switch (response.getErrorType()) {
					case ITEM_ALREADY_OWNED: // The user already owns the product
						// Treats an already-owned product as a restore of pro mode.
						UnlockProMode();
						break;

					case ITEM_UNAVAILABLE: // The item is not available for purchase
						Toast.makeText(getApplicationContext(), "Error! Item is not available for purchase", Toast.LENGTH_SHORT).show();
						break;

					case CLIENT_NOT_READY: // Billing client connectivity issues
						Toast.makeText(getApplicationContext(), "Error! Item could not be purchased", Toast.LENGTH_SHORT).show();
						break;

					case ERROR: // Triggered when an unknown error occurs during the purchases
						Toast.makeText(GameMode.this, "Something happened, the transaction was canceled!", Toast.LENGTH_SHORT).show();
						break;

					case SERVICE_UNAVAILABLE: // The billing service is unreachable
						Toast.makeText(GameMode.this, "Billing is unavailable at the moment. Check your internet connection!", Toast.LENGTH_SHORT).show();
						break;

					case ACKNOWLEDGE_WARNING: // The purchase is still pending
						Toast.makeText(GameMode.this, "The transaction is still pending. Please come back later to receive the purchase!", Toast.LENGTH_SHORT).show();
						break;

					default:
						break;
				}
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Releases the billing connection so it does not outlive the activity.
		if (billingConnector != null) {
			billingConnector.release();
		}
	}
}

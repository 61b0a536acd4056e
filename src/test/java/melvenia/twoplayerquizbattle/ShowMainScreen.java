/*
 * Finds the launcher through the package manager rather than by a fixed class, so changing the
 * manifest's launcher changes what is shown. print then walks the decor view tree depth first.
 */
package melvenia.twoplayerquizbattle;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The start command of README.md, not a test: launches the manifest's launcher activity in Robolectric,
// the app's host here, and prints what its screen shows.
@RunWith(RobolectricTestRunner.class)
public class ShowMainScreen {
	@Test
	public void show() throws ClassNotFoundException {
		String packageName = RuntimeEnvironment.getApplication().getPackageName();
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(packageName);
		// asSubclass makes a launcher that is not an Activity fail here with a ClassCastException.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
		System.out.println("Screen of " + launcher.getSimpleName() + ":");
		print(activity.getWindow().getDecorView());
	}

	private void print(View view) {
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			// An empty TextView, such as an EditText awaiting input, prints its hint instead,
			// marked "(hint)".
			System.out.println("  " + view.getClass().getSimpleName() + ": " + (text.length() > 0 ? text.getText() : "(hint) " + text.getHint()));
		} else if (view instanceof ViewGroup) {
			// Recurses into each child in layout order; views that are neither TextView nor
			// ViewGroup print nothing.
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}

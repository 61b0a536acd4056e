// Stand-in for the Play billing wrapper (a billing service, not rebuilt): there is no store here, and it answers unpaid.
// purchase() reports SERVICE_UNAVAILABLE to the listener; nothing is ever bought.
package games.moisoni.google_iab;

import android.app.Activity;
import android.content.Context;

import games.moisoni.google_iab.enums.ErrorType;
import games.moisoni.google_iab.models.BillingResponse;

import java.util.List;

public class BillingConnector {
	private BillingEventListener listener;

	public BillingConnector(Context context, String base64Key) {
	}

	public BillingConnector setNonConsumableIds(List<String> ids) {
		return this;
	}

	public BillingConnector autoAcknowledge() {
		return this;
	}

	public BillingConnector autoConsume() {
		return this;
	}

	public BillingConnector enableLogging() {
		return this;
	}

	public BillingConnector connect() {
		return this;
	}

	public void setBillingEventListener(BillingEventListener listener) {
		this.listener = listener;
	}

	public void purchase(Activity activity, String productId) {
		listener.onBillingError(this, new BillingResponse(ErrorType.SERVICE_UNAVAILABLE));
	}

	public void release() {
	}
}

// Stand-in for the Play billing wrapper (a billing service, not rebuilt): there is no store here, and it answers unpaid.
package games.moisoni.google_iab.models;

public class PurchaseInfo {
	private String product;
	private boolean acknowledged;

	public String getProduct() {
		return product;
	}

	public boolean isAcknowledged() {
		return acknowledged;
	}
}

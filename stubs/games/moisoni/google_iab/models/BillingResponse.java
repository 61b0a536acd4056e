// Stand-in for the Play billing wrapper (a billing service, not rebuilt): there is no store here, and it answers unpaid.
package games.moisoni.google_iab.models;

import games.moisoni.google_iab.enums.ErrorType;

public class BillingResponse {
	private final ErrorType errorType;

	public BillingResponse(ErrorType errorType) {
		this.errorType = errorType;
	}

	public ErrorType getErrorType() {
		return errorType;
	}
}

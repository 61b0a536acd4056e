// Stand-in for the Play billing wrapper (a billing service, not rebuilt): there is no store here, and it answers unpaid.
package games.moisoni.google_iab.enums;

public enum ErrorType {
	CLIENT_NOT_READY,
	ITEM_ALREADY_OWNED,
	ITEM_UNAVAILABLE,
	SERVICE_UNAVAILABLE,
	ACKNOWLEDGE_WARNING,
	ERROR
}

// Stand-in for the Play billing wrapper (a billing service, not rebuilt): there is no store here, and it answers unpaid.
package games.moisoni.google_iab.enums;

public enum ProductType {
}

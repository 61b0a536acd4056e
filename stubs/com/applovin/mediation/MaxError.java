// Stand-in for the AppLovin MAX SDK (an ad service, not rebuilt): there is no ad network here.
package com.applovin.mediation;

public interface MaxError {
}

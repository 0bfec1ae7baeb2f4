/*
 * Lets game code ask its implementer to show ads.
 */
package com.TalneTec.SuperFlapMan;

public interface IActivityRequestHandler {

	public void showAds();

}

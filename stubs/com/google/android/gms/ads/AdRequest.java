// Stand-in for the ad SDK's AdRequest: no registry here serves com.google.android.gms.ads.
package com.google.android.gms.ads;

public class AdRequest {

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}

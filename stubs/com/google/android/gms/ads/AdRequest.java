// Stand-in for the ad service (no ad network is reachable here): only the members that the app
// calls, and no ad is ever fetched or shown.
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}

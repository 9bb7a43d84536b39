// Stand-in for the StartApp ad SDK's AutoInterstitialPreferences, which no registry serves: only
// the members this app calls, each returning the preferences for chaining.
package com.startapp.sdk.adsbase

class AutoInterstitialPreferences {
    fun setSecondsBetweenAds(seconds: Int): AutoInterstitialPreferences = this

    fun setActivitiesBetweenAds(activities: Int): AutoInterstitialPreferences = this
}

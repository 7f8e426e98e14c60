// Stand-in for the myTracker SDK class com.my.tracker.campaign.CampaignService (not served by any registry): only the members the app's
// switch classes name; methods do nothing and return a neutral value, no ad ever fills.
package com.my.tracker.campaign;

public class CampaignService {
    public static void a(com.my.tracker.campaign.CampaignService p0, java.lang.String p1, java.lang.Runnable p2) { }
}

// Stand-in for Unity Ads' listener with purchases (an ad service, not served here).
package com.unity3d.ads.unity;

import com.unity3d.ads.IUnityAdsListener;

public interface IUnityAdsUnityListener extends IUnityAdsListener {
    void onUnityAdsInitiatePurchase(String eventData);
}

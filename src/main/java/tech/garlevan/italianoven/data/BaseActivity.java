/*
 * Gives subclass activities start methods that go through AdManager, so an interstitial can show
 * before the target activity opens.
 */
package tech.garlevan.italianoven.data;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {

    public void startActivityWithAds(Intent intent, Bundle options) {
        AdManager.startActivityWithOptionsAfterAd(this, intent, options);
    }

    public void startActivityWithAds(Intent intent) {
        AdManager.startActivityAfterAd(this, intent);
    }

}

/*
 * Receives the result of the load that a TaleAdapter row click starts. a(...) clears the adapter's
 * ad and fetches the selected tale at once. b(...) stores the object as the ad and closes the
 * progress dialog. It then calls d with the activity, or calls fetchTale if the stored value is
 * null. Last, it attaches an InterstitialCallback, whose handlers call fetchTale later.
 */
package app.story;

import android.app.Activity;

import c.c.b.b.a.l;

public class InterstitialLoadCallback extends c.c.b.b.a.y.b_2 {
    public final TaleAdapter adapter;

    public InterstitialLoadCallback(TaleAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void a(l loadAdError) {
        adapter.interstitialAd = null;
        TaleAdapter.fetchTale(adapter, TaleAdapter.selectedTaleId);
    }

    @Override
    public void b(Object ad) {
        adapter.interstitialAd = (c.c.b.b.a.y.a_2) ad;
        if (adapter.progressDialog.isShowing()) {
            adapter.progressDialog.dismiss();
        }
        if (null != adapter.interstitialAd) {
            adapter.interstitialAd.d((Activity) adapter.context);
        } else {
            TaleAdapter.fetchTale(adapter, TaleAdapter.selectedTaleId);
        }
        adapter.interstitialAd.b(new InterstitialCallback(this));
    }
}

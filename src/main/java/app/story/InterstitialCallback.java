/*
 * Handles three callbacks for the adapter reached through its InterstitialLoadCallback. Each one
 * clears adapter.interstitialAd. a() and b() then fetch the tale whose id is in
 * TaleAdapter.selectedTaleId; c() does not.
 */
package app.story;

import c.c.b.b.a.k;

public class InterstitialCallback extends k {
    public final InterstitialLoadCallback owner;

    public InterstitialCallback(InterstitialLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void a() {
        owner.adapter.interstitialAd = null;
        TaleAdapter.fetchTale(owner.adapter, TaleAdapter.selectedTaleId);
    }

    @Override
    public void b(c.c.b.b.a.a_2 adError) {
        owner.adapter.interstitialAd = null;
        TaleAdapter.fetchTale(owner.adapter, TaleAdapter.selectedTaleId);
    }

    @Override
    public void c() {
        owner.adapter.interstitialAd = null;
    }
}

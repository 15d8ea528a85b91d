/*
 * Detail screen for one tale, and the owner of all the state that the listener chain writes into.
 * onCreate binds the views, hides the author, source and compiler views, reads the tale code and
 * builds a non-cancelable progress dialog. It then calls loadDetail before setting up the banner
 * ad. loadDetail shows the dialog and passes a ReadCountListener to the masallarDetay reference
 * keyed by taleCode. That listener passes a MasalDataListener to the masallar reference for the
 * same code, which fills the views. The options menu shares the store link, returns to
 * MasalActivity or reruns loadDetail.
 */
package com.zenvoro.cocukmasallari;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.format.CountFormatter;

import b.b.c.h_2;

import c.c.b.b.a.f_2;
import c.c.e.c0.c_2;
import c.c.e.c0.i;
import c.c.e.o.e_2;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

/**
 * Detail screen for one tale. The tale code comes from the "MasalKodu" extra and is kept in a
 * field of this screen that the whole listener chain reads.
 */
public class MasalDetayActivity extends h_2 {
    public FrameLayout adContainer;
    public c.c.b.b.a.h_2 adView;
    public c_2 storage;
    public i storageReference;
    public e_2 masallarReference;
    public e_2 masallarDetayReference;
    public ProgressBar progressBar;
    public ImageView imageView;
    public TextView titleView;
    public TextView contentView;
    public TextView authorView;
    public TextView sourceView;
    public TextView compilerView;
    public TextView readCountView;
    public CountFormatter numberFormatter;
    public ProgressDialog progressDialog;
    public ImageLoader imageLoader;
    /**
     * Set from the intent in onCreate; every listener and the local file lookup read it.
     */
    public String taleCode;

    /**
     * The references are built in the constructor, so they exist before onCreate and before any
     * listener reads them.
     */
    public MasalDetayActivity() {
        this.storage = c_2.a();
        this.storageReference = storage.c();
        this.masallarReference = c.c.e.o.h_2.b("https://story-database.example").c("masallar");
        this.masallarDetayReference = c.c.e.o.h_2.b("https://story-database.example").c("masallarDetay");
        this.numberFormatter = new CountFormatter();
    }
    
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_masal_detay);
        final Toolbar toolbar = this.findViewById(R.id.toolbar);
        this.p().x(toolbar);
        this.progressBar = this.findViewById(R.id.progressBar_masal);
        this.imageView = this.findViewById(R.id.image_masal_resim);
        this.titleView = this.findViewById(R.id.txt_masal_adi);
        this.readCountView = this.findViewById(R.id.txt_okunma_sayi);
        this.authorView = this.findViewById(R.id.txt_yazar);
        // Optional views start GONE. The listeners make one VISIBLE only when its value is
        // non-empty, and nothing here hides it again.
        this.authorView.setVisibility(View.GONE);
        this.sourceView = this.findViewById(R.id.txt_kaynak);
        this.sourceView.setVisibility(View.GONE);
        this.compilerView = this.findViewById(R.id.txt_derleyen);
        this.compilerView.setVisibility(View.GONE);
        this.contentView = this.findViewById(R.id.txt_icerik);
        Intent intent = getIntent();
        taleCode = intent.getStringExtra("MasalKodu");
        Resources res = this.getResources();
        this.progressDialog = new ProgressDialog(this);
        this.progressDialog.setMax(100);
        this.progressDialog.setMessage(res.getString(R.string.mesaj_mesaj));
        // Not cancelable, so only code dismisses it: every completion and error path of the
        // listener chain does so, and onDestroy does too.
        this.progressDialog.setCancelable(false);
        this.progressDialog.setTitle(res.getString(R.string.mesaj_title));
        // Called only after taleCode and progressDialog are set, because loadDetail uses both.
        this.loadDetail();

        // admob
        adContainer = this.findViewById(R.id.ad_view_container_masal_detay);
        adView = new c.c.b.b.a.h_2(this);
        adView.setAdUnitId(getString(R.string.reklam_banner2));
        adContainer.addView(adView);
        // The width from getAdSize sets the ad size before the request is built and loaded.
        f_2 adSize = getAdSize();
        adView.setAdSize(adSize);
        c.c.b.b.a.e_2.a_2 adReqBuilder = new c.c.b.b.a.e_2.a_2();
        c.c.b.b.a.e_2 adReq = new c.c.b.b.a.e_2(adReqBuilder);
        adView.a(adReq);
    }

    @Override
    public void onDestroy() {
        // A dialog still up from a load is closed, so its window does not outlive the screen.
        this.progressDialog.dismiss();
        super.onDestroy();
    }

    private f_2 getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Pixel width divided by density gives the width in dp, truncated by the cast: 1080 px at
        // density 2.625 is 411.4, so adWidth is 411.
        int adWidth = (int) (widthPixels / density);

        return f_2.a(this, adWidth);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        this.getMenuInflater().inflate(R.menu.menu_main_detay, menu);
        return true;
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent keyEvent) {
        // When this screen is the task root, back opens the list screen instead of leaving the
        // task.
        if (keyCode == KeyEvent.KEYCODE_BACK && this.isTaskRoot()) {
            this.startActivity(new Intent(this, MasalActivity.class));
            this.finish();
            this.overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Only the three listed ids are handled here; every other id goes to the superclass.
        switch (item.getItemId()) {
            default: {
                return super.onOptionsItemSelected(item);
            }
            case R.id.action_paylas:
                // Any exception while building or starting the share chooser is swallowed, and the
                // item still counts as handled.
                try {
                    final Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_TITLE, getString(R.string.app_name));
                    intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                    intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.example.tales");
                    intent.setType("text/plain");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    this.startActivity(Intent.createChooser(intent, "Share"));
                    return true;
                }
                catch (Exception ex) {
                    return true;
                }
            case R.id.action_anasayfa:
                this.startActivity(new Intent(this, MasalActivity.class));
                // finish removes this screen after MasalActivity starts, and the overridden
                // transition animates the switch.
                this.finish();
                this.overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
                return true;
            case R.id.action_refles:
                // Refresh reruns the whole chain; views made VISIBLE by an earlier load stay
                // visible.
                this.loadDetail();
                return true;
        }
    }

    public final void loadDetail() {
        try {
            // A dialog already showing is dismissed before show(), so a refresh during a load
            // restarts it.
            if (this.progressDialog.isShowing()) {
                this.progressDialog.dismiss();
            }
            this.progressDialog.show();
            this.masallarDetayReference
                    .b(String.valueOf(this.taleCode))
                    .a(new ReadCountListener(this));
        }
        catch (Exception ex) {
            Toast.makeText(this, this.getResources().getString(R.string.hata_mesaji), Toast.LENGTH_SHORT).show();
            this.startActivity(new Intent(this, MasalActivity.class));
            this.finish();
            this.overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
        }
    }

    public boolean fileExists(final String fileName, final String extension) {
        try {
            // The path is external storage + "/download/children_tales/" + name + extension, so
            // "42" and ".jpg" give .../download/children_tales/42.jpg.
            final File file = new File(Environment.getExternalStorageDirectory() + "/download/children_tales/" + fileName + extension);
            return file.exists();
        }
        catch (Exception ex) {
            // Any exception while checking counts as a missing file, which sends MasalDataListener
            // to the remote image.
            return false;
        }
    }

}

/*
 * Shows a filtered, sorted list of tales in a ListView. Each load hands databaseRef.a a callback
 * whose b method walks numbered tale records, keeps those with show flag "1", the right language
 * and, when set, a matching search text, then sorts them by one of four keys. The sort radio group
 * and the toolbar search box store their choice in sortType or searchText and call loadTales
 * again, so every change rebuilds the whole list. A shared ProgressDialog is shown at the start of
 * each load and closed when the callback finishes, and onCreate also adds a banner view sized to
 * the screen width.
 */
package com.zenvoro.cocukmasallari;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import b.b.c.h_2;

import app.format.LocaleHelper;
import app.story.Story;
import app.story.TaleAdapter;
import app.story.TaleList;

import c.c.b.b.a.f_2;
import c.c.e.o.e_2;
import c.c.e.o.p;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

/**
 * The screen state lives in public fields that the anonymous listeners and the load callback read
 * and write directly.
 */
public class MasalActivity extends h_2 {

    // Veritabanı referansı
    public e_2 databaseRef;

    // Masal listesi
    public ListView listView;

    public ProgressBar progressBar;

    public TaleList taleList;

    // Dil yöneticisi
    public LocaleHelper localeHelper;

    public ProgressDialog progressDialog;

    /**
     * Selects the sort key: 0 title (the default), 1 writer, 2 category, 3 date with the largest
     * date text first.
     */
    public int sortType;

    public RadioGroup sortGroup;

    public RelativeLayout noDataLayout;
    public c.c.b.b.a.h_2 adView;
    public FrameLayout adContainer;

    /**
     * Current search text; fewer than three characters means no text filter, so the initial empty
     * value shows every tale that passes the language check.
     */
    public String searchText;

    /**
     * Runs before onCreate, so databaseRef and an empty searchText are ready for the first
     * loadTales call.
     */
    public MasalActivity() {
        localeHelper = new LocaleHelper();

        c.c.e.o.h_2 databaseInstance = c.c.e.o.h_2.b("https://story-database.example");

        databaseRef = databaseInstance.c("masallar");
        searchText = "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_masal);

        Toolbar toolbar = findViewById(R.id.toolbar);
        p().x(toolbar);

        Resources resources = getResources();

        adContainer = findViewById(R.id.ad_view_container_masal);

        this.sortType = 0;

        this.listView = findViewById(R.id.list_masal_kayitlar);
        this.noDataLayout = findViewById(R.id.relative_veriyok_masal);
        this.progressBar = findViewById(R.id.masal_yuklenenler_ust);
        // Both views stay hidden until a load completes.
        this.progressBar.setVisibility(View.GONE);
        this.noDataLayout.setVisibility(View.GONE);

        this.sortGroup = findViewById(R.id.radio_button_siralama);

        // Maps each radio id to a sortType and reloads; an id outside the four known ones leaves
        // sortType unchanged but still triggers a reload.
        sortGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.radio_button_yazar) {
                    sortType = 1;
                } else if (i == R.id.radio_button_kategori) {
                    sortType = 2;
                } else if (i == R.id.radio_button_masal_adi) {
                    sortType = 0;
                } else if (i == R.id.radio_button_yeni) {
                    sortType = 3;
                }
                // Passes the field searchText, so a search typed earlier still applies under the
                // new sort order.
                loadTales(sortType, currentLanguage(), searchText);
            }
        });

        // Must be built before the loadTales call below, because loadTales calls isShowing and
        // show on this dialog and would fail on a null field.
        progressDialog = new ProgressDialog(this);
        this.progressDialog.setMax(100);
        progressDialog.setMessage(resources.getString(R.string.mesaj_mesaj));
        progressDialog.setCancelable(false);
        progressDialog.setTitle(resources.getString(R.string.mesaj_title));

        // First load runs with sortType 0 and an empty search, giving all matching tales in title
        // order.
        this.loadTales(sortType, currentLanguage(), this.searchText);

        adView = new c.c.b.b.a.h_2(this);
        adView.setAdUnitId(getString(R.string.reklam_banner1));
        adContainer.addView(adView);
        // Reklam boyutlandırma
        f_2 adSize;
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts physical pixels to density-independent width; for example 1080 px at density
        // 2.625 gives 411, the value passed to f_2.a.
        int adWidth = (int) (widthPixels / density);

        adSize = f_2.a(this, adWidth);
        // Reklamı yükle
        adView.setAdSize(adSize);
        c.c.b.b.a.e_2.a_2 adRequestBuilder = new c.c.b.b.a.e_2.a_2();
        c.c.b.b.a.e_2 adRequest = new c.c.b.b.a.e_2(adRequestBuilder);
        adView.a(adRequest);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Both search callbacks store the text and reload, so the list follows each keystroke as
        // well as a submit.
        getMenuInflater().inflate(R.menu.menu_main, menu);

        ((SearchView)menu.findItem(R.id.action_search).getActionView()).setOnQueryTextListener(new SearchView.l() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning true marks the submit as handled here.
                searchText = s;
                loadTales(sortType, currentLanguage(), searchText);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                searchText = s;
                loadTales(sortType, currentLanguage(), searchText);
                return true;
            }
        });

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // Starts a new instance of this activity and finishes the current one, which resets
            // searchText to empty and sortType to 0 on the new screen.
            case R.id.action_anasayfa:
                Intent intent = new Intent(this, MasalActivity.class);
                startActivity(intent);
                this.finish();
                overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
                return true;
            // Consumed without action, because the SearchView set up in onCreateOptionsMenu
            // handles the query itself.
            case R.id.action_search:

                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onDestroy() {
        // A dialog still up from a load is closed, so its window does not outlive the screen.
        progressDialog.dismiss();
        super.onDestroy();
    }

    /**
     * Only "tr" changes the filter in loadTales; any other code, including the "en" fallback,
     * selects tales marked "en".
     */
    public String currentLanguage() {
        try {
            return Locale.getDefault().getLanguage();
        } catch (Exception e) {
            return "en";
        }
    }


    // Metotlar

    public final void loadTales(final int sortType, final String currentLangCode, final String searchText) {
        // The parameters shadow the sortType and searchText fields, so the callback works with the
        // values passed at call time even if the fields change before it runs.
        try {
            // Dismissing a dialog that is still up before show keeps a single dialog when loads
            // are started quickly one after another, such as while typing.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            progressDialog.show();


            // The callback's b method builds the list from its argument and method a handles the
            // error case; all view updates happen inside these methods, not after this call.
            databaseRef.a(new p() {
                @Override
                public void b(c.c.e.o.a_2 dataSnapshot) {
                    // With no records the dialog is closed and only the no-data layout is shown,
                    // and the adapter is not replaced.
                    if (!dataSnapshot.a.c_4.isEmpty()) {
                        // The child count serves as the loop bound.
                        int valueInt = dataSnapshot.a.c_4.t();
                        Resources defaultResources = getResources();

                        // Masal parametreleri
                        String tmpTitle = "";
                        String tmpText = "";
                        String tmpCate = "";
                        String tmpLang = "";
                        String tmpShow = "";
                        String tmpSound = "";
                        String tmpShortText = "";
                        String tmpWriter = "";
                        String tmpCompiler = "";
                        String tmpSource = "";
                        String tmpDate = "";
                        int tmpCount = 0;

                        // unsortedList holds matching stories in record order; each of the four
                        // string lists holds one sort key per story in the form "value,index",
                        // where index is that story's position in unsortedList.
                        ArrayList<Story> unsortedList = new ArrayList<>();
                        ArrayList<Story> footerList = new ArrayList<>();
                        ArrayList<Story> sortedList = new ArrayList<>();
                        ArrayList<String> arrayListTitle = new ArrayList<>();
                        ArrayList<String> arrayListWriter = new ArrayList<>();
                        ArrayList<String> arrayListCatogory = new ArrayList<>();
                        ArrayList<String> arrayListDate = new ArrayList<>();

                        arrayListTitle.clear();
                        arrayListWriter.clear();
                        arrayListCatogory.clear();
                        unsortedList.clear();
                        footerList.clear();
                        sortedList.clear();
                        arrayListDate.clear();

                        // Records are looked up by the decimal strings "1" through valueInt, so a
                        // record stored under any other key is never read.
                        for (int i = 1; i <= valueInt; i++) {
                            // Veritabanından parametrelerin çekilmesi
                            tmpTitle = (String) dataSnapshot.a(Integer.toString(i)).a("masaladi").b(); // Tale Adı
                            // Title, text, category, language and show flag are cast without a
                            // null check, while the fields below fall back to an empty string when
                            // b() returns null.
                            tmpText = (String) dataSnapshot.a(Integer.toString(i)).a("icerik").b(); // Tale Açıklama
                            tmpCate = (String) dataSnapshot.a(Integer.toString(i)).a("kategori").b(); // Tale Kategori
                            tmpLang = (String) dataSnapshot.a(Integer.toString(i)).a("dil").b(); // Dil Kodu
                            tmpShow = (String) dataSnapshot.a(Integer.toString(i)).a("goster").b(); // Gösterme Durumu

                            tmpSound = dataSnapshot.a(Integer.toString(i)).a("ses").b() == null ? "" : (String) dataSnapshot.a(Integer.toString(i)).a("ses").b(); // Ses Dosyası
                            String tmpSpecial = dataSnapshot.a(Integer.toString(i)).a("ozel").b() == null ? "" : (String) dataSnapshot.a(Integer.toString(i)).a("ozel").b();
                            tmpShortText = dataSnapshot.a(Integer.toString(i)).a("kisaIcerik").b() == null ? "" : (String) dataSnapshot.a(Integer.toString(i)).a("kisaIcerik").b(); // Kısa açıklama
                            tmpWriter = dataSnapshot.a(Integer.toString(i)).a("yazar").b() == null ? "" : (String) dataSnapshot.a(Integer.toString(i)).a("yazar").b(); // Yazar
                            tmpCompiler = dataSnapshot.a(Integer.toString(i)).a("derleyen").b() == null ? "" : (String) dataSnapshot.a(Integer.toString(i)).a("derleyen").b(); // Derleyen
                            tmpSource = dataSnapshot.a(Integer.toString(i)).a("kaynak").b() == null ? "" : (String) dataSnapshot.a(Integer.toString(i)).a("kaynak").b(); // Kaynak
                            tmpDate = dataSnapshot.a(Integer.toString(i)).a("tarih").b() == null ? "" : (String) dataSnapshot.a(Integer.toString(i)).a("tarih").b(); // Tarih

                            // Uyumluluk kontrolleri
                            boolean uyumlu = false;
                            // A tale is shown only when its show flag is exactly the string "1";
                            // any other value or null skips it.
                            if ("1".equals(tmpShow)) {

                                // The text filter starts at three characters; for example "ay"
                                // skips it while "ayı" applies it.
                                if (searchText.length() > 2) {

                                    // Case-insensitive substring match on title, category or
                                    // writer; a match on any one of the three is enough.
                                    if (tmpTitle.toUpperCase().contains(searchText.toUpperCase()) || tmpCate.toUpperCase().contains(searchText.toUpperCase()) || tmpWriter.toUpperCase().contains(searchText.toUpperCase())) {
                                        // After the text match, the language rule is the same as
                                        // in the no-search branch: a "tr" device keeps "tr" tales
                                        // and every other device keeps "en" tales.
                                        if ("tr".equals(currentLangCode)) {
                                            if ("tr".equals(tmpLang)) {
                                                uyumlu = true;
                                            }
                                        } else {
                                            if ("en".equals(tmpLang)) {
                                                uyumlu = true;
                                            }
                                        }
                                    }

                                } else {
                                    if ("tr".equals(currentLangCode)) {
                                        if ("tr".equals(tmpLang)) {
                                            uyumlu = true;
                                        }
                                    } else {
                                        if ("en".equals(tmpLang)) {
                                            uyumlu = true;
                                        }
                                    }

                                }
                            }

                            // ##### Tamponlama ve Listeye Ekleme durumları
                            if (uyumlu) {
                                Story story = new Story();
                                story.title = tmpTitle;
                                story.shortText = tmpShortText;
                                story.text = tmpText;
                                story.writer = tmpWriter;
                                story.sound = tmpSound;
                                story.compiler = tmpCompiler;
                                story.source = tmpSource;
                                story.category = tmpCate;
                                story.language = tmpLang;
                                story.date = tmpDate;
                                story.status = 1;
                                // number keeps the record key i, not the position in the list, so
                                // gaps in matching records stay visible here.
                                story.number = i;
                                story.icon = null;
                                story.image = null;
                                story.special = tmpSpecial;

                                // tmpCount - 1 is the index this story gets in unsortedList; for
                                // example, if the third match is record 7 with title "Ayı", the
                                // title key is "Ayı,2".
                                tmpCount++;
                                arrayListTitle.add(tmpTitle + "," + String.valueOf(tmpCount - 1));
                                arrayListWriter.add(tmpWriter + "," + String.valueOf(tmpCount - 1));
                                arrayListCatogory.add(tmpCate + "," + String.valueOf(tmpCount - 1));
                                arrayListDate.add(tmpDate + "," + String.valueOf(tmpCount - 1));
                                unsortedList.add(story);


                            } // if

                            // On the last record one placeholder story titled "yok" with logo
                            // drawables is built; it is appended after the sorted tales so the
                            // list always ends with it.
                            if (i == valueInt) {
                                Story story = new Story();
                                story.title = "yok";
                                story.shortText = "";
                                story.text = "";
                                story.writer = "";
                                story.compiler = "";
                                story.source = "";
                                story.category = "";
                                story.language = "";
                                story.date = "";
                                story.sound = "";
                                story.special = "";
                                story.status = 1;
                                story.number = 0;
                                story.icon = defaultResources.getDrawable(R.drawable.logo);
                                story.image = defaultResources.getDrawable(R.drawable.logo);
                                footerList.add(story);
                            }
                        }
                        // Closed before sorting because no further data is awaited; the sorting
                        // and adapter work below runs with the dialog already gone.
                        progressDialog.cancel();

                        if (sortType == 1) {
                            String sortKey = "";

                            // Sorting compares whole "value,index" strings, so equal values are
                            // ordered by the index as text; "Ali,10" sorts before "Ali,2".
                            Collections.sort(arrayListWriter);
                            // Each sorted key's index after the last comma selects the matching
                            // story, so sortedList follows the key order while unsortedList keeps
                            // record order.
                            for (int i = 0; i <= arrayListWriter.size() - 1; i++) {
                                sortKey = arrayListWriter.get(i);
                                sortedList.add(unsortedList.get(Integer.valueOf(sortKey.substring(sortKey.lastIndexOf(",") + 1))));
                            }

                            sortedList.add(footerList.get(0));
                            taleList = new TaleList(sortedList);
                        } else if (sortType == 2) {
                            String sortKey = "";

                            Collections.sort(arrayListCatogory);
                            for (int i = 0; i <= arrayListCatogory.size() - 1; i++) {
                                sortKey = arrayListCatogory.get(i);
                                sortedList.add(unsortedList.get(Integer.valueOf(sortKey.substring(sortKey.lastIndexOf(",") + 1))));
                            }

                            sortedList.add(footerList.get(0));
                            taleList = new TaleList(sortedList);
                        } else if (sortType == 3) {
                            String sortKey = "";

                            Collections.sort(arrayListDate);
                            // Walking the ascending sort from the end puts the largest date string
                            // first; the order matches chronology only as far as the date text
                            // sorts that way.
                            for (int i = arrayListDate.size() - 1; i >= 0; i--) {
                                sortKey = arrayListDate.get(i);
                                sortedList.add(unsortedList.get(Integer.valueOf(sortKey.substring(sortKey.lastIndexOf(",") + 1))));
                            }

                            sortedList.add(footerList.get(0));
                            taleList = new TaleList(sortedList);

                        } else {
                            String sortKey = "";
                            // Default branch also covers any sortType other than 1, 2 or 3, giving
                            // title order.
                            Collections.sort(arrayListTitle);
                            for (int i = 0; i <= arrayListTitle.size() - 1; i++) {
                                sortKey = arrayListTitle.get(i);
                                // The index is taken from the last comma-separated field. For
                                // "Ayı,2" that is 2, which points back into unsortedList.
                                sortedList.add(unsortedList.get(Integer.valueOf(sortKey.substring(sortKey.lastIndexOf(",") + 1))));
                            }

                            sortedList.add(footerList.get(0));
                            taleList = new TaleList(sortedList);
                        }

                        // sortedList always ends with the placeholder, so a size of 1 means no
                        // tale matched and the no-data layout is shown; the list still gets an
                        // adapter holding only the placeholder.
                        if (sortedList.size() > 1) {
                            progressBar.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.GONE);
                        } else {
                            progressBar.setVisibility(View.GONE);
                            noDataLayout.setVisibility(View.VISIBLE);
                        }

                        // A new adapter replaces the previous one on each successful load, so the
                        // ListView shows only this load's result.
                        TaleAdapter taleAdapter = new TaleAdapter(MasalActivity.this, taleList);
                        listView.setAdapter(taleAdapter);

                    } else {
                        // Empty-data path uses dismiss where the full path uses cancel; either way
                        // the dialog is closed before the no-data layout appears.
                        progressDialog.dismiss();
                        progressBar.setVisibility(View.GONE);
                        noDataLayout.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void a(c.c.e.o.b_2 databaseError) {
                    // On a database error, the dialog is closed, the error toast is shown and the
                    // list keeps whatever it showed before.
                    Toast.makeText(MasalActivity.this, getResources().getString(R.string.hata_mesaji), Toast.LENGTH_SHORT).show();
                    progressDialog.dismiss();
                }
            });
        } catch (Exception e) {
            // Catches failures thrown while showing the dialog or registering the callback; errors
            // thrown later inside the callback are not caught here.
            Toast.makeText(this, this.getResources().getString(R.string.hata_mesaji), Toast.LENGTH_SHORT).show();
            progressDialog.dismiss();
        }
    }

}

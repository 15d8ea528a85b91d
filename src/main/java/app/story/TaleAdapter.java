/*
 * Binds a list of tales to the rows of an Android list and drives the steps that open a tale. For
 * each normal row, getView fills the text fields and asks the database reference for the tale's
 * okunmasayisi count. It shows the tale's image from memory, from a cached JPEG on external
 * storage, or from a download that is then written to that cache path. A row click stores the tale
 * id in the static selectedTaleId, shows the shared progress dialog and starts an ad load. The
 * callbacks of that load call fetchTale with the stored id.
 */
package app.story;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import app.format.CountFormatter;
import app.format.LocaleHelper;
import app.text.StringUtils;

import c.c.b.b.l.j0;
import c.c.b.b.l.k;
import c.c.b.b.l.l;
import c.c.e.c0.a0;
import c.c.e.c0.c0;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.zenvoro.cocukmasallari.R;

import java.io.File;

public class TaleAdapter extends BaseAdapter {
    public Context context;
    /**
     * Source of all rows. getCount, getItem and getItemId all index its items Vector by position.
     */
    public TaleList items;
    public c.c.e.o.e_2 databaseRef;
    public c.c.e.c0.i storageRef;
    public c.c.e.c0.c_2 storage;
    /**
     * One dialog shared by every row, by fetchTale and by the ad callbacks. It stays null until
     * getView binds a row whose title is not "yok".
     */
    public ProgressDialog progressDialog;
    /**
     * Set by InterstitialLoadCallback and cleared by every InterstitialCallback handler.
     */
    public c.c.b.b.a.y.a_2 interstitialAd;
    public LocaleHelper helper = new LocaleHelper();
    public CountFormatter numberFormatter;
    /**
     * Assigned from ImageLoader.getInstance() only inside a row's image success handler, so it
     * stays null until a remote image arrives.
     */
    public ImageLoader imageLoader;
    /**
     * Static, so every adapter instance shares it. The row click writes it, and the ad callbacks
     * read it when they call fetchTale.
     */
    public static String selectedTaleId = "";

    public TaleAdapter(Context context, TaleList items) {
        c.c.e.c_2 app = c.c.e.c_2.b();
        app.a();
        String url = app.c_4.c_4;
        if (url == null) {
            app.a();
            if (app.c_4.g == null) {
                throw new c.c.e.o.c_2("Failed to get FirebaseDatabase instance: Can't determine Firebase Database URL. Be sure to include a Project ID in your configuration.");
            }
            StringBuilder builder = new StringBuilder().append("https://");
            app.a();
            url = builder.append(app.c_4.g)
                    .append("-default-rtdb.firebaseio.com").toString();
        }
        c.c.e.o.h_2.a(app, url);
        this.storage = c.c.e.c0.c_2.a();
        this.storageRef = storage.c();
        numberFormatter = new CountFormatter();
        // Row counts and fetchTale both pass tale ids to this reference's b(...). It is built from
        // its own fixed URL and masallarDetay, not from the URL resolved above.
        databaseRef = c.c.e.o.h_2.b("https://story-database.example")
                .c("masallarDetay");
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.items.size();
    }

    @Override
    public Object getItem(int position) {
        // Vector.get throws ArrayIndexOutOfBoundsException for a position outside 0 to size - 1.
        return items.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return items.items.get(position).itemId;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        LinearLayout layout;
        final Tale tale = items.items.get(position);
        // A "yok" title marks a spacer row. It gets layout_reklam_bosluk with no text, image or
        // click handling.
        if ("yok".equals(tale.title)) {
            layout = (LinearLayout) ((Activity) context)
                    .getLayoutInflater()
                    .inflate(R.layout.layout_reklam_bosluk, null);
        } else {
            layout = (LinearLayout) ((Activity) context)
                    .getLayoutInflater()
                    .inflate(R.layout.masal_listesi_sema, null);
            final Resources resources = context.getResources();
            // The first bound row makes the shared dialog, so a row bound later cannot replace
            // the one a click has shown.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(context);
                progressDialog.setMax(100);
                progressDialog.setMessage(resources.getString(R.string.mesaj_mesajj));
                progressDialog.setCancelable(false);
                progressDialog.setTitle(R.string.mesaj_title);
            }
            final LinearLayout linear = layout.findViewById(R.id.linear_ozel);
            linear.setBackgroundColor(resources.getColor(R.color.color_beyaz));
            final TextView viewCountText = layout.findViewById(R.id.txt_masal_sira_no);
            viewCountText.setVisibility(View.GONE);
            final TextView viewCount = layout.findViewById(R.id.txt_okunma_sayi);
            final TextView newText = layout.findViewById(R.id.txt_yeni);
            newText.setText("");
            newText.setVisibility(View.GONE);
            // Replaces the white set above. A special value of "1" gives the yesil color and
            // anything else gives white. tale.special must not be null here.
            linear.setBackgroundColor(resources.getColor(
                    tale.special.equals("1") ? R.color.yesil : R.color.color_beyaz));

            // Count lookup for this row. The error handler shows 0. The other handler formats the
            // okunmasayisi value and shows the new tag only for counts under 100. For example,
            // "57" shows 57 with the tag, "2500" shows 2,5B without it, and a missing value shows
            // 0 with the tag.
            databaseRef.b(String.valueOf(tale.id)).a(new c.c.e.o.p() {
                @Override
                public void a(c.c.e.o.b_2 databaseError) {
                    viewCount.setText("0");
                }

                @Override
                public void b(c.c.e.o.a_2 snapshot) {
                    if (snapshot.a("okunmasayisi").b() != null) {
                        // The value must be a String of digits, because both the cast and
                        // Long.valueOf below depend on it.
                        String count = (String) snapshot.a("okunmasayisi").b();
                        viewCount.setText(numberFormatter.abbreviateCount(count));
                        if (Long.valueOf(count) >= 100) {
                            newText.setText("");
                            newText.setVisibility(View.GONE);
                        } else {
                            newText.setText(new StringBuilder().append("[")
                                    .append(resources.getString(R.string.yeni))
                                    .append("]").toString());
                            newText.setVisibility(View.VISIBLE);
                        }
                    } else {
                        viewCount.setText("0");
                        newText.setText(new StringBuilder().append("[")
                                .append(resources.getString(R.string.yeni))
                                .append("]").toString());
                        newText.setVisibility(View.VISIBLE);
                    }
                }
            });

            viewCountText.setVisibility(View.GONE);
            // Numbered from one, so position 0 gives "1)", though the view stays hidden.
            viewCountText.setText(new StringBuilder().append(String.valueOf(position + 1)).append(")").toString());

            ProgressBar progressBar = layout.findViewById(R.id.progressBar_masal);
            progressBar.setVisibility(View.VISIBLE);
            TextView title = layout.findViewById(R.id.txt_masal_adi);
            title.setText(tale.title);
            TextView date = layout.findViewById(R.id.txt_tarih);
            date.setText(tale.date);
            TextView categoryName = layout.findViewById(R.id.txt_kategori);
            categoryName.setText(tale.category);
            TextView authorName = layout.findViewById(R.id.txt_yazari);
            // An empty author hides the field. tale.author must not be null for equals.
            if (tale.author.equals("")) {
                authorName.setVisibility(View.GONE);
                authorName.setText("");
            } else {
                authorName.setVisibility(View.VISIBLE);
                authorName.setText(tale.author);
            }
            ImageView image = layout.findViewById(R.id.img_image);
            // The cache folder is created on each bind if it is missing. It is the same folder
            // that the image code below reads from and writes to.
            File folder = new File(Environment.getExternalStorageDirectory() + "/download/", "children_tales");
            if (!folder.exists()) {
                folder.mkdirs();
            }

            if (tale.image == null) {
                // Use the cached copy when storage access is allowed, otherwise download the image
                boolean permissionGranted = true;
                // Below API 23 the permission counts as granted; from 23 on, the result of the
                // check decides.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && b.i.c.a_2.a(context,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    permissionGranted = false;
                }
                boolean loadedFromDisk = false;
                if (permissionGranted) {
                    String taleId = String.valueOf(tale.id);
                    boolean localFileExists;
                    try {
                        // For id 42 the path is <external storage>/download/children_tales/42.jpg.
                        // Any exception while checking counts as no file.
                        File imageFile = new File(new StringBuilder().append(Environment.getExternalStorageDirectory())
                                .append("/download/children_tales/")
                                .append(taleId)
                                .append(".jpg").toString());
                        localFileExists = imageFile.exists();
                    } catch (Exception ex) {
                        localFileExists = false;
                    }
                    if (localFileExists) {
                        // Builds the same path again through StringUtils.appendIntAndString.
                        File localFile = new File(StringUtils.appendIntAndString(
                                new StringBuilder().append(Environment.getExternalStorageDirectory())
                                        .append("/download/children_tales/"), tale.id, ".jpg"));
                        image.setImageURI(Uri.fromFile(localFile));
                        // Hidden here because no download runs for this row.
                        progressBar.setVisibility(View.INVISIBLE);
                        loadedFromDisk = true;
                    }
                }
                if (!loadedFromDisk) {
                    // The remote name is the tale id plus .jpg under 000Masallar. The success
                    // handler requests this same name again for the cached copy.
                    c.c.e.c0.i imageRef = storageRef.b("000Masallar")
                            .b(StringUtils.concatTwo(String.valueOf(tale.id), ".jpg"));
                    k taskCompletionSource = new k<>();
                    c.c.e.c0.e_2 task = new c.c.e.c0.e_2(imageRef, taskCompletionSource);
                    c0.c_4.execute(task);
                    j0 downloadTask = taskCompletionSource.a;
                    // Success handler: it shows the image directly from the returned Uri, then
                    // requests the same object again into the local <id>.jpg path. Both listeners
                    // on that second task hide the progress bar, so the bar disappears whichever
                    // way the task ends.
                    downloadTask.h(l.a, new c.c.b.b.l.g_2() {
                        @Override
                        public void d(Object uri) {
                            Uri downloadUri = (Uri) uri;
                            // The singleton is fetched and init is called again on every
                            // successful load, each time with a default configuration.
                            imageLoader = ImageLoader.getInstance();
                            imageLoader.init(ImageLoaderConfiguration.createDefault(context));
                            imageLoader.displayImage(String.valueOf(downloadUri), image);
                            File localFile = new File(StringUtils.appendIntAndString(
                                    new StringBuilder().append(Environment.getExternalStorageDirectory())
                                            .append("/download/children_tales/"), tale.id, ".jpg"));
                            c.c.e.c0.i downloadRef = storageRef.b("000Masallar")
                                    .b(StringUtils.concatTwo(String.valueOf(tale.id), ".jpg"));
                            a0 downloadTask = downloadRef.e(localFile);
                            downloadTask.t(new ProgressHideOnSuccess(progressBar));
                            downloadTask.s(new ImageLoadFailureListener(progressBar));
                            downloadTask.f.a(null, null, new DownloadProgressListener(this));
                        }
                    });
                    // Failure handler: it shows the bundled masal drawable, then requests
                    // masal.png into this tale's <id>.jpg path. Later binds with storage
                    // permission will find that file and show it as this tale's image.
                    downloadTask.f(l.a, new c.c.b.b.l.f_2() {
                        @Override
                        public void c(Exception exception) {
                            Resources res = context.getResources();
                            image.setImageDrawable(res.getDrawable(R.drawable.masal));
                            File localFile = Environment.getExternalStorageDirectory();
                            File saveFile = new File(StringUtils.appendIntAndString(
                                    new StringBuilder().append(localFile).append("/download/children_tales/"), tale.id, ".jpg"));
                            c.c.e.c0.i downloadRef = storageRef.b("000Masallar").b("masal.png");
                            a0 downloadTask = downloadRef.e(saveFile);
                            downloadTask.t(new ProgressHideOnSuccess(progressBar));
                            downloadTask.s(new ImageLoadFailureListener(progressBar));
                            downloadTask.f.a(null, null, new DownloadProgressListener(this));
                        }
                    });
                }
            } else {
                // A preset image is used as it is, with no disk or remote access.
                image.setImageDrawable(tale.image);
            }

            // Statuses 1 to 3 get the main background; other statuses keep the layout default.
            switch (tale.status) {
                case 1:
                case 2:
                case 3:
                    layout.setBackgroundResource(R.color.color_ana_arka_plan);
                    break;
            }

            layout.findViewById(R.id.gridlayout_masallistesi_sema)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The id is stored before the ad load because the ad callbacks receive
                            // only the adapter and read the id from this static field.
                            selectedTaleId = String.valueOf(tale.id);
                            if ("".equals(selectedTaleId)) {
                                Toast.makeText(context, R.string.hata_mesaji, Toast.LENGTH_SHORT).show();
                            } else {
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                progressDialog.show();
                                // Load an interstitial ad; the tale is opened from its callbacks
                                try {
                                    c.c.b.b.a.e_2.a_2 builder = new c.c.b.b.a.e_2.a_2();
                                    c.c.b.b.a.e_2 request = new c.c.b.b.a.e_2(builder);
                                    // The callback gets the whole adapter, which gives it
                                    // progressDialog, interstitialAd and context. An exception
                                    // thrown by this call itself is caught and ignored.
                                    c.c.b.b.a.y.a_2.a(
                                            context,
                                            "YOUR_AD_UNIT_ID",
                                            request,
                                            new InterstitialLoadCallback(TaleAdapter.this));
                                } catch (Exception ex) {
                                }
                            }
                        }
                    });
        }
        return layout;
    }

    /**
     * Needs a normal row to have been bound first, because progressDialog is only created in
     * getView. If the dialog is null, the exception is caught and the error toast is shown
     * instead. Otherwise the dialog is closed and shown again, and the tale id is passed to
     * databaseRef with a TaleDetailListener that holds the adapter and the id.
     */
    public static void fetchTale(TaleAdapter adapter, String taleId) {
        try {
            if (adapter.progressDialog.isShowing()) {
                adapter.progressDialog.dismiss();
            }
            adapter.progressDialog.show();
            adapter.databaseRef.b(taleId).a(new TaleDetailListener(adapter, taleId));
        } catch (Exception ex) {
            Toast.makeText(adapter.context, R.string.hata_mesaji, Toast.LENGTH_SHORT).show();
        }
    }
}

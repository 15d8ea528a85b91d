/*
 * Second stage of the detail load: ReadCountListener creates it with the read count, and its b
 * receives the tale record for the current tale code. When the record passes the content check and
 * its "goster" field is "1", the screen is filled in one of two ways. It uses a local JPEG under
 * download/children_tales when storage permission allows and the file exists. Otherwise it uses a
 * remote image, whose outcome is handled by ImageUriSuccessListener or
 * DefaultImageFailureListener. The error callback a, and every other outcome, only dismisses the
 * progress dialog.
 */
package com.zenvoro.cocukmasallari;

import android.Manifest;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import app.text.StringUtils;

import c.c.b.b.l.j0;
import c.c.b.b.l.k;
import c.c.b.b.l.l;
import c.c.e.c0.c0;
import c.c.e.c0.e_2;
import c.c.e.c0.i;
import c.c.e.o.a_2;
import c.c.e.o.b_2;
import c.c.e.o.p;

import java.io.File;
import java.util.concurrent.Executor;

public class MasalDataListener implements p {
    public final ReadCountListener readCountListener;
    /**
     * Read count as text, "0" when the detail record lacked it; it is only formatted for display.
     */
    public final String readCount;

    @Override
    public void a(final b_2 error) {
        this.readCountListener.activity.progressDialog.dismiss();
    }

    @Override
    public void b(final a_2 dataSnapshot) {
        // When this check fails, control skips to the dismiss at the end and the views stay empty.
        if (!dataSnapshot.a.c_4.isEmpty()) {
            // Each cast throws ClassCastException if the stored value is not a String; title,
            // content, category and show get no default, so a missing field stays null.
            final String masalName = (String) dataSnapshot.a("masaladi").b();
            final String content = (String) dataSnapshot.a("icerik").b();
            final String category = (String) dataSnapshot.a("kategori").b();
            final String show = (String) dataSnapshot.a("goster").b();
            // Optional fields default to "", so the display checks below treat absent and empty
            // alike and keep those views hidden.
            final String author = dataSnapshot.a("yazar").b() != null ? (String) dataSnapshot.a("yazar").b() : "";
            final String compiler = dataSnapshot.a("derleyen").b() != null ? (String) dataSnapshot.a("derleyen").b() : "";
            final String source = dataSnapshot.a("kaynak").b() != null ? (String) dataSnapshot.a("kaynak").b() : "";
            final Resources res = this.readCountListener.activity.getResources();
            final String compilerLabel = res.getString(R.string.derleyen);
            // Only the exact text "1" shows the tale; null or any other value falls through to the
            // final dismiss.
            if ("1".equals(show)) {
                final MasalDetayActivity activity = this.readCountListener.activity;
                // The local copy is used when fileExists finds taleCode + ".jpg" and either the
                // API level is below 23 or WRITE_EXTERNAL_STORAGE is granted; otherwise the remote
                // path runs.
                if (!(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && b.i.c.a_2.a(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                        && this.readCountListener.activity.fileExists(String.valueOf(this.readCountListener.activity.taleCode), ".jpg")) {
                    // The file is built under the same external download/children_tales directory
                    // that fileExists checked.
                    final File file = new File(StringUtils.appendTwo(new StringBuilder().append(Environment.getExternalStorageDirectory()).append("/download/children_tales/"), this.readCountListener.activity.taleCode, ".jpg"));
                    this.readCountListener.activity.imageView.setImageURI(Uri.fromFile(file));
                    this.readCountListener.activity.titleView.setText(masalName);
                    this.readCountListener.activity.readCountView.setText(this.readCountListener.activity.numberFormatter.abbreviateCount(this.readCount));
                    if (!TextUtils.isEmpty(author) && !"".equals(author)) {
                        this.readCountListener.activity.authorView.setText(author);
                        this.readCountListener.activity.authorView.setVisibility(View.VISIBLE);
                    }
                    if (!TextUtils.isEmpty(compiler) && !"".equals(compiler)) {
                        this.readCountListener.activity.compilerView.setText(compilerLabel + " : \n" + compiler);
                        this.readCountListener.activity.compilerView.setVisibility(View.VISIBLE);
                    }
                    if (!TextUtils.isEmpty(source) && !"".equals(source)) {
                        this.readCountListener.activity.sourceView.setText(source);
                        this.readCountListener.activity.sourceView.setVisibility(View.VISIBLE);
                    }
                    this.readCountListener.activity.contentView.setText(content);
                    this.readCountListener.activity.progressBar.setVisibility(View.GONE);
                    this.readCountListener.activity.progressDialog.dismiss();
                    // Returning skips the remote image lookup and the trailing dismiss, which
                    // already ran above.
                    return;
                }
                // No usable local copy: request the image's download URL from storage
                final i imageReference = this.readCountListener.activity.storageReference.b("000Masallar")
                        .b(this.readCountListener.activity.taleCode + ".jpg");
                final k taskSource = new k();
                final e_2 downloadUrlTask = new e_2(imageReference, taskSource);
                c0.c_4.execute(downloadUrlTask);
                final j0 task = taskSource.a;
                final Executor executor = l.a;
                // Both listeners get identical values, so either outcome fills the same views. The
                // Uri listener shows the remote image, the Exception listener uses the bundled
                // drawable, and each ends by dismissing the dialog.
                task.h(executor, new ImageUriSuccessListener(this, masalName, author, compiler, compilerLabel, source, content));
                task.f(executor, new DefaultImageFailureListener(this, masalName, author, compiler, compilerLabel, source, content));
                // Returning here keeps the dialog up until one of those two listeners runs.
                return;
            }
        }
        // Reached when the content check fails or "goster" is not "1".
        this.readCountListener.activity.progressDialog.dismiss();
    }

    public MasalDataListener(final ReadCountListener readCountListener, final String readCount) {
        this.readCountListener = readCountListener;
        this.readCount = readCount;
    }

}

/*
 * Fills the tale detail screen once the image task delivers a download Uri. The Uri is handed to
 * Universal Image Loader for the image view, and the text views are filled exactly as
 * DefaultImageFailureListener fills them. MasalDataListener.b builds each instance from the values
 * it read from the tale record, plus the read count it holds. These values are only displayed,
 * never changed. It ends by hiding both loading indicators.
 */
package com.zenvoro.cocukmasallari;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import c.c.b.b.l.g_2;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class ImageUriSuccessListener implements g_2<Uri> {
    public final MasalDataListener dataListener;
    public final String title;
    public final String author;
    public final String compiler;
    public final String compilerLabel;
    public final String source;
    public final String content;

    @Override
    public void d(final Uri uri) {
        // The loader is fetched and init runs with a default configuration built from the activity
        // on every callback, so init always precedes displayImage.
        this.dataListener.readCountListener.activity.imageLoader = ImageLoader.getInstance();
        this.dataListener.readCountListener.activity.imageLoader.init(ImageLoaderConfiguration.createDefault(this.dataListener.readCountListener.activity));
        // displayImage loads asynchronously, so the text below is set and the dialog dismissed
        // while the image may still be arriving.
        this.dataListener.readCountListener.activity.imageLoader.displayImage(String.valueOf(uri), this.dataListener.readCountListener.activity.imageView);
        this.dataListener.readCountListener.activity.titleView.setText(this.title);
        // readCount is the text ReadCountListener read, or "0" when the detail record lacked it.
        this.dataListener.readCountListener.activity.readCountView.setText(this.dataListener.readCountListener.activity.numberFormatter.abbreviateCount(this.dataListener.readCount));
        // A null or empty author keeps the view GONE, as set in onCreate.
        if (!TextUtils.isEmpty(this.author) && !"".equals(this.author)) {
            this.dataListener.readCountListener.activity.authorView.setText(this.author);
            this.dataListener.readCountListener.activity.authorView.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(this.compiler) && !"".equals(this.compiler)) {
            this.dataListener.readCountListener.activity.compilerView.setText(this.compilerLabel + " : \n" + this.compiler);
            this.dataListener.readCountListener.activity.compilerView.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(this.source) && !"".equals(this.source)) {
            this.dataListener.readCountListener.activity.sourceView.setText(this.source);
            this.dataListener.readCountListener.activity.sourceView.setVisibility(View.VISIBLE);
        }
        this.dataListener.readCountListener.activity.contentView.setText(this.content);
        this.dataListener.readCountListener.activity.progressBar.setVisibility(View.GONE);
        // Final step; the dialog is not cancelable, so without this call it would stay on screen.
        this.dataListener.readCountListener.activity.progressDialog.dismiss();
    }

    public ImageUriSuccessListener(final MasalDataListener dataListener, final String title, final String author, final String compiler, final String compilerLabel, final String source, final String content) {
        this.dataListener = dataListener;
        this.title = title;
        this.author = author;
        this.compiler = compiler;
        this.compilerLabel = compilerLabel;
        this.source = source;
        this.content = content;
    }

}

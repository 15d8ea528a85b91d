/*
 * Fills the tale detail screen when the image task reports an Exception. The bundled masal
 * drawable replaces the remote image, and then the title, formatted read count, optional author,
 * compiler and source, and content are set. Both loading indicators are then hidden.
 * MasalDataListener.b builds it from the values it read from the tale record and registers it next
 * to ImageUriSuccessListener, which fills the same views from the same values.
 */
package com.zenvoro.cocukmasallari;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;

import c.c.b.b.l.f_2;

public class DefaultImageFailureListener implements f_2 {
    public final MasalDataListener dataListener;
    public final String title;
    public final String author;
    public final String compiler;
    public final String compilerLabel;
    public final String source;
    public final String content;

    @Override
    public void c(final Exception exception) {
        final Resources res = this.dataListener.readCountListener.activity.getResources();
        this.dataListener.readCountListener.activity.imageView.setImageDrawable(res.getDrawable(R.drawable.masal));
        this.dataListener.readCountListener.activity.titleView.setText(this.title);
        this.dataListener.readCountListener.activity.readCountView.setText(this.dataListener.readCountListener.activity.numberFormatter.abbreviateCount(this.dataListener.readCount));
        // TextUtils.isEmpty is true for both null and "", so a missing author leaves this view in
        // the GONE state that onCreate gave it.
        if (!TextUtils.isEmpty(this.author) && !"".equals(this.author)) {
            this.dataListener.readCountListener.activity.authorView.setText(this.author);
            this.dataListener.readCountListener.activity.authorView.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(this.compiler) && !"".equals(this.compiler)) {
            // Label and name go on two lines: label "L" and compiler "K" give "L : " followed by
            // "K" on the next line.
            this.dataListener.readCountListener.activity.compilerView.setText(this.compilerLabel + " : \n" + this.compiler);
            this.dataListener.readCountListener.activity.compilerView.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(this.source) && !"".equals(this.source)) {
            this.dataListener.readCountListener.activity.sourceView.setText(this.source);
            this.dataListener.readCountListener.activity.sourceView.setVisibility(View.VISIBLE);
        }
        this.dataListener.readCountListener.activity.contentView.setText(this.content);
        this.dataListener.readCountListener.activity.progressBar.setVisibility(View.GONE);
        // Dismissed as the last step, closing the non-cancelable dialog that loadDetail showed;
        // nothing else on this path closes it.
        this.dataListener.readCountListener.activity.progressDialog.dismiss();
    }

    public DefaultImageFailureListener(final MasalDataListener dataListener, final String title, final String author, final String compiler, final String compilerLabel, final String source, final String content) {
        this.dataListener = dataListener;
        this.title = title;
        this.author = author;
        this.compiler = compiler;
        this.compilerLabel = compilerLabel;
        this.source = source;
        this.content = content;
    }

}

/*
 * First stage of the detail load: reads "okunmasayisi" from the masallarDetay record, defaulting
 * to "0". It passes that value, with a new MasalDataListener, to masallarReference for the same
 * taleCode. Its error callback only dismisses the dialog.
 */
package com.zenvoro.cocukmasallari;

import c.c.e.o.a_2;
import c.c.e.o.b_2;
import c.c.e.o.p;

public class ReadCountListener implements p {
    public final MasalDetayActivity activity;

    @Override
    public void a(final b_2 error) {
        this.activity.progressDialog.dismiss();
    }

    @Override
    public void b(final a_2 dataSnapshot) {
        String readCount;
        // A value that is not a String throws ClassCastException on the cast.
        if (dataSnapshot.a("okunmasayisi").b() != null) {
            readCount = (String) dataSnapshot.a("okunmasayisi").b();
        } else {
            readCount = "0";
        }
        this.activity.masallarReference
                .b(String.valueOf(this.activity.taleCode))
                .a(new MasalDataListener(this, readCount));
    }

    public ReadCountListener(final MasalDetayActivity activity) {
        this.activity = activity;
    }

}

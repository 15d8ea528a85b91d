package app.story;

import android.content.Intent;
import android.widget.Toast;

import com.zenvoro.cocukmasallari.MasalDetayActivity;
import com.zenvoro.cocukmasallari.R;

/**
 * Read of masallarDetay/<taleId> started by fetchTale: raises the read count by one, then opens
 * the tale; an error only closes the dialog and shows the error toast.
 */
public class TaleDetailListener implements c.c.e.o.p {
    public final TaleAdapter adapter;
    public final String taleId;

    public TaleDetailListener(TaleAdapter adapter, String taleId) {
        this.adapter = adapter;
        this.taleId = taleId;
    }

    @Override
    public void a(c.c.e.o.b_2 databaseError) {
        adapter.progressDialog.dismiss();
        Toast.makeText(adapter.context, R.string.hata_mesaji, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void b(c.c.e.o.a_2 snapshot) {
        Object count = snapshot.a("okunmasayisi").b();
        long readCount = Long.valueOf(count == null ? "0" : (String) count);
        adapter.databaseRef.b(taleId).b("okunmasayisi").c(String.valueOf(readCount + 1));
        adapter.progressDialog.dismiss();
        Intent intent = new Intent(adapter.context, MasalDetayActivity.class);
        intent.putExtra("MasalKodu", taleId);
        adapter.context.startActivity(intent);
    }
}

package com.zenvoro.cocukmasallari;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import app.ui.CancelClickListener;

import b.b.c.h_2;

/**
 * Launcher. Without the storage write permission a dialog explains that tale images are kept on
 * the device and asks for it; either answer, or the permission already held, opens the tale list.
 */
public class MainActivity extends h_2 {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && b.i.c.a_2.a(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.izin_baslik)
                    .setMessage(R.string.izin_mesaji)
                    .setCancelable(false)
                    .setPositiveButton(R.string.izin_ver, (dialog, which) -> requestPermissions(
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1))
                    .setNegativeButton(R.string.izin_vazgec, new CancelClickListener(this))
                    .show();
        } else {
            onDialogCancelled();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        onDialogCancelled();
    }

    /**
     * Opens the tale list and closes this screen.
     */
    public void onDialogCancelled() {
        startActivity(new Intent(this, MasalActivity.class));
        finish();
        overridePendingTransition(R.anim.anim_in, R.anim.anim_out);
    }
}

package com.zenvoro.cocukmasallari;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Test data: a database file and a storage folder of the test's own, named to the stand-ins.
 */
public class TestData {
    /**
     * Tales in "tr" (4 hidden) and "en", with read counts 1234, 99, 100 and one absent.
     */
    public static final String TALES = "{\"masallar\": {"
            + "\"1\": {\"masaladi\": \"Keloğlan\", \"dil\": \"tr\", \"goster\": \"1\", \"yazar\": \"Ali\", \"kategori\": \"Masal\", \"tarih\": \"2024-01-10\", \"ozel\": \"1\","
            + " \"icerik\": \"Bir varmış\", \"derleyen\": \"Halk\", \"kaynak\": \"Anonim\"},"
            + "\"2\": {\"masaladi\": \"Ayı\", \"dil\": \"tr\", \"goster\": \"1\", \"yazar\": \"Zeki\", \"kategori\": \"Fabl\", \"tarih\": \"2023-05-02\"},"
            + "\"3\": {\"masaladi\": \"Cat\", \"dil\": \"en\", \"goster\": \"1\", \"yazar\": \"Bob\", \"kategori\": \"Fable\", \"tarih\": \"2022-01-01\"},"
            + "\"4\": {\"masaladi\": \"Deniz\", \"dil\": \"tr\", \"goster\": \"0\", \"yazar\": \"Can\", \"kategori\": \"Masal\", \"tarih\": \"2025-01-01\"},"
            + "\"5\": {\"masaladi\": \"Bal\", \"dil\": \"tr\", \"goster\": \"1\", \"yazar\": \"\", \"kategori\": \"Destan\", \"tarih\": \"2024-03-15\"},"
            + "\"6\": {\"masaladi\": \"Ejder\", \"dil\": \"tr\", \"goster\": \"1\", \"yazar\": \"Efe\", \"kategori\": \"Masal\", \"tarih\": \"2020-01-01\"}},"
            + "\"masallarDetay\": {\"1\": {\"okunmasayisi\": \"1234\"}, \"6\": {\"okunmasayisi\": \"99\"},"
            + " \"5\": {\"okunmasayisi\": \"100\"}, \"4\": {\"okunmasayisi\": \"7\"}}}";

    /**
     * Writes the database to a new file and points the stand-in at it; storage is a new folder
     * holding 000Masallar, which is returned.
     */
    public static File use(TemporaryFolder folder, String database) throws IOException {
        File file = folder.newFile();
        Files.write(file.toPath(), database.getBytes(StandardCharsets.UTF_8));
        System.setProperty("stubs.database", file.getPath());
        File storage = folder.newFolder();
        System.setProperty("stubs.storage", storage.getPath());
        File images = new File(storage, "000Masallar");
        images.mkdir();
        return images;
    }

    /**
     * Starts the tale list on the given database and lets its read answer.
     */
    public static MasalActivity list(TemporaryFolder folder, String database) throws IOException {
        use(folder, database);
        MasalActivity activity = Robolectric.buildActivity(MasalActivity.class).setup().get();
        idle();
        return activity;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}

package app.story;

import android.graphics.drawable.Drawable;

/**
 * One tale as MasalActivity reads it from the database, before TaleList wraps it.
 */
public class Story {
    public String title;
    public String shortText;
    public String text;
    public String writer;
    public String sound;
    public String compiler;
    public String source;
    public String category;
    public String language;
    public String date;
    public String special;
    public int status;
    public int number;
    public Drawable icon;
    public Drawable image;
}

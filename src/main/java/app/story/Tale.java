/*
 * Plain holder for one row of the tale list: every field is public and mutable, and the single
 * constructor copies each of its seventeen arguments into the field of the same name, in
 * declaration order.
 */
package app.story;

import android.graphics.drawable.Drawable;

/**
 * One row of the tale list.
 */
public class Tale {
    public String title;
    public String author;
    public String category;
    public String content;
    public String date;
    public String summary;
    public String source;
    public String language;
    public Drawable image;
    public Drawable icon;
    public String special;
    public int status;
    public int id;
    public long itemId;
    public int order;
    public String sound;
    public String compiler;

    /**
     * Arguments follow the field order exactly, and the first eight are all Strings, so swapping
     * two of them still compiles but puts text in the wrong field; id takes an int while itemId
     * takes a long.
     */
    public Tale(String title, String author, String category, String content, String date, String summary,
                String source, String language, Drawable image, Drawable icon, String special, int status, int id,
                long itemId, int order, String sound, String compiler) {
        this.title = title;
        this.author = author;
        this.category = category;
        this.content = content;
        this.date = date;
        this.summary = summary;
        this.source = source;
        this.language = language;
        this.image = image;
        this.icon = icon;
        this.special = special;
        this.status = status;
        this.id = id;
        this.itemId = itemId;
        this.order = order;
        this.sound = sound;
        this.compiler = compiler;
    }
}

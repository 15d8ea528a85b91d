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
    public String keywords;
    public Drawable image;
    public Drawable icon;
    public String status;
    public int type;
    public int id;
    public long itemId;
    public int order;
    public String link;
    public String note;

    public Tale(String title, String author, String category, String content, String date, String summary,
                String source, String keywords, Drawable image, Drawable icon, String status, int type, int id,
                long itemId, int order, String link, String note) {
        this.title = title;
        this.author = author;
        this.category = category;
        this.content = content;
        this.date = date;
        this.summary = summary;
        this.source = source;
        this.keywords = keywords;
        this.image = image;
        this.icon = icon;
        this.status = status;
        this.type = type;
        this.id = id;
        this.itemId = itemId;
        this.order = order;
        this.link = link;
        this.note = note;
    }
}

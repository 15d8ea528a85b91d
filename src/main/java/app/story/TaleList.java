package app.story;

import java.util.ArrayList;
import java.util.Vector;

/**
 * Wraps stories as Tale items in the same order as the input list.
 */
public class TaleList {
    public Vector<Tale> items = new Vector<>();

    public TaleList(ArrayList<Story> stories) {
        // An empty story list leaves items empty.
        for (int i = 0; i <= stories.size() - 1; i++) {
            // Every tale gets the same fixed 36L and 0 for those two constructor slots.
            items.add(new Tale(stories.get(i).title, stories.get(i).author, stories.get(i).category, stories.get(i).content,
                    stories.get(i).date, stories.get(i).summary, stories.get(i).source, stories.get(i).keywords,
                    stories.get(i).image, stories.get(i).icon, stories.get(i).status, stories.get(i).type,
                    stories.get(i).id, 36L, 0, stories.get(i).link, stories.get(i).note));
        }
    }
}

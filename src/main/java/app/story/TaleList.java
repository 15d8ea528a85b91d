/*
 * Wraps a list of Story objects as a Vector of Tale rows for TaleAdapter, keeping their order.
 * Each tale gets the story's fields plus the constants 36L and 0 in fixed argument slots. An empty
 * list makes the loop bound -1, so no pass runs and the Vector stays empty.
 */
package app.story;

import java.util.ArrayList;
import java.util.Vector;

public class TaleList {
    public Vector<Tale> items = new Vector<>();

    public TaleList(ArrayList<Story> stories) {
        for (int i = 0; i <= stories.size() - 1; i++) {
            items.add(new Tale(stories.get(i).title, stories.get(i).writer, stories.get(i).category, stories.get(i).text,
                    stories.get(i).date, stories.get(i).shortText, stories.get(i).source, stories.get(i).language,
                    stories.get(i).image, stories.get(i).icon, stories.get(i).special, stories.get(i).status,
                    stories.get(i).number, 36L, 0, stories.get(i).sound, stories.get(i).compiler));
        }
    }
}

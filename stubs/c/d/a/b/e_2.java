/*
 * Stand-in for the image loader configuration: universal-image-loader's default one.
 */
package c.d.a.b;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class e_2 {
    public final ImageLoaderConfiguration a;

    public e_2(ImageLoaderConfiguration configuration) {
        this.a = configuration;
    }

    public static e_2 a(Context context) {
        return new e_2(ImageLoaderConfiguration.createDefault(context));
    }
}

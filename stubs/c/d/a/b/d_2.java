/*
 * Stand-in for the image loader of the obfuscated build: hands on to universal-image-loader.
 */
package c.d.a.b;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

public class d_2 {
    public static d_2 c() {
        return new d_2();
    }

    public void d(e_2 configuration) {
        ImageLoader.getInstance().init(configuration.a);
    }

    public void b(String uri, ImageView imageView) {
        ImageLoader.getInstance().displayImage(uri, imageView);
    }
}

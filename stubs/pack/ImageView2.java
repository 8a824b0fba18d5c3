// Stand-in for pack.ImageView2 (the image view shipped with the Hitex_Glide B4A library): a small replacement written for this project, not the real library.
package pack;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.glide.Hitex_GifDrawable;

/** An ImageView with a second tag (the first one is left to the image loading) that hands out its GIF. */
public class ImageView2 extends ImageView {
    private Object tag2;

    public ImageView2(Context context) {
        super(context);
    }

    /** The GIF the view shows, wrapped; an empty wrapper when it shows something else. */
    public Hitex_GifDrawable getGifDrawable() {
        return getDrawable() instanceof GifDrawable ? new Hitex_GifDrawable((GifDrawable) getDrawable()) : new Hitex_GifDrawable();
    }

    public void setTag2(Object tag) {
        tag2 = tag;
    }

    public Object getTag2() {
        return tag2;
    }
}

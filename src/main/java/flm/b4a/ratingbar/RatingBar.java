/*
 * Shows a row of tappable star images and keeps a rating value between 0 and a maximum, with
 * optional half stars. All state lives in one RatingTag stored as the layout's own view tag, so
 * each method reads it back through getObject().getTag(), and none works before Initialize.
 * Initialize loads the platform star drawables and creates the stars, and layoutStars or
 * ForceItemWidth positions them. A touch turns its x position into a rating, setRating clamps it,
 * and updateStars picks each star's bitmap. The designer path runs _initialize with five stars,
 * then DesignerCreateView applies the designer properties.
 */
package flm.b4a.ratingbar;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CustomViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

@BA.Author("Alex Morel")
@BA.ShortName("RatingBar")
@BA.Version(1.10f)
@BA.ActivityObject
public class RatingBar extends ViewWrapper<ViewGroup> implements Common.DesignerCustomView {
	
	/**
	 * Per-view state shared by every method; one instance per bar.
	 */
	final class RatingTag {
		int maxRating;
		/**
		 * Kept within 0..maxRating by setRating, and may hold a fraction that is not a half.
		 */
		float rating;
		/**
		 * Fraction of the total width given to the gaps between stars, 0.15 by default and 0 to
		 * 0.9 once set through setSpacing.
		 */
		float spacing;
		Bitmap onBitmap;
		Bitmap offBitmap;
		/**
		 * May be null after SetBitmaps is called with no half image.
		 */
		Bitmap halfBitmap;
		boolean halfAllowed;
		/**
		 * User tag served by getTag and setTag, because the real view tag holds this object.
		 */
		Object tag;
		/**
		 * One image view per star, index 0 leftmost, length maxRating.
		 */
		ImageViewWrapper[] stars;
	}
	
	/**
	 * Rating starts at 0 with every star showing the off bitmap; the stars have no width until a
	 * layout call sets it.
	 */
	public void Initialize(BA parBa, int MaxRating, boolean HalfAllowed, String EventPrefix) {
		final BA ba = parBa;
		
		setObject(new BALayout(parBa.context));
		RatingTag t = new RatingTag();
		t.maxRating = MaxRating;
		t.halfAllowed = HalfAllowed;
		t.rating = 0;
		t.spacing = 15f / 100f;//default to 15%
		t.tag = null;
		// The tag must be in place before createStars, which reads it back.
		getObject().setTag(t);
		// Each system drawable is looked up by name and cast to BitmapDrawable to take its bitmap.
		int id = Resources.getSystem().getIdentifier("rate_star_med_on","drawable","android");
		t.onBitmap = ((BitmapDrawable)parBa.context.getResources().getDrawable(id)).getBitmap();
		id = Resources.getSystem().getIdentifier("rate_star_med_half","drawable","android");
		t.halfBitmap = ((BitmapDrawable)parBa.context.getResources().getDrawable(id)).getBitmap();
		id = Resources.getSystem().getIdentifier("rate_star_med_off","drawable","android");
		t.offBitmap = ((BitmapDrawable)parBa.context.getResources().getDrawable(id)).getBitmap();
		
		createStars(ba);
		
		// The event name is the lowercased prefix plus _changed, e.g. prefix Rate gives
		// rate_changed.
		final String changedEventName = EventPrefix.toLowerCase(BA.cul) + "_changed";
		final Object viewObject = getObject();
		final RatingBar ratingBar = this;
		getObject().setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View view, MotionEvent mev) {
				//Using closure to get all elements
				if (ratingBar.getEnabled()) {
					//step between two stars (star + gap), or the star width if there is only one star
					RatingTag tag = (RatingTag) ratingBar.getObject().getTag();
					float step;
					if (tag.maxRating > 1) {
						// The second star's left edge is one star width plus one gap, because the
						// first star sits at 0.
						step = tag.stars[1].getLeft();
					}
					else {
						step = tag.stars[0].getWidth();
					}
					//The rating is (touch x + one step - 30% of a star width) / step,
					//rounded down to half units
					float result = (float)(Math.floor((mev.getX() + step - tag.stars[0].getWidth() * 0.3f) / step * 2f) / 2d);
					// Halves are kept when allowed and otherwise floored to a whole star; both
					// paths clamp to 0..maxRating.
					if (tag.halfAllowed)
						result = Math.max(0,Math.min(result, tag.maxRating));
					else
						result = (float)Math.max(0,Math.min(Math.floor(result), tag.maxRating));
					// The event fires only when the value changes, so a drag within one star
					// raises it once.
					if (tag.rating != result) {
						ratingBar.setRating(result);
						ba.raiseEvent2(viewObject, false, changedEventName, false, result);
					}
					// Consuming the touch keeps move events coming during a drag; a disabled bar
					// returns false and lets the touch pass on.
					return true;
				}
				else 
					return false;
			}
		});
	}
	
	/**
	 * Adds maxRating full-height image views with zero left and width, each showing the off
	 * bitmap; layoutStars or ForceItemWidth places them afterwards.
	 */
	private void createStars(BA parBa) {
		RatingTag t = (RatingTag) getObject().getTag();
		t.stars = new ImageViewWrapper[t.maxRating];
		for (int i = 0; i < t.maxRating; i++) {
			t.stars[i] = new ImageViewWrapper();
			t.stars[i].Initialize(parBa, "");
			t.stars[i].setGravity(Gravity.FILL);
			t.stars[i].setBitmap(t.offBitmap);
			
			getObject().addView(t.stars[i].getObject(), new BALayout.LayoutParams(0, 0, 0, ViewGroup.LayoutParams.MATCH_PARENT));
		}
	}
	
	/**
	 * Gaps take Width*spacing, shared over maxRating-1 gaps, and stars split the rest equally;
	 * e.g. Width 500, five stars, spacing 0.15 gives gaps of 18.75 and stars 85 wide at lefts 0,
	 * 103, 207, 311, 415.
	 */
	private void layoutStars(int Width) {
		RatingTag t = (RatingTag) getObject().getTag();

		//-- Setting the stars from the left of the layout.  
		float sum = Width * t.spacing;
		float h = sum / (t.maxRating - 1); 	//Horizontal shift
		float d = (Width - sum) / t.maxRating; //width of a star
		for (int i=0; i < t.maxRating; i++) {
			t.stars[i].setLeft((int)((h + d) * i));
			t.stars[i].setWidth((int)d);
		}
	}
	
	/**
	 * Fixes each star at ItemWidth px and widens the view so gaps still take the spacing fraction;
	 * e.g. ItemWidth 40, five stars, spacing 0.15 gives width round(200/0.85)=235, gaps 8.75,
	 * lefts 0, 48, 97, 146, 195.
	 */
	public void ForceItemWidth(int ItemWidth) {
		RatingTag t = (RatingTag) getObject().getTag();

		//-- Setting the stars from the left of the layout. unit is px (reference width of pictures)
		int w = ItemWidth * t.maxRating; //total width of all stars
		int newwidth = Math.round(w / (1f - t.spacing));
		// Calls the parent setWidth directly so the override does not re-lay the stars out at
		// equal shares of the width.
		super.setWidth(newwidth);
		float h = (newwidth - w) / (t.maxRating - 1f); //Horizontal shift
		for (int i=0; i < t.maxRating; i++) {
			t.stars[i].setLeft((int)((ItemWidth + h) * i));
			t.stars[i].setWidth(ItemWidth);
		}
	}
	
	@Override
	public void setWidth(@BA.Pixel int Width) {
		// An unchanged width leaves the layout as it is.
		if (Width != getWidth()) {
			super.setWidth(Width);
			layoutStars(Width);
		}
	}

    @Override
	public void SetLayout(@BA.Pixel int Left, @BA.Pixel int Top, @BA.Pixel int Width, @BA.Pixel int Height) {
		// Unlike setWidth, this re-lays the stars out even when the width is unchanged.
		super.SetLayout(Left, Top, Width, Height);
		layoutStars(Width);
	}
	
	@SuppressWarnings("ConstantConditions")
	public float getSpacing() {
		return ((RatingTag)getObject().getTag()).spacing;
	}
	
	public void setSpacing(float Spacing) {
		RatingTag t = (RatingTag) getObject().getTag();

		// E.g. 1.2 becomes 0.9 and -0.1 becomes 0; the stars are re-laid out at the current width
		// only when the value changes.
		Spacing = Math.max(0,Math.min(Spacing, 90f/100f));//maximum 90% for empty space - minimum star 10% of width
		if (t.spacing != Spacing) {
			t.spacing = Spacing;
			//rebuilding layout
			layoutStars(getWidth());
		}
	}
	
	@SuppressWarnings("ConstantConditions")
	public float getRating() {
		return ((RatingTag)getObject().getTag()).rating;
	}
	
	public void setRating(float Rating) {
		RatingTag t = (RatingTag) getObject().getTag();

		// No rounding is applied, so 2.3 is stored as 2.3; the star images are updated only on a
		// change.
		Rating = Math.max(0,Math.min(Rating, t.maxRating));
		if (t.rating != Rating) {
			t.rating = Rating;
			updateStars();
		}
	}

    /**
     * Replaces the three star images and repaints at once; Half may be null, and getObjectOrNull
     * may also yield null.
     */
    public void SetBitmaps(CanvasWrapper.BitmapWrapper On, CanvasWrapper.BitmapWrapper Half,
            CanvasWrapper.BitmapWrapper Off) {
        RatingTag t = (RatingTag) getObject().getTag();
        t.onBitmap = On.getObject();
        if (Half == null)
            t.halfBitmap = null;
        else
            t.halfBitmap = Half.getObjectOrNull();
        t.offBitmap = Off.getObject();
        updateStars();
    }

    /**
     * Star i (1-based) is on when i <= floor(rating), half when halves are allowed and rating >=
     * i-0.5, and off otherwise; 2.5 gives on, on, half, off, off, while 2.4 gives on, on, off,
     * off, off.
     */
    private void updateStars() {
        RatingTag t = (RatingTag) getObject().getTag();
        for (int i = 1; i <= t.maxRating; i++) {
            if (i <= Math.floor(t.rating))
                t.stars[i-1].setBitmap(t.onBitmap);
            else if (!t.halfAllowed || t.rating - i < -0.5f)
                t.stars[i-1].setBitmap(t.offBitmap);
            else
                t.stars[i-1].setBitmap(t.halfBitmap);
        }
    }

	@Override
	@SuppressWarnings("ConstantConditions")
	public Object getTag() {
		return ((RatingTag)getObject().getTag()).tag;
	}
	
	@Override
	public void setTag(Object Tag) {
		((RatingTag) getObject().getTag()).tag = Tag;
	}

    @Override
    @BA.Hide
    public void _initialize(BA parBa, Object activity, String eventName) {
        // The designer path starts with five stars and halves allowed, then DesignerCreateView
        // applies the designer values.
        Initialize(parBa, 5, true, eventName);
    }

    @Override
    public void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props) {
        // Copies background, enabled state, visibility and tag from the base, storing an empty tag
        // string as null, before putting this view in the base's place.
        super.setBackground(base.getBackground());
        setEnabled(base.getEnabled());
        setVisible(base.getVisible());
        if (base.getTag().toString().length() == 0)
            setTag(null);
        else
            setTag(base.getTag());
        CustomViewWrapper.replaceBaseWithView(base, getObject());

        RatingTag t = (RatingTag) getObject().getTag();
        t.maxRating = (Integer) props.Get("MaxRating");
        // Initialize already made five stars, so stars are created again only for another count.
        if (t.maxRating != 5) { //5 is the default loaded value
            BA ba  = (BA) props.Get("ba");
            createStars(ba);
        }
        // HalfAllowed is set before setRating because updateStars reads it.
        t.halfAllowed = (Boolean) props.Get("HalfAllowed");
        // Laid out explicitly because setSpacing re-lays out only when the spacing value changes.
        layoutStars(base.getWidth());
        setRating((Float) props.Get("Rating"));
        setSpacing((Float) props.Get("Spacing"));
    }
}

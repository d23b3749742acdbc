/*
 * Loads images from a URL into views through Picasso. The methods differ only in sizing: none, fit
 * with center crop, a fixed resize, or fit alone. Each shows the placeholder while loading and
 * again on error. A null or empty URL shows the placeholder directly.
 */
package com.zenletec.runnereicher.utility;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

public class PicassoUtils {

    public static void setImageFromUrl(Context context, String url, Drawable placeHolder, ImageView imageView) {
        // When there is no URL, any pending request on the view is cancelled first, so an earlier
        // load finishing later cannot replace the placeholder.
        if (url != null && !url.isEmpty())
            Picasso.with(context).load(url).placeholder(placeHolder).error(placeHolder).into(imageView);
        else {
            Picasso.with(context).cancelRequest(imageView);
            imageView.setImageDrawable(placeHolder);
        }
    }

    /**
     * Works like setImageFromUrl but takes a CircleImageView, with no crop or resize.
     */
    public static void setCircleImageFromURL(Context context, String url, Drawable placeHolder, CircleImageView imageView) {
        if (url != null && !url.isEmpty())
            Picasso.with(context).load(url).placeholder(placeHolder).error(placeHolder).into(imageView);
        else {
            Picasso.with(context).cancelRequest(imageView);
            imageView.setImageDrawable(placeHolder);
        }
    }

    /**
     * fit() waits for the view's measured size, and centerCrop() fills it by cropping the
     * overflow.
     */
    public static void setImageCropFromUrl(Context context, String url, Drawable placeHolder, ImageView imageView) {
        if (url != null && !url.isEmpty())
            Picasso.with(context).load(url).placeholder(placeHolder).error(placeHolder).fit().centerCrop().into(imageView);
        else {
            Picasso.with(context).cancelRequest(imageView);
            imageView.setImageDrawable(placeHolder);
        }
    }

    /**
     * Scales to exactly width by height pixels. The aspect ratio is not kept unless it already
     * matches.
     */
    public static void setImageResizeFromUrl(Context context, String url, Drawable placeHolder, ImageView imageView, int width, int height) {
        if (url != null && !url.isEmpty())
            Picasso.with(context).load(url).placeholder(placeHolder).error(placeHolder).resize(width, height).into(imageView);
        else {
            Picasso.with(context).cancelRequest(imageView);
            imageView.setImageDrawable(placeHolder);
        }
    }

    /**
     * fit() scales to the view's measured bounds with no crop.
     */
    public static void setImageFitFromUrl(Context context, String url, Drawable placeHolder, ImageView imageView) {
        if (url != null && !url.isEmpty())
            Picasso.with(context).load(url).placeholder(placeHolder).error(placeHolder).fit().into(imageView);
        else {
            Picasso.with(context).cancelRequest(imageView);
            imageView.setImageDrawable(placeHolder);
        }
    }
}

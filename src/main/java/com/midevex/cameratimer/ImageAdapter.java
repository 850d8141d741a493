/*
 * Grid adapter that shows each path in a list as a thumbnail, decoding a downsampled bitmap from
 * the file every time a cell is bound. Recycled cells keep their ImageView in a ViewHolder stored
 * as the view's tag.
 */
package com.midevex.cameratimer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

public final class ImageAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<String> imagePaths  = new ArrayList<String>();
	private LayoutInflater inflater;
	 
    public ImageAdapter(Context c, ArrayList<String> imagePaths) {
    	// Clears the field's own empty list; the caller's list then replaces it by reference, so
    	// later changes to that list show up in getCount.
    	this.imagePaths.clear();
        context = c;
        this.imagePaths = imagePaths;
        inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Picks the smaller of the rounded height and width ratios, so neither side drops far below
     * the request. For 3264x2448 at 160x96: width 3264/160 = 20.4 rounds to 20 and height 2448/96
     * = 25.5 rounds to 26, so the result is 20. It returns 1 when the image already fits.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            final int heightRatio = Math.round((float)height/(float)reqHeight);
            final int widthRatio = Math.round((float)width/(float)reqWidth);

            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }

    public static Bitmap decodeScaledBitmapFromSdCard(String filePath, int reqWidth, int reqHeight) {

        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The bounds-only pass fills outWidth and outHeight without allocating pixels, which the
        // sample-size calculation needs first.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);

        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }
    
    public final int getCount() {
        return imagePaths.size();
    }

    /**
     * Returns the position itself, not the path at that position.
     */
    public final Object getItem(int position) {
        return position;
    }

    public final long getItemId(int position) {
    	return position;
    }

    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = null;
        ViewHolder vholder = null;
        if (convertView == null) {
    		vholder = new ViewHolder(this);
    		view =inflater.inflate(R.layout.mobile, null);
    		vholder.imageView = (ImageView) view.findViewById(R.id.grid_item_image);
    		view.setTag(vholder);
        } else {
        	view = convertView;
        	vholder = (ViewHolder) view.getTag();
        }
        // The view id becomes the position and is overwritten whenever the cell is reused.
        vholder.imageView.setId(position);
        // Decodes from storage on every bind at a 160x96 target, with no cache.
        vholder.imageView.setImageBitmap(decodeScaledBitmapFromSdCard(imagePaths.get(position), 160, 96));
        return view;
    }
}

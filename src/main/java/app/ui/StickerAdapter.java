/*
 * Shows a fixed set of sticker drawables in a RecyclerView for ThirdActivity. The resource ids are
 * built once in the constructor. onCreateViewHolder inflates sticker_adapter, and onBindViewHolder
 * sizes each image, sets its drawable and attaches a StickerClickListener carrying that resource
 * id. The listener can reach the ThirdActivity callback through the holder's outer reference.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.mvltrapps.photoframe.nightsceneryphotoeditor.R;
import com.mvltrapps.photoframe.nightsceneryphotoeditor.ThirdActivity;

public final class StickerAdapter extends RecyclerView.Adapter {

    /**
     * Holds 37 drawable resource ids; the array length is the item count, and the array order is
     * the order on screen.
     */
    public final Integer[] stickers;
    public final ThirdActivity.Callback listener;

    public StickerAdapter(Context ctx, ThirdActivity.Callback changeImage) {
        // A null callback fails here with a NullPointerException instead of on the first tap.
        if (changeImage == null) {
            throw null;
        } else {
            this.listener = changeImage;
            this.stickers = new Integer[]{
                    R.drawable.sticker_animals1, R.drawable.sticker_animals2, R.drawable.sticker_animals3, R.drawable.sticker_animals4, R.drawable.sticker_animals5,
                    R.drawable.sticker_animals6, R.drawable.sticker_animals7, R.drawable.sticker_animals8, R.drawable.sticker_animals9, R.drawable.sticker_animals10,
                    R.drawable.sticker_barbie1, R.drawable.sticker_barbie2, R.drawable.sticker_barbie3, R.drawable.sticker_barbie4, R.drawable.sticker_barbie5,
                    R.drawable.sticker_barbie6, R.drawable.sticker_barbie7, R.drawable.sticker_barbie8, R.drawable.sticker_barbie9, R.drawable.sticker_barbie10,
                    R.drawable.sticker_birthday2, R.drawable.sticker_birthday3, R.drawable.sticker_birthday4, R.drawable.sticker_birthday5, R.drawable.sticker_birthday6,
                    R.drawable.sticker_birthday7, R.drawable.sticker_birthday9, R.drawable.sticker_birthday10, R.drawable.sticker_love1, R.drawable.sticker_love2,
                    R.drawable.sticker_love4, R.drawable.sticker_love5, R.drawable.sticker_love6, R.drawable.sticker_love7, R.drawable.sticker_love8,
                    R.drawable.sticker_love9, R.drawable.sticker_love10
            };
        }
    }

    @Override
    public int getItemCount() {
        return this.stickers.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        StickerViewHolder holder = (StickerViewHolder) viewHolder;
        if (holder == null) {
            throw null;
        } else {
            // The resource id is read before the try block, so an out-of-range position throws
            // instead of being reported.
            int s = stickers[position];
            // Each bind sets the size to 150 by 150 in pixels, since LayoutParams width and height
            // are pixel values; the drawable is set as the view background, not as the image
            // source.
            try {
                ((ImageView) holder.itemView.findViewById(R.id.sticker)).getLayoutParams().width = 150;
                ((ImageView) holder.itemView.findViewById(R.id.sticker)).getLayoutParams().height = 150;
                ((ImageView) holder.itemView.findViewById(R.id.sticker)).setBackgroundResource(s);
                // The listener carries the resource id itself, so a tap identifies the sticker
                // without looking up the position again.
                holder.itemView.setOnClickListener(new StickerClickListener(holder, s));
            } catch (Exception e) {
                // Binding failures are reported and not rethrown, which leaves the row as it was.
                new ErrorReporter().execute("OverlayAdapter - MyViewHolder", e.getLocalizedMessage());
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater;
        if (parent == null) {
            throw null;
        } else {
            inflater = LayoutInflater.from(parent.getContext());
            View v = inflater.inflate(R.layout.sticker_adapter, parent, false);
            return new StickerViewHolder(v);
        }
    }

    public final class StickerViewHolder extends RecyclerView.ViewHolder {
        /**
         * Gives StickerClickListener a path from the holder to this adapter and its listener.
         */
        public final StickerAdapter outer = StickerAdapter.this;

        public StickerViewHolder(View itemView) {
            super(itemView);
            if (itemView == null) {
                throw null;
            }
        }
    }
}

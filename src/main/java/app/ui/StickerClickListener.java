package app.ui;

import android.view.View;

/**
 * Hands the tapped sticker's drawable to the adapter's callback as a sticker pick (mode 1).
 */
public final class StickerClickListener implements View.OnClickListener {
    public final StickerAdapter.StickerViewHolder holder;
    /**
     * A drawable resource id, not a view id.
     */
    public final int res;

    public StickerClickListener(StickerAdapter.StickerViewHolder holder, int res) {
        this.holder = holder;
        this.res = res;
    }

    @Override
    public final void onClick(View v) {
        // Mode 1 tells the shared callback that this pick is a sticker.
        this.holder.outer.listener.applySelection(this.res, 1);
    }
}

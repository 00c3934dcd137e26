/*
 * Handles the editing buttons of ThirdActivity, picked by the action code: lock the sticker view,
 * save the image, open the text editor, or toggle the borders or stickers panel. Each panel is
 * tracked by a flag in AppData.EditorState that every branch updates together with the panel's
 * visibility. These branches never leave both panels open: opening one always closes the other,
 * and saving or adding text closes both.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import app.ui.AppData;

import com.mvltrapps.photoframe.nightsceneryphotoeditor.R;
import com.mvltrapps.photoframe.nightsceneryphotoeditor.TextActivity;
import com.mvltrapps.photoframe.nightsceneryphotoeditor.ThirdActivity;
import com.mvltrapps.stickerview.StickerView;

public final class ThirdActivityClickListener implements View.OnClickListener {
   public final int action;
   public final Object host;

   @Override
   public final void onClick(View view) {
      Intent intent;
      LinearLayout bordersLayout;
      StickerView stickerview;
      LinearLayout stickersLayout;
      switch(this.action) {
      case 0:
         stickerview = (StickerView)((ThirdActivity)this.host).findCachedView(R.id.stickerview);
         stickerview.setLocked(true);
         return;
      case 1:
         // Both panels are closed and their flags cleared before saveImage runs, so saving starts
         // with no panel open.
         AppData.EditorState.setBordersVisible(false);
         bordersLayout = (LinearLayout)((ThirdActivity)this.host).findCachedView(R.id.bordersLayout);
         bordersLayout.setVisibility(View.GONE);
         AppData.EditorState.setStickersVisible(false);
         stickersLayout = (LinearLayout)((ThirdActivity)this.host).findCachedView(R.id.stickersLayout);
         stickersLayout.setVisibility(View.GONE);
         ((ThirdActivity)this.host).saveImage();
         return;
      case 2:
         AppData.EditorState.setBordersVisible(false);
         bordersLayout = (LinearLayout)((ThirdActivity)this.host).findCachedView(R.id.bordersLayout);
         bordersLayout.setVisibility(View.GONE);
         AppData.EditorState.setStickersVisible(false);
         stickersLayout = (LinearLayout)((ThirdActivity)this.host).findCachedView(R.id.stickersLayout);
         stickersLayout.setVisibility(View.GONE);
         // The text screen is started for result with the host's text request code, so its answer
         // returns to ThirdActivity's result callback.
         intent = new Intent((ThirdActivity)this.host, TextActivity.class);
         ((ThirdActivity)this.host).startActivityForResult(intent, ThirdActivity.getTextRequestCode((ThirdActivity)this.host));
         return;
      case 3:
         // Toggle: a flag of true hides the borders panel and clears the flag, and false shows it
         // and sets the flag. The stickers panel is closed either way.
         if (AppData.EditorState.isBordersVisible()) {
            AppData.EditorState.setBordersVisible(false);
            bordersLayout = (LinearLayout)((ThirdActivity)this.host).findCachedView(R.id.bordersLayout);
            bordersLayout.setVisibility(View.GONE);
         } else {
            AppData.EditorState.setBordersVisible(true);
            bordersLayout = (LinearLayout)((ThirdActivity)this.host).findCachedView(R.id.bordersLayout);
            bordersLayout.setVisibility(View.VISIBLE);
         }

         AppData.EditorState.setStickersVisible(false);
         stickersLayout = (LinearLayout)((ThirdActivity)this.host).findCachedView(R.id.stickersLayout);
         stickersLayout.setVisibility(View.GONE);
         return;
      case 4:
         // Mirror of action 3 with the panels swapped: the stickers panel toggles and the borders
         // panel always closes.
         if (AppData.EditorState.isStickersVisible()) {
            AppData.EditorState.setStickersVisible(false);
            stickersLayout = (LinearLayout)((ThirdActivity)this.host).findCachedView(R.id.stickersLayout);
            stickersLayout.setVisibility(View.GONE);
         } else {
            AppData.EditorState.setStickersVisible(true);
            stickersLayout = (LinearLayout)((ThirdActivity)this.host).findCachedView(R.id.stickersLayout);
            stickersLayout.setVisibility(View.VISIBLE);
         }

         AppData.EditorState.setBordersVisible(false);
         bordersLayout = (LinearLayout)((ThirdActivity)this.host).findCachedView(R.id.bordersLayout);
         bordersLayout.setVisibility(View.GONE);
         return;
      default:
         // Unknown action codes throw NullPointerException here.
         throw null;
      }
   }

   public ThirdActivityClickListener(int action, Object host) {
      this.action = action;
      this.host = host;
   }
}

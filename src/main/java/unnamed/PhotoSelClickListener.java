/*
 * Handles three buttons on the photo selection screen, picked by the action code: open the photo
 * picker, render the framed layout into a result bitmap and close the screen, or toggle the masks
 * panel. Each branch sets the masks flag in AppData.EditorState and the panel's visibility
 * together, so the two stay in step.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.ui.AppData;
import app.ui.ErrorReporter;

import com.mvltrapps.photoframe.nightsceneryphotoeditor.PhotoSelActivity;
import com.mvltrapps.photoframe.nightsceneryphotoeditor.R;

public final class PhotoSelClickListener implements View.OnClickListener {
   /**
    * Selects the branch in onClick; values other than 0, 1 and 2 reach the default case, which
    * throws NullPointerException.
    */
   public final int action;
   /**
    * Cast to PhotoSelActivity on every use; in action 0 a host of another type throws
    * ClassCastException out of onClick, because that branch has no catch.
    */
   public final Object host;

   @Override
   public final void onClick(View v) {
      LinearLayout maskslayout;
      switch(this.action) {
      case 0:
         AppData.EditorState.setMasksVisible(false);
         maskslayout = (LinearLayout)((PhotoSelActivity)this.host).findCachedView(R.id.maskslayout);
         maskslayout.setVisibility(View.GONE);
         ((PhotoSelActivity)this.host).showPhotoSelectDialog();
         return;
      case 1:
         try {
            // The bitmap takes the layout's current measured size. If the layout has not been laid
            // out yet, a zero width or height makes createBitmap throw, and the catch below
            // reports it.
            int width = ((FrameLayout)((PhotoSelActivity)this.host).findCachedView(R.id.layoutforsaving)).getWidth();
            int height = ((FrameLayout)((PhotoSelActivity)this.host).findCachedView(R.id.layoutforsaving)).getHeight();
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            AppData.EditorState.setResultBitmap(bitmap);
            FrameLayout layoutForSaving = (FrameLayout)((PhotoSelActivity)this.host).findCachedView(R.id.layoutforsaving);
            // The canvas wraps the bitmap that was just stored, so drawing the layout fills the
            // same bitmap AppData now holds.
            Canvas canvas = new Canvas(AppData.EditorState.getResultBitmap());
            layoutForSaving.draw(canvas);
            ((PhotoSelActivity)this.host).setResult(Activity.RESULT_OK);
            ((PhotoSelActivity)this.host).finish();
            // finish() only schedules the close, so these steps still run and reset the masks
            // state afterward.
            AppData.EditorState.setMasksVisible(false);
            LinearLayout masks = (LinearLayout)((PhotoSelActivity)this.host).findCachedView(R.id.maskslayout);
            masks.setVisibility(View.GONE);
            return;
         } catch (Exception error) {
            (new ErrorReporter()).execute(new String[]{"PhotoSelActivity-donebtn_click", error.getLocalizedMessage()});
            return;
         }
      case 2:
         try {
            if (AppData.EditorState.isMasksVisible()) {
               AppData.EditorState.setMasksVisible(false);
               maskslayout = (LinearLayout)((PhotoSelActivity)this.host).findCachedView(R.id.maskslayout);
               maskslayout.setVisibility(View.GONE);
               return;
            }

            AppData.EditorState.setMasksVisible(true);
            maskslayout = (LinearLayout)((PhotoSelActivity)this.host).findCachedView(R.id.maskslayout);
            maskslayout.setVisibility(View.VISIBLE);
            return;
         } catch (Exception error) {
            (new ErrorReporter()).execute(new String[]{"PhotoSelActivity-shapesBtn-click", error.getLocalizedMessage()});
            return;
         }
      default:
         throw null;
      }
   }

   public PhotoSelClickListener(int action, Object host) {
      this.action = action;
      this.host = host;
   }
}

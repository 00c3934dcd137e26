/*
 * Handles the two choices of a photo source dialog shown over PhotoSelActivity: take a new picture
 * with the camera into a temp file, or pick an existing image from the gallery. Both start an
 * activity for result with the host's own request code and then dismiss the dialog. On failure the
 * error is reported and printed, and the dialog stays open because dismiss is the last step.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import app.ui.AppData;
import app.ui.ErrorReporter;

import com.mvltrapps.photoframe.nightsceneryphotoeditor.PhotoSelActivity;
import com.mvltrapps.photoframe.nightsceneryphotoeditor.R;

import java.io.File;

import kotlin.jvm.internal.Ref;

public final class PhotoSelPhotoClickListener implements View.OnClickListener {
   public final int action;
   public final Object host;
   /**
    * A Ref.ObjectRef whose element is read only at click time, so it must hold the Dialog by then.
    */
   public final Object dialog;

   @Override
   public final void onClick(View v) {
      switch(this.action) {
      case 0:
         Uri uri;
         try {
            SharedPreferences preferences = AppData.EditorState.getPreferences();

            // The path stored under tempfilepath names the file the camera writes to; the file is
            // created if missing so that target exists before the URI is built.
            String path = preferences.getString("tempfilepath", "");
            File file = new File(path);
            if (!file.exists()) {
               file.createNewFile();
            }

            uri = FileProvider.getUriForFile((PhotoSelActivity)this.host, ((Activity)this.host).getString(R.string.fileprovider_authorities), file);
            Intent captureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
            // The "output" extra asks the camera app to write the full image to that content URI
            // instead of returning a thumbnail.
            captureIntent.putExtra("output", uri);
            ((PhotoSelActivity)this.host).startActivityForResult(captureIntent, PhotoSelActivity.getCameraRequestCode((PhotoSelActivity)this.host));
            ((Dialog)((Ref.ObjectRef)this.dialog).element).dismiss();
            return;
         } catch (Exception error) {
            (new ErrorReporter()).execute(new String[]{"SecondActivity - photo_select_dialog-Camera click", error.getLocalizedMessage()});
            error.printStackTrace();
            return;
         }
      case 1:
         try {
            // ACTION_PICK with an image MIME type lets the user choose any image item.
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            ((PhotoSelActivity)this.host).startActivityForResult(intent, PhotoSelActivity.getGalleryRequestCode((PhotoSelActivity)this.host));
            ((Dialog)((Ref.ObjectRef)this.dialog).element).dismiss();
            return;
         } catch (Exception error) {
            (new ErrorReporter()).execute(new String[]{"PhotoSelActivity - photo_select_dialog-Gallery click", error.getLocalizedMessage()});
            error.printStackTrace();
            return;
         }
      default:
         throw null;
      }
   }

   public PhotoSelPhotoClickListener(int action, Object host, Object dialog) {
      this.action = action;
      this.host = host;
      this.dialog = dialog;
   }
}

/*
 * Handles the camera and gallery choices of a photo source dialog shown over Second2Activity. The
 * camera choice makes sure the temp file from preferences exists, wraps it in a FileProvider URI
 * and asks a camera app to write there. The gallery choice asks for any image. Each choice starts
 * an activity for result with Second2Activity's matching request code, then dismisses the dialog;
 * errors are reported and printed, and the dialog is left open.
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

import com.mvltrapps.photoframe.nightsceneryphotoeditor.R;
import com.mvltrapps.photoframe.nightsceneryphotoeditor.Second2Activity;

import java.io.File;

import kotlin.jvm.internal.Ref;

public final class Second2PhotoClickListener implements View.OnClickListener {
   public final int action;
   public final Object host;
   /**
    * Holder whose element is cast to Dialog only when clicked, so the Dialog must be stored in it
    * before any click.
    */
   public final Object dialog;

   @Override
   public final void onClick(View v) {
      switch(this.action) {
      case 0:
         Uri uri;
         try {
            SharedPreferences preferences = AppData.EditorState.getPreferences();

            // The tempfilepath preference gives the capture target; the file is created when
            // absent so it exists before the URI is built from it.
            String path = preferences.getString("tempfilepath", "");
            File file = new File(path);
            if (!file.exists()) {
               file.createNewFile();
            }

            uri = FileProvider.getUriForFile((Second2Activity)this.host, ((Activity)this.host).getString(R.string.fileprovider_authorities), file);
            Intent captureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
            // The "output" extra tells the camera app where to write the full image.
            captureIntent.putExtra("output", uri);
            ((Second2Activity)this.host).startActivityForResult(captureIntent, Second2Activity.getCameraRequestCode((Second2Activity)this.host));
            ((Dialog)((Ref.ObjectRef)this.dialog).element).dismiss();
            return;
         } catch (Exception error) {
            (new ErrorReporter()).execute(new String[]{"Second2Activity - photo_select_dialog-Camera click", error.getLocalizedMessage()});
            error.printStackTrace();
            return;
         }
      case 1:
         try {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            ((Second2Activity)this.host).startActivityForResult(intent, Second2Activity.getGalleryRequestCode((Second2Activity)this.host));
            ((Dialog)((Ref.ObjectRef)this.dialog).element).dismiss();
            return;
         } catch (Exception error) {
            (new ErrorReporter()).execute(new String[]{"Second2Activity - photo_select_dialog-Gallery click", error.getLocalizedMessage()});
            error.printStackTrace();
            return;
         }
      default:
         throw null;
      }
   }

   public Second2PhotoClickListener(int action, Object host, Object dialog) {
      this.action = action;
      this.host = host;
      this.dialog = dialog;
   }
}

/*
 * Handles two buttons of the rating dialog: action 0 closes the dialog and action 1 sends the user
 * to this app's store listing. The host has a different type for each action, a Ref.ObjectRef for
 * closing and a MainActivity for rating. The action and host must therefore be paired correctly
 * when the listener is built.
 */
package unnamed;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.ui.ErrorReporter;
import app.ui.RateLogTask;

import com.mvltrapps.photoframe.nightsceneryphotoeditor.MainActivity;

import kotlin.jvm.internal.Ref;

public final class RateDialogClickListener implements View.OnClickListener {
   public final int action;
   public final Object host;

   @Override
   public final void onClick(View v) {
      Dialog dialog;
      String storeUrl;
      switch(this.action) {
      case 0:
         try {
            // Action 0 expects a host of type Ref.ObjectRef whose element holds the dialog; any
            // failure, including a wrong cast, is swallowed and the click does nothing.
            dialog = (Dialog)((Ref.ObjectRef)this.host).element;
            dialog.dismiss();
            return;
         } catch (Exception ignored) {
            return;
         }
      case 1:
         try {
            // The link is the store listing URL followed by this app's package name, and
            // setPackage limits the intent to the store app alone.
            Intent intent = new Intent("android.intent.action.VIEW");
            StringBuilder builder = new StringBuilder();
            storeUrl = "https://play.google.com/store/apps/details?id=";
            String packageName = ((MainActivity)this.host).getPackageName();
            builder.append(storeUrl).append(packageName);
            String link = builder.toString();
            Uri uri = Uri.parse(link);
            intent.setData(uri);
            intent.setPackage("com.android.vending");
            ((MainActivity)this.host).startActivity(intent);
            return;
         } catch (ActivityNotFoundException notFound) {
            // No Play Store app: open the store page with any viewer
            storeUrl = "https://play.google.com/store/apps/details?id=" + ((MainActivity)this.host).getPackageName();
            // Without setPackage, any app that can view the URL may handle it. Only this fallback
            // path starts a RateLogTask.
            Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(storeUrl));
            ((MainActivity)this.host).startActivity(viewIntent);
            (new RateLogTask()).execute(new String[]{"Rate it :http"});
            return;
         } catch (Exception error) {
            (new ErrorReporter()).execute(new String[]{"MainActivity - rateit", error.getLocalizedMessage()});
            return;
         }
      default:
         // Any action other than 0 or 1 throws NullPointerException.
         throw null;
      }
   }

   public RateDialogClickListener(int action, Object host) {
      this.action = action;
      this.host = host;
   }
}

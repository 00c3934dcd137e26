/*
 * Handles one button of the photo result screen per action code: going home, sending the current
 * image to one of three specific apps, by email or through a chooser, and opening the developer's
 * store page. host is the PhotoActivity, and the image comes from its getImageUri. The three
 * app-specific branches follow one pattern. Each checks that its package is installed, then builds
 * a SEND intent carrying the image as a stream and a recommendation text ending with this app's
 * store link; a missing package gets a toast instead. Failures go to ErrorReporter with a tag
 * naming the branch.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.ui.ErrorReporter;

import com.mvltrapps.photoframe.nightsceneryphotoeditor.MainActivity;
import com.mvltrapps.photoframe.nightsceneryphotoeditor.PhotoActivity;
import com.mvltrapps.photoframe.nightsceneryphotoeditor.R;

public final class PhotoShareClickHandler implements View.OnClickListener {
    /**
     * Fixed at construction; codes 0 to 6 match the switch cases below.
     */
    public final int action;
    public final Object host;

    @Override
    public final void onClick(View view) {
        String packageName;
        Intent intent;
        StringBuilder text;
        switch (this.action) {
            case 0:
                try {
                    // When an interstitial ad is ready it is shown instead of navigating, and
                    // pending action 1 is recorded on the activity before show() is called; what
                    // follows the ad is left to PhotoActivity.
                    if (PhotoActivity.getInterstitialAd((PhotoActivity) this.host).isLoaded()) {
                        PhotoActivity.setPendingAction((PhotoActivity) this.host, 1);
                        PhotoActivity.getInterstitialAd((PhotoActivity) this.host).show();
                        return;
                    }
                    intent = new Intent(((PhotoActivity) this.host).getApplicationContext(), MainActivity.class);
                    // With FLAG_ACTIVITY_CLEAR_TOP, a MainActivity already in the task is brought
                    // forward and the activities above it are finished, so no new home screen is
                    // stacked on top.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    ((PhotoActivity) this.host).startActivity(intent);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    // String.valueOf turns a null message into the text "null", so the reporter
                    // always receives two non-null strings here.
                    new ErrorReporter().execute(new String[]{"PhotoActivity - homeClick", String.valueOf(e.getMessage())});
                    return;
                }
            case 1:
                // The install check runs outside the try, so only failures while building or
                // starting the intent reach the error report; a missing package just gets the
                // toast below.
                if (PhotoActivity.isAppInstalled((PhotoActivity) this.host, "com.whatsapp")) {
                    try {
                        intent = new Intent("android.intent.action.SEND");
                        intent.setPackage("com.whatsapp");
                        // setPackage above limits this SEND intent to that one app, so no chooser
                        // appears, and getImageUri supplies the image being sent.
                        intent.putExtra("android.intent.extra.STREAM", PhotoActivity.getImageUri((PhotoActivity) this.host));
                        intent.setType("image/png");
                        // The text is the recommendation line, then the store URL prefix, then
                        // this app's own package name from getPackageName(), so the link always
                        // names the running package.
                        text = new StringBuilder().append("\n Let me recommend you this application\n\n").append("https://play.google.com/store/apps/details?id=");
                        packageName = ((PhotoActivity) this.host).getPackageName();
                        intent.putExtra("android.intent.extra.TEXT", text.append(packageName).append("\n\n").toString());
                        // Lets the receiving app read the image URI.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        ((PhotoActivity) this.host).startActivity(intent);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        new ErrorReporter().execute(new String[]{"PhotoActivity - Whatsappshare", String.valueOf(e.getMessage())});
                        return;
                    }
                }
                Toast.makeText(((PhotoActivity) this.host), "Whatsapp is not installed in your mobile.", Toast.LENGTH_SHORT).show();
                return;
            case 2:
                // Same sequence as the previous case with a different package and error tag;
                // putting setPackage after setType changes nothing, since the intent is only sent
                // once fully built.
                if (PhotoActivity.isAppInstalled((PhotoActivity) this.host, "com.facebook.katana")) {
                    try {
                        intent = new Intent("android.intent.action.SEND");
                        intent.putExtra("android.intent.extra.STREAM", PhotoActivity.getImageUri((PhotoActivity) this.host));
                        intent.setType("image/png");
                        intent.setPackage("com.facebook.katana");
                        text = new StringBuilder().append("\n Let me recommend you this application\n\n").append("https://play.google.com/store/apps/details?id=");
                        packageName = ((PhotoActivity) this.host).getPackageName();
                        intent.putExtra("android.intent.extra.TEXT", text.append(packageName).append("\n\n").toString());
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        ((PhotoActivity) this.host).startActivity(intent);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        new ErrorReporter().execute(new String[]{"PhotoActivity - FBShare", String.valueOf(e.getMessage())});
                        return;
                    }
                }
                Toast.makeText(((PhotoActivity) this.host), "Facebook is not installed in your mobile.", Toast.LENGTH_SHORT).show();
                return;
            case 3:
                // Same pattern again for a third package, reported under its own tag.
                if (PhotoActivity.isAppInstalled((PhotoActivity) this.host, "com.instagram.android")) {
                    try {
                        intent = new Intent("android.intent.action.SEND");
                        intent.putExtra("android.intent.extra.STREAM", PhotoActivity.getImageUri((PhotoActivity) this.host));
                        intent.setType("image/png");
                        intent.setPackage("com.instagram.android");
                        text = new StringBuilder().append("\n Let me recommend you this application\n\n").append("https://play.google.com/store/apps/details?id=");
                        packageName = ((PhotoActivity) this.host).getPackageName();
                        intent.putExtra("android.intent.extra.TEXT", text.append(packageName).append("\n\n").toString());
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        ((PhotoActivity) this.host).startActivity(intent);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        new ErrorReporter().execute(new String[]{"PhotoActivity - Instashare", String.valueOf(e.getMessage())});
                        return;
                    }
                }
                Toast.makeText(((PhotoActivity) this.host), "Instagram is not installed in your mobile.", Toast.LENGTH_SHORT).show();
                return;
            case 4:
                try {
                    intent = new Intent("android.intent.action.VIEW");
                    intent.setType("text/plain");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // The subject is the app_name string resource; subject, text and the image
                    // stream are attached as extras to a VIEW intent whose data is a mailto URI.
                    intent.putExtra("android.intent.extra.SUBJECT", ((PhotoActivity) this.host).getResources().getString(R.string.app_name));
                    text = new StringBuilder().append("\n Let me recommend you this application\n\n").append("https://play.google.com/store/apps/details?id=");
                    intent.putExtra("android.intent.extra.TEXT", text.append(((PhotoActivity) this.host).getPackageName()).append("\n\n").toString());
                    intent.setData(Uri.parse("mailto:"));
                    intent.putExtra("android.intent.extra.STREAM", PhotoActivity.getImageUri((PhotoActivity) this.host));
                    ((PhotoActivity) this.host).startActivity(intent);
                    return;
                } catch (Exception e) {
                    // Unlike the other branches, this one reports without printing the stack
                    // trace.
                    new ErrorReporter().execute(new String[]{"PhotoActivity - gmail", String.valueOf(e.getMessage())});
                    return;
                }
            case 5:
                try {
                    // Without setPackage, any app that accepts an image/png SEND can receive it,
                    // picked by the user through the chooser titled "Send to...".
                    intent = new Intent();
                    intent.setAction("android.intent.action.SEND");
                    intent.putExtra("android.intent.extra.STREAM", PhotoActivity.getImageUri((PhotoActivity) this.host));
                    text = new StringBuilder().append("\n Let me recommend you this application\n\n").append("https://play.google.com/store/apps/details?id=");
                    packageName = ((PhotoActivity) this.host).getPackageName();
                    intent.putExtra("android.intent.extra.TEXT", text.append(packageName).append("\n\n").toString());
                    intent.setType("image/png");
                    ((PhotoActivity) this.host).startActivity(Intent.createChooser(intent, "Send to..."));
                    return;
                } catch (Exception e) {
                    new ErrorReporter().execute(new String[]{"PhotoActivity - moreshare", String.valueOf(e.getMessage())});
                    return;
                }
            case 6:
                try {
                    intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio"));
                    // Limiting the VIEW intent to the store app's package makes startActivity
                    // throw ActivityNotFoundException when that app is absent, which leads to the
                    // fallback below.
                    intent.setPackage("com.android.vending");
                    ((PhotoActivity) this.host).startActivity(intent);
                    return;
                } catch (ActivityNotFoundException e) {
                    // No store app available; open the page with any viewer below.
                } catch (Exception e) {
                    new ErrorReporter().execute(new String[]{"PhotoActivity-moreAppsBtnClick", e.getLocalizedMessage()});
                    return;
                }
                // Reached only after ActivityNotFoundException: the same page is opened by any app
                // handling a VIEW of that URI, and this call is outside the try, so a failure here
                // is not caught in this method.
                PhotoActivity activity = (PhotoActivity) this.host;
                Uri page = Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio");
                activity.startActivity(new Intent("android.intent.action.VIEW", page));
                return;
            default:
                throw null;
        }
    }

    /**
     * action selects the onClick branch; host is the host activity, cast on each click.
     */
    public PhotoShareClickHandler(int action, Object host) {
        this.action = action;
        this.host = host;
    }
}

/*
 * Keeps one process-wide set of editor values in a static store. MainActivity fills in the
 * preferences, screen width, animation and both app lists at start. The editors then swap the
 * photo, the result bitmap and the background path as the user works, and later screens read them
 * back. Nothing here is synchronized or saved, so the values last only as long as the process, and
 * getters hand back the stored objects themselves.
 */
package app.ui;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.view.animation.Animation;

import java.util.ArrayList;
import java.util.List;

/**
 * The editor state that every screen shares: MainActivity sets it up, the listeners read and set it.
 */
public final class AppData {
    /**
     * The one instance, reached through this static field. A getter called before its setter
     * returns null, false or 0.
     */
    public static final EditorStateStore EditorState = new EditorStateStore();

    /**
     * Plain fields behind setters with no checks: a setter accepts null and the getter returns it.
     */
    public static final class EditorStateStore {
        private EditMode editMode;
        private String backgroundPath;
        /**
         * Path of the saved picture. PhotoActivity decodes it, and Navigator and PhotoActivity
         * turn it into a FileProvider Uri.
         */
        private String imagePath;
        /**
         * The photo on the editor: SecondActivity.showPhoto stores it, and flipPhoto replaces it
         * with a mirrored copy.
         */
        private Bitmap photoBitmap;
        /**
         * SecondActivity.next stores the rendered frame here before opening ThirdActivity.
         * SecondActivity shows it as the photo when a photo request returns.
         */
        private Bitmap resultBitmap;
        /**
         * Null until MainActivity sets it. The camera's tempfilepath and the count of unlocked
         * backgrounds are read through it, so those screens need MainActivity to have run first in
         * this process.
         */
        private SharedPreferences preferences;
        /**
         * Width in pixels, taken from the display metrics.
         */
        private int screenWidth;
        private Animation animation;
        /**
         * Both lists start empty, so a read before loadAppLists sees no apps rather than null. The
         * setters replace the list objects outright.
         */
        private List<AppInfo> firstAppList = new ArrayList<>();
        private List<AppInfo> secondAppList = new ArrayList<>();
        /**
         * These panel and list flags all start false.
         */
        private boolean brightnessShown;
        private boolean overlayShown;
        private boolean opacityShown;
        private boolean masksVisible;
        private boolean bordersVisible;
        private boolean stickersVisible;

        public EditMode getEditMode() {
            return editMode;
        }

        public void setEditMode(EditMode editMode) {
            this.editMode = editMode;
        }

        public String getBackgroundPath() {
            return backgroundPath;
        }

        public void setBackgroundPath(String backgroundPath) {
            this.backgroundPath = backgroundPath;
        }

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public Bitmap getPhotoBitmap() {
            return photoBitmap;
        }

        public void setPhotoBitmap(Bitmap photoBitmap) {
            this.photoBitmap = photoBitmap;
        }

        public Bitmap getResultBitmap() {
            return resultBitmap;
        }

        public void setResultBitmap(Bitmap resultBitmap) {
            this.resultBitmap = resultBitmap;
        }

        public SharedPreferences getPreferences() {
            return preferences;
        }

        public void setPreferences(SharedPreferences preferences) {
            this.preferences = preferences;
        }

        public int getScreenWidth() {
            return screenWidth;
        }

        public void setScreenWidth(int screenWidth) {
            this.screenWidth = screenWidth;
        }

        public Animation getAnimation() {
            return animation;
        }

        public void setAnimation(Animation animation) {
            this.animation = animation;
        }

        public List<AppInfo> getFirstAppList() {
            return firstAppList;
        }

        public void setFirstAppList(List<AppInfo> firstAppList) {
            this.firstAppList = firstAppList;
        }

        public List<AppInfo> getSecondAppList() {
            return secondAppList;
        }

        public void setSecondAppList(List<AppInfo> secondAppList) {
            this.secondAppList = secondAppList;
        }

        public boolean isBrightnessShown() {
            return brightnessShown;
        }

        public void setBrightnessShown(boolean brightnessShown) {
            this.brightnessShown = brightnessShown;
        }

        public boolean isOverlayShown() {
            return overlayShown;
        }

        public void setOverlayShown(boolean overlayShown) {
            this.overlayShown = overlayShown;
        }

        public boolean isOpacityShown() {
            return opacityShown;
        }

        public void setOpacityShown(boolean opacityShown) {
            this.opacityShown = opacityShown;
        }

        public boolean isMasksVisible() {
            return masksVisible;
        }

        public void setMasksVisible(boolean masksVisible) {
            this.masksVisible = masksVisible;
        }

        public boolean isBordersVisible() {
            return bordersVisible;
        }

        public void setBordersVisible(boolean bordersVisible) {
            this.bordersVisible = bordersVisible;
        }

        public boolean isStickersVisible() {
            return stickersVisible;
        }

        public void setStickersVisible(boolean stickersVisible) {
            this.stickersVisible = stickersVisible;
        }
    }
}

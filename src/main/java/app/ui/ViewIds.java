package app.ui;

import com.mvltrapps.photoframe.nightsceneryphotoeditor.R;

/**
 * The view ids that the listeners look up, each the same as its R.id.
 */
public final class ViewIds {
    public static final int appicon = R.id.appicon;
    public static final int appitem = R.id.appitem;
    public static final int appname = R.id.appname;
    public static final int border = R.id.border;
    public static final int bordersLayout = R.id.bordersLayout;
    public static final int brightLayout = R.id.brightLayout;
    public static final int layoutforsaving = R.id.layoutforsaving;
    public static final int maskslayout = R.id.maskslayout;
    public static final int opacitylayout = R.id.opacitylayout;
    public static final int overlayLayout = R.id.overlayLayout;
    public static final int photo = R.id.photo;
    public static final int sticker = R.id.sticker;
    public static final int stickersLayout = R.id.stickersLayout;
    public static final int stickerview = R.id.stickerview;
}

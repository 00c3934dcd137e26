package app.ui;

/**
 * Which screen a background choice leads to: the first editor, back to the editor that asked, or
 * the second editor.
 */
public enum EditMode {
    /**
     * ordinal() gives 0, 1 and 2 in this order, so inserting a constant shifts the later ones.
     */
    BGFirst, BGSecond, BGThird
}

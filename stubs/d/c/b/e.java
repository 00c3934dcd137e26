package d.c.b;

/**
 * Stand-in for the library's object holder: field a keeps the dialog that a listener dismisses.
 */
public final class e {
    public Object a;
}

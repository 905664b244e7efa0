package javax.microedition.pim;

/** Stand-in for JSR 75's PIM error. */
public class PIMException extends Exception {
}

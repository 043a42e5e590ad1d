/*
 * Only these two scripts exist, so code that picks a font handles exactly EN and KH.
 */
package brameno.library.base;

/**
 * Script of the app's fonts: EN for Latin text, KH for Khmer.
 */
public enum BaseFontType {
    EN,
    KH
}

/*
 * Declares no fields, methods or constructors; only its type name is provided.
 */
package brameno.library.widget.listener;

public class DialogListener {
}

/*
 * Subclass of AndroidX PopupMenu that only forwards its constructor arguments and adds no
 * behaviour.
 */
package brameno.library.widget;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

/**
 * replace for PopupMenu
 * */
public class MyPopupMenu extends PopupMenu {

    public MyPopupMenu(Context context, View anchor) {
        super(context, anchor);
    }
}

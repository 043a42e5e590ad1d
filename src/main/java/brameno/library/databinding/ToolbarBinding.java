/*
 * Holds direct references to the toolbar layout's app bar, toolbar, title block, two text views
 * and six image buttons as public final fields, so callers reach views without id lookups. A
 * subclass supplies each reference through the protected constructor after mapping the inflated
 * tree.
 */
package brameno.library.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import brameno.library.widget.MyAppBarLayout;
import brameno.library.widget.MyImageView;
import brameno.library.widget.MyTextView;
import brameno.library.widget.MyToolbar;

public abstract class ToolbarBinding extends ViewDataBinding {
  /**
   * Also serves as the layout's root view.
   */
  @NonNull
  public final MyAppBarLayout appBarLayout;

  @NonNull
  public final MyImageView btn0;

  @NonNull
  public final MyImageView btn1;

  @NonNull
  public final MyImageView btn2;

  @NonNull
  public final MyImageView btn3;

  @NonNull
  public final MyImageView btnBack;

  @NonNull
  public final MyImageView btnMenu;

  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final MyToolbar toolbar;

  @NonNull
  public final MyTextView txtSubTitle;

  @NonNull
  public final MyTextView txtTitle;

  /**
   * Arguments arrive in name order, not layout order; _localFieldCount is the number of observable
   * fields the base class tracks, which the subclass passes as 0.
   */
  protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyAppBarLayout appBarLayout, MyImageView btn0, MyImageView btn1, MyImageView btn2,
      MyImageView btn3, MyImageView btnBack, MyImageView btnMenu, ConstraintLayout layoutTitle,
      MyToolbar toolbar, MyTextView txtSubTitle, MyTextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.btn0 = btn0;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.btnBack = btnBack;
    this.btnMenu = btnMenu;
    this.layoutTitle = layoutTitle;
    this.toolbar = toolbar;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
  }

  
}

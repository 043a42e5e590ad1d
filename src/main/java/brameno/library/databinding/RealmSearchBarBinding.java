/*
 * Declares the typed view fields for the search-bar layout and the factory methods that inflate
 * it; a subclass fills the fields from the mapped views.
 */
package brameno.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import brameno.library.R;
import brameno.library.widget.MyImageView;

public abstract class RealmSearchBarBinding extends ViewDataBinding {
  @NonNull
  public final MyImageView btnClear;

  @NonNull
  public final TextInputLayout layoutSearchBar;

  @NonNull
  public final TextInputEditText searchBar;

  protected RealmSearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyImageView btnClear, TextInputLayout layoutSearchBar, TextInputEditText searchBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClear = btnClear;
    this.layoutSearchBar = layoutSearchBar;
    this.searchBar = searchBar;
  }

  /**
   * Inflates with the default binding component; with attachToRoot false, root only supplies
   * layout parameters and the caller must add the view itself.
   */
  @NonNull
  public static RealmSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RealmSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the search-bar layout and returns the binding built for it, which
    // this cast assumes is a RealmSearchBarBinding.
    return (RealmSearchBarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.realm_search_bar, root, attachToRoot, component);
  }

}

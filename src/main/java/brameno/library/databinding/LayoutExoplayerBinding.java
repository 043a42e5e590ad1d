/*
 * Base binding for a player overlay: a controls frame plus volume and brightness panels, each
 * holding an icon and a progress bar. The subclass constructor fills the fields once, in parameter
 * order. The static inflate overloads create the binding from R.layout.layout_exoplayer.
 */
package brameno.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import brameno.library.R;

/**
 * Binding for layout_exoplayer: the controls and the volume and brightness gesture indicators.
 */
public abstract class LayoutExoplayerBinding extends ViewDataBinding {

    @NonNull
    public final ImageView brightnessImageView;

    @NonNull
    public final LinearLayout brightnessLayout;

    @NonNull
    public final ProgressBar brightnessProgressBar;

    @NonNull
    public final FrameLayout controlsLayout;

    @NonNull
    public final ImageView volumeImageView;

    @NonNull
    public final LinearLayout volumeLayout;

    @NonNull
    public final ProgressBar volumeProgressBar;

    /**
     * The parameters follow alphabetical field order, the same order in which the subclass casts
     * bindings[1] to bindings[7]. Two parameters of the same type, such as the two ProgressBars,
     * could be swapped without a compile error.
     */
    protected LayoutExoplayerBinding(Object bindingComponent, View root_, int localFieldCount,
            ImageView brightnessImageView,
            LinearLayout brightnessLayout,
            ProgressBar brightnessProgressBar,
            FrameLayout controlsLayout,
            ImageView volumeImageView,
            LinearLayout volumeLayout,
            ProgressBar volumeProgressBar
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.brightnessImageView = brightnessImageView;
        this.brightnessLayout = brightnessLayout;
        this.brightnessProgressBar = brightnessProgressBar;
        this.controlsLayout = controlsLayout;
        this.volumeImageView = volumeImageView;
        this.volumeLayout = volumeLayout;
        this.volumeProgressBar = volumeProgressBar;
    }

    /**
     * Uses the default binding component from DataBindingUtil.
     */
    @NonNull
    public static LayoutExoplayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component on to the overload that does the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutExoplayerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates the layout and casts the binding that inflateInternal returns. When
        // attachToRoot is true the view is added to root, and a null root leaves the view without
        // parent layout params.
        return (LayoutExoplayerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_exoplayer,
                root, attachToRoot, bindingComponent
        );
    }
}

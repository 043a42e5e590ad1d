/*
 * Base binding for a layout holding an ExoPlayer PlayerView, an ExoPlayerView controller, timer,
 * volume and recorder views, a watermark logo, an ad FrameLayout and an included toolbar. Each is
 * a public final field assigned once by the subclass constructor.
 */
package com.jalnorex.karaoke.debug.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.jalnorex.karaoke.debug.ui.fragments.view.PlayerTimerView;
import com.jalnorex.karaoke.debug.ui.fragments.view.PlayerVolumeView;
import com.jalnorex.karaoke.debug.ui.fragments.view.RecorderView;
import com.jalnorex.karaoke.debug.ui.fragments.view.WaterMarkView;

import brameno.library.databinding.ToolbarBinding;
import brameno.library.widget.exoplayer.ExoPlayerView;

public abstract class FragmentPreviewBinding extends ViewDataBinding {
  @NonNull
  public final WaterMarkView imgLauncherLogo;

  @NonNull
  public final FrameLayout layoutAd;

  @NonNull
  public final ExoPlayerView layoutController;

  @NonNull
  public final ToolbarBinding toolbarBinding;

  @NonNull
  public final PlayerTimerView playerTimerView;

  @NonNull
  public final PlayerVolumeView playerVolumeView;

  @NonNull
  public final RecorderView recorderView;

  @NonNull
  public final PlayerView videoView;

  /**
   * The subclass passes array slots in this parameter order. A slot holding a view of another
   * class fails at its cast in the subclass.
   */
  protected FragmentPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WaterMarkView imgLauncherLogo, FrameLayout layoutAd, ExoPlayerView layoutController,
      ToolbarBinding toolbarBinding, PlayerTimerView playerTimerView, PlayerVolumeView playerVolumeView,
      RecorderView recorderView, PlayerView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLauncherLogo = imgLauncherLogo;
    this.layoutAd = layoutAd;
    this.layoutController = layoutController;
    this.toolbarBinding = toolbarBinding;
    // Only the toolbar is a binding, so only it is registered as contained. The other fields are
    // plain views.
    setContainedBinding(this.toolbarBinding);
    this.playerTimerView = playerTimerView;
    this.playerVolumeView = playerVolumeView;
    this.recorderView = recorderView;
    this.videoView = videoView;
  }
}

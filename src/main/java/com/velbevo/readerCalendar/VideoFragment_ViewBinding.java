/*
 * Binds VideoFragment's container view from a given root and clears it again on unbind.
 */
package com.velbevo.readerCalendar;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class VideoFragment_ViewBinding implements Unbinder {
  private VideoFragment target;

  public VideoFragment_ViewBinding(VideoFragment target, View source) {
    this.target = target;

    // Throws if cpu_video_container is missing from source or is not a RelativeLayout.
    target.mVideoContainer = Utils.findRequiredViewAsType(source, R.id.cpu_video_container, "field 'mVideoContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    VideoFragment target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVideoContainer = null;
  }
}

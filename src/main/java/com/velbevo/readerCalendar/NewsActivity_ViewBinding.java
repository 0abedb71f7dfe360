/*
 * Connects NewsActivity's view fields and back button to the views under a given root, and undoes
 * that in unbind. The one-argument constructor uses the window's decor view as the root, so it
 * must run after the activity's layout is set. Each required lookup throws if its id is absent or
 * the view has the wrong type.
 */
package com.velbevo.readerCalendar;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class NewsActivity_ViewBinding implements Unbinder {
  private NewsActivity target;

  /**
   * Kept so unbind can detach the click listener set below.
   */
  private View backBtView;

  @UiThread
  public NewsActivity_ViewBinding(NewsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsActivity_ViewBinding(final NewsActivity target, View source) {
    this.target = target;

    View view;
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
    target.video_fullView = Utils.findRequiredViewAsType(source, R.id.video_fullView, "field 'video_fullView'", FrameLayout.class);
    target.tittle_content = Utils.findRequiredViewAsType(source, R.id.tittle_content, "field 'tittle_content'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.tittle = Utils.findRequiredView(source, R.id.tittle, "field 'tittle'");
    view = Utils.findRequiredView(source, R.id.back_bt, "method 'onClick'");
    backBtView = view;
    // The debouncing listener ignores repeat clicks that arrive before the first one has been
    // handled, then forwards to the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clearing target first makes a second call throw IllegalStateException. Then every view field
   * is nulled and the listener is removed.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.video_fullView = null;
    target.tittle_content = null;
    target.webView = null;
    target.tittle = null;

    backBtView.setOnClickListener(null);
    backBtView = null;
  }
}

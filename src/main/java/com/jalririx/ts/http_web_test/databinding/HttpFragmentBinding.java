package com.jalririx.ts.http_web_test.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jalririx.ts.http_web_test.web_view.HttpWebBrowserViewWrapper;
import com.jalririx.ts.http_web_test.web_view.WebViewViewModel;

/**
 * Binding of layout http_fragment, in the form data binding generates (hand copy: no annotation
 * processor runs).
 */
public abstract class HttpFragmentBinding extends ViewDataBinding {
  /**
   * Found by id webView; null when the layout has no view with that id.
   */
  public final HttpWebBrowserViewWrapper webView;

  /**
   * Only stored; no binding expression reads it.
   */
  protected WebViewViewModel mViewModel;

  protected HttpFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      HttpWebBrowserViewWrapper webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }

  public abstract void setViewModel(WebViewViewModel viewModel);
}

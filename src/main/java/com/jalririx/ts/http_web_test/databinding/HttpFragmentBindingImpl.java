package com.jalririx.ts.http_web_test.databinding;

import android.view.View;

import com.jalririx.ts.http_web_test.R;
import com.jalririx.ts.http_web_test.web_view.HttpWebBrowserViewWrapper;
import com.jalririx.ts.http_web_test.web_view.WebViewViewModel;

/**
 * Implementation of {@link HttpFragmentBinding} in the form data binding generates (hand copy).
 * The layout binds no expressions, so executeBindings has nothing to write.
 */
public class HttpFragmentBindingImpl extends HttpFragmentBinding {

  public HttpFragmentBindingImpl(Object bindingComponent, View root) {
    // Zero local fields, so nothing observable is tracked. The cast fails if the webView id
    // belongs to another view type.
    super(bindingComponent, root, 0, (HttpWebBrowserViewWrapper) root.findViewById(R.id.webView));
  }

  @Override
  public void setViewModel(WebViewViewModel viewModel) {
    // No rebind is requested: with no expressions there is nothing to refresh.
    this.mViewModel = viewModel;
  }

  @Override
  protected void executeBindings() {
  }
}

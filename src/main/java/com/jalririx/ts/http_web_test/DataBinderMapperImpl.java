package com.jalririx.ts.http_web_test;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.jalririx.ts.http_web_test.databinding.HttpFragmentBindingImpl;

/**
 * The module's layout-to-binding mapper, in the form data binding generates (hand copy).
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(Object bindingComponent, View view, int layoutId) {
    if (layoutId == R.layout.http_fragment) {
      return new HttpFragmentBindingImpl(bindingComponent, view);
    }
    // Any other layout gives null: this mapper binds only http_fragment.
    return null;
  }
}

/*
 * Connects DisplaySettingActivity's annotated fields to views under a given root view and routes
 * clicks on the two direction radio buttons to its onDirectionChanged method. The constructor
 * assigns every field and installs the click listeners, and unbind reverses this; unbind may be
 * called only once per binding.
 */
package com.calnodex.sidebar.ui.setting.display;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnodex.sidebar.R;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

public class DisplaySettingActivity_ViewBinding implements Unbinder {
  private DisplaySettingActivity target;

  /**
   * Kept only so unbind can detach the click listener from the left radio button.
   */
  private View viewRdoLeft;

  private View viewRdoRight;

  /**
   * Each lookup throws an exception naming the field when the id is missing or the view has the
   * wrong type, so the layout must contain every id bound here.
   */
  public DisplaySettingActivity_ViewBinding(final DisplaySettingActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSbAlpha = Utils.findRequiredViewAsType(source, R.id.sbAlpha, "field 'mSbAlpha'", SeekBar.class);
    target.mSbWidth = Utils.findRequiredViewAsType(source, R.id.sbWidth, "field 'mSbWidth'", SeekBar.class);
    target.mSbHeight = Utils.findRequiredViewAsType(source, R.id.sbHeight, "field 'mSbHeight'", SeekBar.class);
    target.mSbOffset = Utils.findRequiredViewAsType(source, R.id.sbOffset, "field 'mSbOffset'", SeekBar.class);
    target.mSbColor = Utils.findRequiredViewAsType(source, R.id.sbColorPicker, "field 'mSbColor'", ColorSeekBar.class);
    target.mTvAlphaValue = Utils.findRequiredViewAsType(source, R.id.tvAlphaValue, "field 'mTvAlphaValue'", TextView.class);
    target.mTvWidthValue = Utils.findRequiredViewAsType(source, R.id.tvWidthValue, "field 'mTvWidthValue'", TextView.class);
    target.mTvHeightValue = Utils.findRequiredViewAsType(source, R.id.tvHeightValue, "field 'mTvHeightValue'", TextView.class);
    target.mTvOffsetValue = Utils.findRequiredViewAsType(source, R.id.tvOffsetValue, "field 'mTvOffsetValue'", TextView.class);
    // The radio buttons are first looked up as plain views, so the same view serves as the field,
    // the listener host and the reference retained for unbind.
    view = Utils.findRequiredView(source, R.id.rdoLeft, "field 'mRdoLeft' and method 'onDirectionChanged'");
    target.mRdoLeft = Utils.castView(view, R.id.rdoLeft, "field 'mRdoLeft'", RadioButton.class);
    viewRdoLeft = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks. castParam casts the clicked view
    // to RadioButton before passing it to onDirectionChanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDirectionChanged(Utils.castParam(clicked, "doClick", 0, "onDirectionChanged", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.rdoRight, "field 'mRdoRight' and method 'onDirectionChanged'");
    target.mRdoRight = Utils.castView(view, R.id.rdoRight, "field 'mRdoRight'", RadioButton.class);
    viewRdoRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onDirectionChanged(Utils.castParam(clicked, "doClick", 0, "onDirectionChanged", 0, RadioButton.class));
      }
    });
  }

  @Override
  public void unbind() {
    DisplaySettingActivity target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its views after unbinding. The radio button
    // listeners are removed separately because they capture target.
    target.mToolbar = null;
    target.mSbAlpha = null;
    target.mSbWidth = null;
    target.mSbHeight = null;
    target.mSbOffset = null;
    target.mSbColor = null;
    target.mTvAlphaValue = null;
    target.mTvWidthValue = null;
    target.mTvHeightValue = null;
    target.mTvOffsetValue = null;
    target.mRdoLeft = null;
    target.mRdoRight = null;

    viewRdoLeft.setOnClickListener(null);
    viewRdoLeft = null;
    viewRdoRight.setOnClickListener(null);
    viewRdoRight = null;
  }
}

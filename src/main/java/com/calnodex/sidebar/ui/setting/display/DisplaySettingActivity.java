/*
 * Settings screen where the user tunes the sidebar edge's alpha, width, height, offset, color and
 * side. onCreate inflates the layout, binds the views and calls initViews, which sets slider
 * ranges, restores saved progress and then registers this activity as the listener for every
 * slider. Each slider change goes through onProgressChanged to a handler for that setting. The
 * handler saves both the raw progress and the derived value to preferences, updates the label and
 * pushes the value into the shared EdgeSettings. Height, offset and direction changes also refresh
 * the sidebar view when one exists, and the radio buttons reach onDirectionChanged through the
 * click binding.
 */
package com.calnodex.sidebar.ui.setting.display;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.calnodex.sidebar.MvpApp;
import com.calnodex.sidebar.R;
import com.calnodex.sidebar.data.prefs.SettingPreferences;
import com.calnodex.sidebar.manager.SidebarManager;
import com.calnodex.sidebar.util.ToolbarHelper;
import com.calnodex.sidebar.ui.base.BaseActivity;
import com.calnodex.sidebar.ui.setting.EdgeSettings;
import com.calnodex.sidebar.ui.setting.EdgeSettingsFactory;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

public class DisplaySettingActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener,ColorSeekBar.OnColorChangeListener {


    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.sbAlpha)
    SeekBar mSbAlpha;
    @BindView(R.id.sbWidth)
    SeekBar mSbWidth;
    @BindView(R.id.sbHeight)
    SeekBar mSbHeight;
    @BindView(R.id.sbOffset)
    SeekBar mSbOffset;
    @BindView(R.id.sbColorPicker)
    ColorSeekBar mSbColor;

    @BindView(R.id.tvAlphaValue)
    TextView mTvAlphaValue;
    @BindView(R.id.tvWidthValue)
    TextView mTvWidthValue;
    @BindView(R.id.tvHeightValue)
    TextView mTvHeightValue;
    @BindView(R.id.tvOffsetValue)
    TextView mTvOffsetValue;
    @BindView(R.id.rdoLeft)
    RadioButton mRdoLeft;
    @BindView(R.id.rdoRight)
    RadioButton mRdoRight;


    /**
     * Singletons fetched once when the activity is constructed; each handler below writes through
     * preferences and edgeSettings, so every change is both stored and applied.
     */
    private SettingPreferences preferences = MvpApp.getInstance().getSettingPreferences();
    private EdgeSettings edgeSettings = EdgeSettingsFactory.getInstance();
    private SidebarManager sidebarManager = SidebarManager.getInstance();

    /**
     * Max is set before progress so a restored value above the SeekBar default max of 100 is not
     * clamped. setMin exists only from API 26, so on older versions the minimum stays 0, which
     * matches every call here since all pass min 0.
     */
    private void setRange(SeekBar seekbar,int min,int max){
        seekbar.setMax(max);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            seekbar.setMin(min);
        }
    }

    /**
     * Restores the saved raw progress, not the derived value. initViews calls it before the
     * listeners are attached, so restoring does not trigger the save handlers.
     */
    private void loadProgress(SeekBar seekbar,String key,int defaultvalue){
        seekbar.setProgress(preferences.getInt(key,defaultvalue));
    }

    /**
     * Stores the raw progress for restoring the slider and the derived fraction under a separate
     * key; for example, progress 50 stores 50 and 0.5. getAlpha reads the slider itself, which
     * already holds the new progress when this runs from onProgressChanged.
     */
    private void onAlphaChanged(int progress){
        preferences.put("PREF_EDGE_VIEW_ALPHA_PROGRESS",progress);
        preferences.put("PREF_EDGE_VIEW_ALPHA_VALUE",getAlpha());
        mTvAlphaValue.setText(getString(R.string.setting_display_value_alpha,getAlpha()));
        edgeSettings.setAlpha(getAlpha());
    }

    private void onWidthChanged(int progress){
        preferences.put("PREF_EDGE_VIEW_WIDTH_PROGRESS",progress);
        preferences.put("PREF_EDGE_VIEW_WIDTH_VALUE",getWidth());
        mTvWidthValue.setText(getString(R.string.setting_display_value_width,getWidth()));
        edgeSettings.setWidth(getWidth());
    }

    /**
     * Unlike alpha and width, height and offset changes also ask the live sidebar view to refresh.
     * The null check skips this when no sidebar view exists.
     */
    private void onHeightChanged(int progress){
        preferences.put("PREF_EDGE_VIEW_HEIGHT_PROGRESS",progress);
        preferences.put("PREF_EDGE_VIEW_HEIGHT_VALUE",getHeight());
        mTvHeightValue.setText(getString(R.string.setting_display_value_height,getHeight()));
        edgeSettings.setHeight(getHeight());

        if (sidebarManager.getSidebarView() != null) {
            sidebarManager.getSidebarView().refresh();
        }
    }

    private void onOffsetChanged(int progress){
        preferences.put("PREF_EDGE_VIEW_OFFSET_PROGRESS",progress);
        preferences.put("PREF_EDGE_VIEW_OFFSET_VALUE",getOffset());
        mTvOffsetValue.setText(getString(R.string.setting_display_value_offset,getOffset()));
        edgeSettings.setOffset(getOffset());

        if (sidebarManager.getSidebarView() != null) {
            sidebarManager.getSidebarView().refresh();
        }
    }

    private float getAlpha(){
        // The float cast happens before dividing, so 50 becomes 0.5 rather than integer 0.
        return (float)mSbAlpha.getProgress()/100;
    }

    private int getWidth(){
        return mSbWidth.getProgress();
    }

    private int getHeight(){
        return mSbHeight.getProgress();
    }

    // offset bar runs 0..400, centered on 0
    private int getOffset(){
        // For example, progress 0 gives -200, the default 200 gives 0, and 400 gives 200.
        return mSbOffset.getProgress() - 200;
    }

    /**
     * Stores the color bar position, which initViews restores into the color slider, and the
     * resulting color, then applies the color to edgeSettings.
     */
    @Override
    public void a(int colorBarPosition, int alphaBarPosition, int color) {
        preferences.put("PREF_EDGE_VIEW_COLOR_POSITION",colorBarPosition);
        preferences.put("PREF_EDGE_VIEW_COLOR_VALUE",color);
        edgeSettings.setColor(color);
    }

    public void initViews() {

        setSupportActionBar(mToolbar);

        //back click
        ToolbarHelper.setBackClickListener(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Ranges must come before loadProgress: otherwise the offset default of 200 would be
        // clamped to 100 against the default max.
        setRange(mSbAlpha,0,100);
        setRange(mSbWidth,0,200);
        setRange(mSbHeight,0,200);
        setRange(mSbOffset,0,400);

        // Loading happens before the listeners are registered, so the save handlers do not fire
        // here; that is why the labels are filled in explicitly afterwards.
        loadProgress(mSbAlpha,"PREF_EDGE_VIEW_ALPHA_PROGRESS",50);
        loadProgress(mSbWidth,"PREF_EDGE_VIEW_WIDTH_PROGRESS",100);
        loadProgress(mSbHeight,"PREF_EDGE_VIEW_HEIGHT_PROGRESS",100);
        loadProgress(mSbOffset,"PREF_EDGE_VIEW_OFFSET_PROGRESS",200);

        //set listener
        mSbAlpha.setOnSeekBarChangeListener(this);
        mSbWidth.setOnSeekBarChangeListener(this);
        mSbHeight.setOnSeekBarChangeListener(this);
        mSbOffset.setOnSeekBarChangeListener(this);
        mSbColor.setOnColorChangeListener(this);

        //init value
        mTvAlphaValue.setText(getString(R.string.setting_display_value_alpha,getAlpha()));
        mTvWidthValue.setText(getString(R.string.setting_display_value_width,getWidth()));
        mTvHeightValue.setText(getString(R.string.setting_display_value_height,getHeight()));
        mTvOffsetValue.setText(getString(R.string.setting_display_value_offset,getOffset()));

        // 100 = left, 101 = right
        int direction = preferences.getInt("PREF_EDGE_VIEW_DIRECTION_PROGRESS",101);
        // A missing key falls back to 101, so the right button is checked by default; any stored
        // value other than 100 also selects right.
        if (direction == 100){
            mRdoLeft.setChecked(true);
        }else{
            mRdoRight.setChecked(true);
        }

        // Only the bar position is restored here; the stored color value is not reread.
        mSbColor.setColorBarPosition(preferences.getInt("PREF_EDGE_VIEW_COLOR_POSITION",0));

    }

    public void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_display_setting);

        // Binding must follow setContentView so the views exist, and precede initViews, which
        // dereferences every bound field.
        ButterKnife.bind(this);

        initData();

        initViews();
    }



    @OnClick({R.id.rdoLeft,R.id.rdoRight})
    void onDirectionChanged(RadioButton radioButton){
        // Only a button that is now checked writes its code to both direction keys. An unchecked
        // click writes nothing, but the direction is still reapplied and the sidebar refreshed
        // below.
        boolean state = radioButton.isChecked();
        switch (radioButton.getId()){
            case R.id.rdoLeft:
                if (state) {
                    preferences.put("PREF_EDGE_VIEW_DIRECTION_PROGRESS", 100);
                    preferences.put("PREF_EDGE_VIEW_DIRECTION_VALUE", 100);
                }
                break;
            case R.id.rdoRight:
                if (state) {
                    preferences.put("PREF_EDGE_VIEW_DIRECTION_PROGRESS", 101);
                    preferences.put("PREF_EDGE_VIEW_DIRECTION_VALUE", 101);
                }
                break;
        }

        // The direction is read back through the preferences getter rather than taken from the
        // value just written.
        edgeSettings.setDirection(preferences.getDirectionValue());

        if (sidebarManager.getSidebarView() != null) {
            sidebarManager.getSidebarView().refresh();
        }
    }



    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Dispatch is by slider identity and fromUser is ignored, so programmatic progress changes
        // made after the listeners are attached are saved too.
        if (seekBar == mSbAlpha){
            onAlphaChanged(progress);
        }else
        if (seekBar == mSbWidth){
            onWidthChanged(progress);
        }else
        if (seekBar == mSbHeight){
            onHeightChanged(progress);
        }else
        if (seekBar == mSbOffset){
            onOffsetChanged(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}

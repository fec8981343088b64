package com.dravobex.oldtamilmovies.base.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dravobex.oldtamilmovies.R;

/**
 * Every screen: a toolbar above the content layout the screen fills. A NAVI toolbar is shown as the
 * action bar with a back arrow; with NONE it stays hidden until initToolbar is called.
 */
public abstract class AbstractActivity extends AppCompatActivity {
    public enum ToolbarType {
        NAVI, NONE
    }

    protected Context self;
    protected Toolbar toolbar;
    protected ViewGroup contentLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        self = this;
        // Runs before setContentView, so toolbar and contentLayout are still null inside
        // onPrepareCreateView.
        onPrepareCreateView();
        setContentView(R.layout.activity_abstract);
        toolbar = findViewById(R.id.toolbar);
        contentLayout = findViewById(R.id.content_layout);
        // Only NAVI makes the toolbar the action bar; any other type leaves the screen without one
        // until initToolbar is called.
        if (getToolbarType() == ToolbarType.NAVI) {
            initToolbar();
        } else {
            toolbar.setVisibility(View.GONE);
        }
    }

    protected abstract ToolbarType getToolbarType();

    protected abstract void onPrepareCreateView();

    protected void initToolbar() {
        toolbar.setVisibility(View.VISIBLE);
        setSupportActionBar(toolbar);
        // Not null here, as setSupportActionBar has just installed the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The back arrow acts like the system back button.
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }

    public void setToolbarTitle(int titleId) {
        setToolbarTitle(getString(titleId));
    }

    /** The screen's title, which the toolbar shows once it is the action bar. */
    public void setToolbarTitle(String title) {
        setTitle(title);
    }

    protected void hideStatusBar() {
        // FLAG_FULLSCREEN is passed as both value and mask, so only that flag changes and the
        // other window flags stay as they are.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    protected void makeToolbarTransparent() {
        toolbar.setBackgroundColor(Color.TRANSPARENT);
    }
}

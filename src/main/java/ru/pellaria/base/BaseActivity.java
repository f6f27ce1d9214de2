package ru.pellaria.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Activity base: subclasses supply the layout, which is set in onCreate, and hand over the app bar
 * and toolbar the fragments then configure.
 */
public abstract class BaseActivity extends AppCompatActivity {

    private AppBarLayout appBarLayout;

    private Toolbar toolbar;

    protected abstract int getLayout();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayout());
    }

    public AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    public void setAppBarLayout(AppBarLayout appBarLayout) {
        this.appBarLayout = appBarLayout;
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    /**
     * The toolbar becomes the support action bar; its navigation icon acts as back.
     */
    public void setToolbar(Toolbar toolbar) {
        this.toolbar = toolbar;
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }
}

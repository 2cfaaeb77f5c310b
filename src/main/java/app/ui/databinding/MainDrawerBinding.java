/*
 * Abstract holder for the drawer layout's views, filled by LanguageDrawerBinding from its slot
 * array. It keeps the drawer, the navigation view and the toolbar as public fields.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

public abstract class MainDrawerBinding extends ViewDataBinding {
    public final DrawerLayout drawerLayout;
    public final NavigationView navigationView;
    public final Toolbar toolbar;

    /**
     * Of the nine views passed in, only drawerLayout, navigationView and toolbar are kept; the
     * rest are not stored.
     */
    public MainDrawerBinding(Object bindingComponent, View root, int localFieldCount, DrawerLayout drawerLayout, ImageView ivChange, ImageView ivFlag, ImageView ivFlagT, LinearLayout lnLng, NavigationView navigationView, Toolbar toolbar, TextView tvSLang, TextView tvTLang) {
        super(bindingComponent, root, localFieldCount);
        this.drawerLayout = drawerLayout;
        this.navigationView = navigationView;
        this.toolbar = toolbar;
    }
}

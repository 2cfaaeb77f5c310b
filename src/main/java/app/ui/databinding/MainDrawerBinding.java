package app.ui.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

/**
 * Keeps only the drawer, navigation view and toolbar. The image, layout and text views passed to
 * the constructor are accepted but not stored.
 */
public abstract class MainDrawerBinding extends ViewDataBinding {
    public final DrawerLayout drawerLayout;
    public final NavigationView navigationView;
    public final Toolbar toolbar;

    /**
     * The order of the parameters must match the casts in LanguageDrawerBinding, because each
     * argument is cast by array index.
     */
    public MainDrawerBinding(Object obj, View view, int i2, DrawerLayout drawerLayout2, ImageView imageView, ImageView imageView2, ImageView imageView3, LinearLayout linearLayout, NavigationView navigationView2, Toolbar toolbar2, TextView textView, TextView textView2) {
        super(obj, view, i2);
        this.drawerLayout = drawerLayout2;
        this.navigationView = navigationView2;
        this.toolbar = toolbar2;
    }
}

package app.util;

import androidx.navigation.ui.AppBarConfiguration;

import kotlin.jvm.functions.Function0;

/**
 * Always answers false from onNavigateUp(); the callback given to the constructor is never stored.
 */
public final class FalseCallback implements AppBarConfiguration.OnNavigateUpListener {
    public FalseCallback(Function0<Boolean> callback) {
    }

    @Override
    public final boolean onNavigateUp() {
        return false;
    }
}

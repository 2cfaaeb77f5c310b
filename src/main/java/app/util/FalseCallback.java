package app.util;

import c.s.w.c_2;

import e.h.a.a;
import e.h.b.f_2;

/**
 * Always answers false from a(); the callback given to the constructor is never stored.
 */
public final class FalseCallback implements c_2.b_2 {
    public FalseCallback(a callback) {
    }

    @Override
    public final boolean a() {
        Boolean bool = Boolean.FALSE;
        f_2.b(bool, "invoke(...)");
        return bool;
    }
}

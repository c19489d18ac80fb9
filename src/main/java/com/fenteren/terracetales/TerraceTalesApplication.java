package com.fenteren.terracetales;

import M7.I_2;

import j5.f_2;

import app.BaseApplication;
import app.StartupBlock;

import v8.O_2;

public final class TerraceTalesApplication extends BaseApplication {
    @Override
    public final void onCreate() {
        // Base application setup runs first, before the calls below.
        super.onCreate();
        i6.h_2.h(this);
        I_2.B(f_2.f(O_2.b), null, null,
        new StartupBlock(this, null), 3);
    }
}

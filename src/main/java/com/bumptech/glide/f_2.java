/*
 * Bundles the shared services of an image loader with the application context. The constructor
 * stores what it is given. The object from the component supplier is not built until a() is first
 * called. The static default options k carry DiskCacheStrategy.DEFAULT as their key.
 */
package com.bumptech.glide;

import engine.Engine;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.lifecycle.F;

import java.util.List;
import java.util.Map;

import memory.MemoryCache;
import strategies.DiskCacheStrategy;
import registry.ComponentRegistry;
import lazy.Lazy;
import managers.ManagerFactory;
import suppliers.ComponentSupplier;
import collection.ArrayMap;
import scheduling.TaskScheduler;

public final class f_2 extends ContextWrapper {

    public static final a_2 k;
    /**
     * j is not final and is not set by the constructor, so it stays null until something assigns
     * it.
     */
    public ComponentRegistry j;
    public final Lazy b;
    public final Engine g;
    public final List e;
    public final TaskScheduler c;
    public final F h;
    public final MemoryCache a;
    public final ManagerFactory d;
    public final Map f;
    public final int i;

    static {
        a_2 options = new a_2();
        options.a = DiskCacheStrategy.DEFAULT;
        k = options;
    }

    public f_2(Context context, MemoryCache memoryCache, ComponentSupplier componentSupplier, TaskScheduler taskScheduler,
               ManagerFactory managerFactory, ArrayMap arrayMap, List list, Engine engine, F lifecycle, int i) {
        // The wrapper is bound to the application context, not the context passed in, so holding
        // this object keeps no shorter-lived context alive.
        super(context.getApplicationContext());
        this.a = memoryCache;
        this.c = taskScheduler;
        this.d = managerFactory;
        this.e = list;
        this.f = arrayMap;
        this.g = engine;
        this.h = lifecycle;
        this.i = i;
        this.b = new Lazy(componentSupplier);
    }

    public final j_2 a() {
        // The value comes from the Lazy wrapper around the supplier. The cast assumes the supplier
        // yields a j_2, or it throws ClassCastException.
        return (j_2) this.b.get();
    }
}

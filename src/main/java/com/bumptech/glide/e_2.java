/*
 * Gathers the parts of an image-loading setup into one mutable holder. Most fields are public and
 * left null, to be filled in after construction. The constructor only fixes l and builds the
 * ManagerFactory.
 */
package com.bumptech.glide;

import engine.Engine;

import java.util.List;

import keys.Key;
import memory.BitmapPool;
import memory.MemoryCache;
import factories.BitmapPoolFactory;
import factories.DiskCacheFactory;
import factories.MemoryCacheFactory;
import decoders.ImageDecoder;
import pools.Pool;
import managers.ManagerFactory;
import collection.ArrayMap;
import scheduling.TaskScheduler;

public final class e_2 {
    public Engine c;
    public BitmapPool d;
    public MemoryCache e;
    public DiskCacheFactory f;
    public ImageDecoder g;
    public ImageDecoder h;
    public BitmapPoolFactory i;
    public MemoryCacheFactory j;
    public TaskScheduler k;
    public Key n;
    public ImageDecoder o;
    public List p;
    public final ArrayMap a = new ArrayMap(0);
    public final Pool b = new Pool(1);
    public final int l;
    public final ManagerFactory m;

    public e_2() {
        this.l = 4;
        // The factory receives this instance while c through k, n, o and p are still null, so it
        // must not read them during construction.
        this.m = new ManagerFactory(this, 13);
    }
}

/*
 * One class implements many single-method interfaces, and the int kind fixed at construction picks
 * which branch each method runs, so one kind number can mean unrelated work in different methods.
 * apply handles database steps: it throws timeout errors, queries transport contexts that have
 * events, and reads cursors, and its query branch builds a kind-26 dispatcher to turn rows into
 * request objects. b pads a view by its window insets, c applies one of two piecewise curves,
 * computeSpan builds or extends a Span from a request and layout, and s builds components from a
 * container. The only state is kind, plus the lazily created l7.c_2 instance that s shares across
 * calls.
 */
package app.bridge;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.view.View;

import com.fenteren.terracetales.ui.activities.AuthorActivity;
import com.fenteren.terracetales.ui.activities.BookMarkedStoriesActivity;
import com.fenteren.terracetales.ui.activities.HomeActivity;
import com.fenteren.terracetales.ui.activities.LoginActivity;
import com.fenteren.terracetales.ui.activities.ReadStoryActivity;
import com.fenteren.terracetales.ui.activities.StoriesListActivity;
import com.fenteren.terracetales.ui.activities.SubTopicWiseStoriesActivity;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.firestore.FirestoreRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import viewtree.E0_2;
import viewtree.G0_2;

public final class MultiDispatcher implements
    SpanAdjustment,
    e0.j_2,
    C0.E_2,
    J0.P_2,
    q2.r_2,
    K2.e_2,
    e4.f_2,
    n4.k_2,
    v6.f_2,
    n1.t_2 {

    /**
     * Set once in the constructor and never changed; every method switches on it, and a kind with
     * no matching case runs that method's default branch.
     */
    public final int kind;

    public MultiDispatcher(int kind) {
        this.kind = kind;
    }

    /**
     * Ignores the error it receives, whatever the kind.
     */
    @Override
    public void a(Exception error) {
    }

    @Override
    public Object apply(Object input) {
        // Kinds 22 and 23 throw, 24 runs a query, and 25 to 28 and the default read a Cursor; the
        // input's type must match the kind or the cast fails.
        int currentKind = this.kind;
        Long nextRowId;
        boolean hasRows;
        switch (currentKind) {
            case 22:
                e4.b_2 store = n4.m_2.f;
                // The incoming input becomes the cause of the thrown error, so for this kind it
                // must be a Throwable or null.
                throw new o4.a_2("Timed out while trying to acquire the lock.", (Throwable) input);
            case 23:
                e4.b_2 store1 = n4.m_2.f;
                throw new o4.a_2("Timed out while trying to open db.", (Throwable) input);
            case 24:
                e4.b_2 receiver = n4.m_2.f;
                SQLiteDatabase db = (SQLiteDatabase) input;
                // The join keeps only contexts referenced by at least one event, and distinct
                // drops the repeats when a context has several events.
                String string = "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id";
                // Rows are read through kind 26, which expects the columns in the order selected
                // here: id, backend_name, priority, extras.
                return (List) n4.m_2.p0(db.rawQuery(string, new String[0]), new MultiDispatcher(26));
            case 25:
                e4.b_2 store2 = n4.m_2.f;
                hasRows = ((Cursor) input).moveToNext();
                // An empty cursor gives 0 here, not null; kind 28 reads the same column but
                // returns null instead.
                nextRowId = 0L;
                return hasRows ? Long.valueOf(((Cursor) input).getLong(0)) : nextRowId;
            case 26:
                e4.b_2 store3 = n4.m_2.f;
                Cursor cursor = (Cursor) input;
                ArrayList backendRequests = new ArrayList();
                // Each row becomes one built request; an empty cursor yields an empty list.
                while (cursor.moveToNext()) {
                    h.d_2 request = h4.i_2.a();
                    String backendName = cursor.getString(1);
                    request.M(backendName);
                    // Column 2 holds an int that q4.a_2.b turns into the value the request stores.
                    request.N(q4.a_2.b(cursor.getInt(2)));
                    String extras = cursor.getString(3);
                    // A null extras column stays null instead of being decoded; non-null text is
                    // decoded with Base64 flags 0.
                    request.c = extras == null ? null : Base64.decode(extras, 0);
                    backendRequests.add(request.d());
                }
                return backendRequests;
            case 27:
                hasRows = ((Cursor) input).moveToNext();
                // True only when the cursor can advance to a row, and that advance moves the
                // cursor.
                return hasRows;
            case 28:
                e4.b_2 store5 = n4.m_2.f;
                hasRows = ((Cursor) input).moveToNext();
                nextRowId = null;
                return hasRows ? Long.valueOf(((Cursor) input).getLong(0)) : nextRowId;
            default:
                e4.b_2 store6 = n4.m_2.f;
                // Unlike kind 27, this checks the row total with getCount and does not move the
                // cursor.
                hasRows = ((Cursor) input).getCount() > 0;
                return hasRows;
        }
    }

    @Override
    public G0_2 b(View view, G0_2 windowInsets) {
        // Kinds 0 to 5 and the default all pad the same way; the branches differ only in which
        // activity constant they read first.
        int currentKind = this.kind;
        E0_2 windowInsetsCompat = windowInsets.a;
        switch (currentKind) {
            case 0:
                int defaultIndex = AuthorActivity.DEFAULT_INDEX;
                M7.I_2.l(view, "v");
                // Type mask 7 selects which inset types are combined into the padding.
                g1.e_2 safeInsets = windowInsetsCompat.f(7);
                M7.I_2.k(safeInsets, "getInsets(...)");
                // Inset fields a, b, c and d go to left, top, right and bottom, in setPadding's
                // order, and the received insets are then returned unchanged.
                view.setPadding(safeInsets.a, safeInsets.b, safeInsets.c, safeInsets.d);
                return windowInsets;
            case 1:
                int defaultIndex2 = BookMarkedStoriesActivity.DEFAULT_INDEX;
                M7.I_2.l(view, "v");
                g1.e_2 safeInsets2 = windowInsetsCompat.f(7);
                M7.I_2.k(safeInsets2, "getInsets(...)");
                view.setPadding(safeInsets2.a, safeInsets2.b, safeInsets2.c, safeInsets2.d);
                return windowInsets;
            case 2:
                int defaultIndex3 = HomeActivity.DEFAULT_INDEX;
                M7.I_2.l(view, "v");
                g1.e_2 safeInsets3 = windowInsetsCompat.f(7);
                M7.I_2.k(safeInsets3, "getInsets(...)");
                view.setPadding(safeInsets3.a, safeInsets3.b, safeInsets3.c, safeInsets3.d);
                return windowInsets;
            case 3:
                int defaultIndex4 = LoginActivity.DEFAULT_INDEX;
                M7.I_2.l(view, "v");
                g1.e_2 safeInsets4 = windowInsetsCompat.f(7);
                M7.I_2.k(safeInsets4, "getInsets(...)");
                view.setPadding(safeInsets4.a, safeInsets4.b, safeInsets4.c, safeInsets4.d);
                return windowInsets;
            case 4:
                int i = ReadStoryActivity.ZERO;
                M7.I_2.l(view, "v");
                g1.e_2 safeInsets5 = windowInsetsCompat.f(7);
                M7.I_2.k(safeInsets5, "getInsets(...)");
                view.setPadding(safeInsets5.a, safeInsets5.b, safeInsets5.c, safeInsets5.d);
                return windowInsets;
            case 5:
                int i2 = StoriesListActivity.ZERO;
                M7.I_2.l(view, "v");
                g1.e_2 safeInsets6 = windowInsetsCompat.f(7);
                M7.I_2.k(safeInsets6, "getInsets(...)");
                view.setPadding(safeInsets6.a, safeInsets6.b, safeInsets6.c, safeInsets6.d);
                return windowInsets;
            default:
                int defaultIndex5 = SubTopicWiseStoriesActivity.ZERO;
                M7.I_2.l(view, "v");
                g1.e_2 safeInsets7 = windowInsetsCompat.f(7);
                M7.I_2.k(safeInsets7, "getInsets(...)");
                view.setPadding(safeInsets7.a, safeInsets7.b, safeInsets7.c, safeInsets7.d);
                return windowInsets;
        }
    }

    // Piecewise gamma transfer functions; the result keeps the sign of the input
    @Override
    public double c(double encodedValue) {
        // Only kinds 5 and 6 transform the value; any other kind returns the input unchanged.
        switch (this.kind) {
            case 5:
                float[] matrix = e0.e_2.a;
                double x = Math.abs(encodedValue);
                // Below the threshold the curve is linear: 0.002 gives 0.002 / 0.0774 ≈ 0.0258. At
                // or above it the power branch applies: 1.0 gives (1 − 0.0521) / 0.9479 = 1.0.
                if (x < 0.0031308049535603718) {
                    x /= 0.07739938080495357;
                } else {
                    x = (Math.pow(x, 0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991;
                }
                return Math.copySign(x, encodedValue);
            case 6:
                float[] matrix2 = e0.e_2.a;
                double x2 = Math.abs(encodedValue);
                // Example: 0.02 is below 0.04045 and gives 0.02 × 0.0774 ≈ 0.00155; 0.5 gives
                // (0.474 + 0.052)^2.4 ≈ 0.214, and 1.0 maps to exactly 1.0.
                if (x2 < 0.04045) {
                    x2 = 0.07739938080495357 * x2;
                } else {
                    x2 = Math.pow(0.9478672985781991 * x2 + 0.05213270142180095, 2.4);
                }
                return Math.copySign(x2, encodedValue);
            default:
                return encodedValue;
        }
    }

    /**
     * Kind 0 spans layout.a to layout.b directly, kinds 2 and 3 build both ends with d_2.y, and
     * every other kind extends the request's previous span; in the direct cases the Span's flag is
     * true when request.a() returns 1.
     */
    public Span computeSpan(Request request) {
        Layout layout = request.c;
        int currentKind = this.kind;
        boolean isRtlDirection = false;
        switch (currentKind) {
            case 0:
                return new Span(layout.a(layout.a), layout.a(layout.b), request.a() == 1);
            default:
                Span lastSpan = request.b;
                // With no previous span there is nothing to extend, so this falls back to the
                // kind-2 branch through the shared SECOND instance.
                if (lastSpan == null) {
                    return Factories.SECOND.computeSpan(request);
                }
                boolean fromRight = request.a;
                Bound start = lastSpan.a;
                Bound end = lastSpan.b;
                // fromRight picks which end of the old span moves: true moves start, false moves
                // end.
                Bound anchor = fromRight ? com.bumptech.glide.d_2.v(request, layout, start) : com.bumptech.glide.d_2.v(request, layout, end);
                Bound previousAnchor = fromRight ? start : end;
                // If the moved end lands on the same bound, the old span object itself is returned
                // and no new Span is built.
                if (M7.I_2.d(anchor, previousAnchor)) {
                    return lastSpan;
                }
                // Only the moved end of the span takes the new bound
                if (fromRight) {
                    start = anchor;
                } else {
                    end = anchor;
                }
                // Example: with request.a() of 3, start.b 8 and end.b 3 set the reversed flag to
                // true; with start.b 3 and end.b 8 it stays false.
                if (request.a() == 1 || (request.a() == 3 && start.b > end.b)) {
                    isRtlDirection = true;
                }
                Span aligned = new Span(start, end, isRtlDirection);
                // Equal c with different b returns at once. With different c, it returns unless
                // the bound that is start when reversed (end otherwise) has b 0 and the other
                // bound's b equals the text length, so only a collapsed span or one at both text
                // edges goes on to the step below.
                if (start.c == end.c) {
                    if (start.b != end.b) {
                        return aligned;
                    }
                } else {
                    Bound edge = isRtlDirection ? start : end;
                    if (edge.b != 0) {
                        return aligned;
                    }
                    Bound edge2 = isRtlDirection ? end : start;
                    if (layout.d.a.a.a.length() != edge2.b) {
                        return aligned;
                    }
                }
                String fullText = layout.d.a.a.a;
                // Empty text leaves nothing to step over, so the aligned span is returned as is.
                if (lastSpan == null || fullText.length() == 0) {
                    return aligned;
                }
                String lastText = layout.d.a.a.a;
                int textLength = lastText.length();
                int lineStart = layout.a;
                // Where layout.a sits picks the step: at 0, c_2.T from 0; at the text length,
                // c_2.U from the length; in between, see the XOR below.
                if (lineStart == 0) {
                    int nextCharIndex = com.bumptech.glide.c_2.T(0, lastText);
                    if (fromRight) {
                        // Only the moved end is recomputed with d_2.L at nextCharIndex; the other
                        // position argument is null and the reversed flag is fixed for this
                        // branch.
                        return Span.a(aligned, com.bumptech.glide.d_2.L(start, layout, nextCharIndex), null, true, 2);
                    }
                    return Span.a(aligned, null, com.bumptech.glide.d_2.L(end, layout, nextCharIndex), false, 1);
                } else if (lineStart == textLength) {
                    int nextCharIndex = com.bumptech.glide.c_2.U(textLength, lastText);
                    if (fromRight) {
                        return Span.a(aligned, com.bumptech.glide.d_2.L(start, layout, nextCharIndex), null, false, 2);
                    }
                    return Span.a(aligned, null, com.bumptech.glide.d_2.L(end, layout, nextCharIndex), true, 1);
                } else {
                    boolean wasReversed = lastSpan.c;
                    // U is used when fromRight and the old reversed flag differ, T when they
                    // match; for example fromRight true with an unreversed old span uses U from
                    // layout.a.
                    int nextCharIndex = (fromRight ^ wasReversed) ? com.bumptech.glide.c_2.U(lineStart, lastText) : com.bumptech.glide.c_2.T(lineStart, lastText);
                    if (fromRight) {
                        return Span.a(aligned, com.bumptech.glide.d_2.L(start, layout, nextCharIndex), null, wasReversed, 2);
                    }
                    return Span.a(aligned, null, com.bumptech.glide.d_2.L(end, layout, nextCharIndex), wasReversed, 1);
                }
            case 2:
                boolean reverseFill = request.a() == 1;
                // Both ends come from d_2.y on the same layout, with true for the first end and
                // false for the second; kind 3 differs only by passing Mode.ZERO.
                return new Span(com.bumptech.glide.d_2.y(layout, reverseFill, true, Mode.ONE), com.bumptech.glide.d_2.y(layout, reverseFill, false, Mode.ONE), reverseFill);
            case 3:
                boolean reverseFill2 = request.a() == 1;
                return new Span(com.bumptech.glide.d_2.y(layout, reverseFill2, true, Mode.ZERO), com.bumptech.glide.d_2.y(layout, reverseFill2, false, Mode.ZERO), reverseFill2);
        }
    }

    @Override
    public Object s(G6.c_2 container) {
        // Kinds 0 to 2 read executor holders, 3 returns a fixed instance, 4 to 8 and 10 to 14
        // delegate to registrar methods with the container, 9 assembles an l7.b_2, and any other
        // kind goes to FirebaseSessionsRegistrar.b.
        int currentKind = this.kind;
        switch (currentKind) {
            case 0:
                return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
            case 1:
                // Kind 1 reads field c and kind 2 reads field b, so kind order and field order
                // differ.
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 2:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            case 3:
                v6.p_2 registrar4 = ExecutorsRegistrar.a;
                // Returns one shared instance and ignores the container; the registrar field read
                // above does not affect the result.
                return w6.k_2.INSTANCE;
            case 4:
                return TransportRegistrar.c(container);
            case 5:
                return TransportRegistrar.b(container);
            case 6:
                return TransportRegistrar.a(container);
            case 7:
                return FirestoreRegistrar.a(container);
            case 8:
                return FirebaseInstallationsRegistrar.a(container);
            case 9:
                // Gathers every l7.a_2 registered in the container as a set.
                Set factories = container.e(v6.t_2.a(l7.a_2.class));
                // Lazily created shared instance, guarded by double-checked locking
                l7.c_2 factory = l7.c_2.c;
                if (factory == null) {
                    synchronized (l7.c_2.class) {
                        // Re-reads under the class lock so a thread that waited behind another
                        // uses the stored instance instead of building a second one.
                        factory = l7.c_2.c;
                        if (factory == null) {
                            factory = new l7.c_2(0);
                            l7.c_2.c = factory;
                        }
                    }
                }
                // Each call builds a new l7.b_2, but all of them share the one l7.c_2.
                return new l7.b_2(factories, factory);
            case 10:
                return FirebaseSessionsRegistrar.f(container);
            case 11:
                return FirebaseSessionsRegistrar.e(container);
            case 12:
                return FirebaseSessionsRegistrar.d(container);
            case 13:
                return FirebaseSessionsRegistrar.c(container);
            case 14:
                return FirebaseSessionsRegistrar.a(container);
            default:
                return FirebaseSessionsRegistrar.b(container);
        }
    }
}

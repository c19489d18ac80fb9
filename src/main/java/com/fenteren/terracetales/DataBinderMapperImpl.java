/*
 * Builds data-binding objects for this app's layouts. The first getDataBinder takes a layout
 * resource id and looks it up in layoutIdMap. It checks that the root view's tag equals the
 * expected "layout/<name>_0" string, then returns the binding class for that layout. For most
 * layouts the view goes straight to the binding constructor. For four layouts this class gathers
 * the child views itself, builds the binding, attaches it to the view and asks for a first rebind.
 * collectDependencies supplies the androidx base-adapters mapper, and the View[] overload only
 * checks a tag.
 */
package com.fenteren.terracetales;

import binding.BaseBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBinderMapper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ToolbarHeaderBindingImpl;
import app.databinding.RecyclerToolbarBindingImpl;
import app.databinding.AdBannerBindingImpl;
import app.databinding.ButtonProgressBindingImpl;
import app.databinding.MainScreenBindingImpl;
import app.databinding.ListToolbarBindingImpl;
import app.databinding.ListScreenBindingImpl;
import app.databinding.FrameImageBindingImpl;
import app.databinding.ButtonTextBindingImpl;
import app.databinding.CardBindingImpl;
import app.databinding.RecyclerTextBindingImpl;
import databinding.SubTopicViewStoryItemBindingImpl;
import databinding.TopicsItemBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

    // Maps layout resource ids to the index of their binding
    public static final SparseIntArray layoutIdMap;

    static {
        // Sized for the thirteen entries below. Indexes start at 1 because SparseIntArray.get
        // returns 0 for a missing key, which the getDataBinder methods read as an unknown layout.
        layoutIdMap = new SparseIntArray(13);
        layoutIdMap.put(R.layout.activity_author, 1);
        layoutIdMap.put(R.layout.activity_book_marked_stories, 2);
        layoutIdMap.put(R.layout.activity_home, 3);
        layoutIdMap.put(R.layout.activity_login, 4);
        layoutIdMap.put(R.layout.activity_read_story, 5);
        layoutIdMap.put(R.layout.activity_stories_list, 6);
        layoutIdMap.put(R.layout.activity_sub_topic_wise_stories, 7);
        layoutIdMap.put(R.layout.bookamarks_item_layout, 8);
        layoutIdMap.put(R.layout.fragment_common_dialog, 9);
        layoutIdMap.put(R.layout.stories_list_item_layout, 10);
        layoutIdMap.put(R.layout.sub_topic_view_item_layout, 11);
        layoutIdMap.put(R.layout.sub_topic_view_story_item_layout, 12);
        layoutIdMap.put(R.layout.topics_item_layout, 13);
    }

    /**
     * Builds a new list and a new base-adapters mapper on every call; the list capacity of 1
     * matches its single entry.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> mappers = new ArrayList<DataBinderMapper>(1);
        mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return mappers;
    }

    /**
     * An id missing from layoutIdMap reads as 0, skips the tag check and reaches the final return
     * null. A known id with a null tag throws RuntimeException. A tag that differs from the
     * expected string throws IllegalArgumentException that names the received tag. Example:
     * R.layout.activity_home maps to 3, so a view tagged "layout/activity_home_0" yields a new
     * AdBannerBindingImpl.
     */
    @Override
    public final BaseBinding getDataBinder(View view, int layoutId) {
        int localizedLayoutId = layoutIdMap.get(layoutId);
        // Index 0 cannot be stored for a real entry, so any positive value means a known layout.
        if(localizedLayoutId > 0) {
            Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Cases 1 to 6 and 9 to 11 give the whole view to the binding constructor. Cases 7, 8,
            // 12 and 13 collect child views here and finish setting up the binding before
            // returning it.
            switch(localizedLayoutId) {
                case  1: {
                    if ("layout/activity_author_0".equals(tag)) {
                        return new ToolbarHeaderBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_author is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/activity_book_marked_stories_0".equals(tag)) {
                        return new RecyclerToolbarBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_book_marked_stories is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/activity_home_0".equals(tag)) {
                        return new AdBannerBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/activity_login_0".equals(tag)) {
                        return new ButtonProgressBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/activity_read_story_0".equals(tag)) {
                        return new MainScreenBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_read_story is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/activity_stories_list_0".equals(tag)) {
                        return new ListToolbarBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for activity_stories_list is invalid. Received: " + tag);
                }
                case  7: {
                    // A mismatched tag fails first here, so the mapping, casts and tag changes
                    // below run only for the expected tag.
                    if (!"layout/activity_sub_topic_wise_stories_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for activity_sub_topic_wise_stories is invalid. Received: " + tag);
                    }
                    // Collects views into 5 slots; every index read below must be under 5, and
                    // each cast fails if its slot holds another view type.
                    Object[] bindings = BaseBinding.mapBindings(view, 5, ListScreenBindingImpl.viewIdMap);
                    // The slot numbers come from ListScreenBindingImpl.viewIdMap together with
                    // mapBindings. Reordering these reads is harmless, but changing a slot number
                    // or a cast type must match that map.
                    AppBarLayout appBarLayout = (AppBarLayout) bindings[1];
                    ConstraintLayout layout = (ConstraintLayout) bindings[0];
                    RecyclerView recyclerView = (RecyclerView) bindings[3];
                    Toolbar toolbar = (Toolbar) bindings[2];
                    ProgressBar progressBar = (ProgressBar) bindings[4];
                    ListScreenBindingImpl binding = new ListScreenBindingImpl(view, layout, recyclerView, toolbar, progressBar);
                    // dirtyFlags is first set to -1L, with all 64 bits on. It is then overwritten
                    // with 1L inside synchronized (binding), so requestRebind sees 1L written
                    // under the binding's own monitor.
                    binding.dirtyFlags = -1L;
                    // The tag on the binding's root field is cleared. The binding is then stored
                    // on the passed view under R.id.dataBinding, so the view leads back to this
                    // binding.
                    binding.root.setTag(null);
                    view.setTag(R.id.dataBinding, binding);
                    synchronized (binding) {
                        binding.dirtyFlags = 1L;
                    }
                    binding.requestRebind();
                    return binding;
                }
                case  8: {
                    if (!"layout/bookamarks_item_layout_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for bookamarks_item_layout is invalid. Received: " + tag);
                    }
                    // Three slots are mapped, so only indexes 0 to 2 are read. The same tag,
                    // dirtyFlags and rebind steps follow as in case 7, with frame in place of
                    // root.
                    Object[] bindings = BaseBinding.mapBindings(view, 3, FrameImageBindingImpl.viewIdMap);
                    FrameLayout layout = (FrameLayout) bindings[0];
                    ImageView imageView = (ImageView) bindings[1];
                    TextView textView = (TextView) bindings[2];
                    FrameImageBindingImpl binding = new FrameImageBindingImpl(view, layout, imageView, textView);
                    binding.dirtyFlags = -1L;
                    // The frame field's tag is cleared before the binding is stored on the view
                    // under R.id.dataBinding.
                    binding.frame.setTag(null);
                    view.setTag(R.id.dataBinding, binding);
                    synchronized (binding) {
                        binding.dirtyFlags = 1L;
                    }
                    binding.requestRebind();
                    return binding;
                }
                case  9: {
                    if ("layout/fragment_common_dialog_0".equals(tag)) {
                        return new ButtonTextBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_common_dialog is invalid. Received: " + tag);
                }
                case  10: {
                    if ("layout/stories_list_item_layout_0".equals(tag)) {
                        return new CardBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for stories_list_item_layout is invalid. Received: " + tag);
                }
                case  11: {
                    if ("layout/sub_topic_view_item_layout_0".equals(tag)) {
                        return new RecyclerTextBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for sub_topic_view_item_layout is invalid. Received: " + tag);
                }
                case  12: {
                    if (!"layout/sub_topic_view_story_item_layout_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for sub_topic_view_story_item_layout is invalid. Received: " + tag);
                    }
                    // The constructor takes title from slot 3 and body from slot 2. The argument
                    // order therefore differs from the slot order, and swapping them would swap
                    // the two text views.
                    Object[] bindings = BaseBinding.mapBindings(view, 5, SubTopicViewStoryItemBindingImpl.viewsWithIds);
                    ConstraintLayout layout = (ConstraintLayout) bindings[0];
                    ImageView imageView = (ImageView) bindings[1];
                    TextView title = (TextView) bindings[3];
                    TextView body = (TextView) bindings[2];
                    View divider = (View) bindings[4];
                    SubTopicViewStoryItemBindingImpl binding = new SubTopicViewStoryItemBindingImpl(view, layout, imageView, title, body, divider);
                    binding.dirtyFlags = -1L;
                    // The card field takes the tag clearing here, in the same order of steps as
                    // case 7.
                    binding.card.setTag(null);
                    view.setTag(R.id.dataBinding, binding);
                    synchronized (binding) {
                        binding.dirtyFlags = 1L;
                    }
                    binding.requestRebind();
                    return binding;
                }
                case  13: {
                    if (!"layout/topics_item_layout_0".equals(tag)) {
                        throw new IllegalArgumentException("The tag for topics_item_layout is invalid. Received: " + tag);
                    }
                    // Six slots are mapped, with indexes 0 to 5 read below. The button comes from
                    // slot 4 and the divider from slot 5.
                    Object[] bindings = BaseBinding.mapBindings(view, 6, TopicsItemBindingImpl.viewsWithIds);
                    MaterialButton button = (MaterialButton) bindings[4];
                    ConstraintLayout layout = (ConstraintLayout) bindings[0];
                    ImageView imageView = (ImageView) bindings[1];
                    TextView countText = (TextView) bindings[3];
                    TextView title = (TextView) bindings[2];
                    View divider = (View) bindings[5];
                    TopicsItemBindingImpl binding = new TopicsItemBindingImpl(view, button, layout, countText, title, divider);
                    binding.dirtyFlags = -1L;
                    // The rootLayout field's tag is cleared, then the binding is stored on the
                    // view and dirtyFlags is set to 1L under the lock before requestRebind.
                    binding.rootLayout.setTag(null);
                    view.setTag(R.id.dataBinding, binding);
                    synchronized (binding) {
                        binding.dirtyFlags = 1L;
                    }
                    binding.requestRebind();
                    return binding;
                }
            }
        }
        // Only ids missing from layoutIdMap get here, because every known id either returns inside
        // its case or throws.
        return null;
    }

    /**
     * An empty array returns null before any lookup. For a known id only views[0]'s tag is
     * checked, and a null tag throws. Otherwise this overload returns null for every input.
     */
    @Override
    public final BaseBinding getDataBinder(View[] views, int layoutId) {
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if(localizedLayoutId > 0) {
            Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
}

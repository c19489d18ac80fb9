package app.topics;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import binding.BaseBinding;
import binding.BindingUtil;

import com.fenteren.terracetales.R;

import app.databinding.RecyclerTextBinding;

import functions.Function1;

import graphics.DispatchLambda;

import iterables.IterableUtils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import recycler.BaseAdapter;
import recycler.BaseViewHolder;

import spacing.ItemSpacing;

import support.EventHandler;

import app.ui.async.SubTopicCallback;

/**
 * One row per subtopic, each with a nested list of its stories. Row order is the map's iteration
 * order, which a LinkedHashMap keeps as insertion order.
 */
public final class SubtopicAdapter extends BaseAdapter {

    public final Map subtopics;
    public final Function1 onStoryClick;
    public final Function1 onStoryOpen;

    public SubtopicAdapter(LinkedHashMap linkedHashMap, SubTopicCallback onStoryClick, SubTopicCallback onStoryOpen) {
        this.subtopics = linkedHashMap;
        this.onStoryClick = onStoryClick;
        this.onStoryOpen = onStoryOpen;
    }

    @Override
    public final int getItemCount() {
        return subtopics.size();
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder viewHolder, int position) {
        SubtopicViewHolder holder = (SubtopicViewHolder) viewHolder;
        Map subtopicMap = this.subtopics;
        // Keys and values come from two views of one map with the same iteration order, so the
        // same index pairs them. Each lookup walks position entries.
        String subtopicName = (String) IterableUtils.elementAt((Iterable) subtopicMap.keySet(), position);
        List stories = (List) IterableUtils.elementAt((Iterable) subtopicMap.values(), position);
        EventHandler.checkNotNullParameter(subtopicName, "subtopicName");
        EventHandler.checkNotNullParameter(stories, "stories");
        RecyclerTextBinding binding = holder.binding;
        binding.title.setText(subtopicName);
        SubtopicAdapter adapter = holder.adapter;
        View rootSubtopicView = binding.root;
        // Rebuilt on every bind, so a recycled row reports its current subtopic.
        rootSubtopicView.setOnClickListener(new StoryClickListener(1, adapter, subtopicName));
        // A fresh nested adapter each bind, so a recycled row shows only this subtopic's stories.
        StoryAdapter2 storyAdapter = new StoryAdapter2(stories,
                new DispatchLambda(adapter, 18));
        RecyclerView subtopicRecyclerView = binding.recyclerView;
        subtopicRecyclerView.getContext();
        subtopicRecyclerView.setLayoutManager(new LinearLayoutManager(1));
        subtopicRecyclerView.g(new ItemSpacing(24));
        subtopicRecyclerView.setAdapter(storyAdapter);
        // Keeps every nested item view cached so the inner list never rebinds them. The cache
        // grows with the story count.
        subtopicRecyclerView.setItemViewCacheSize(stories.size());
        binding.executePendingBindings();
    }

    @Override
    public final SubtopicViewHolder onCreateViewHolder(RecyclerView parent) {
        EventHandler.checkNotNullParameter(parent, "p0");
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        int bindingFlags = RecyclerTextBinding.BINDING_FLAGS;
        DataBinderMapperImpl mapper = BindingUtil.mapper;
        RecyclerTextBinding recyclerBinding = (RecyclerTextBinding) BaseBinding.inflateInternal(from, R.layout.recycler_text, parent, false, null);
        EventHandler.checkNotNullExpressionValue(recyclerBinding, "inflate(...)");
        return new SubtopicViewHolder(this, recyclerBinding);
    }
}

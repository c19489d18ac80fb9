/*
 * Shows each subtopic as a titled row that holds its own nested list of stories. The map's keys
 * are subtopic names and its values are story lists, and a row's position picks the key and the
 * value at that index in the map's iteration order. Binding a row sets a kind 1 StoryClickListener
 * for taps on the row. It also builds a new SubTopicStoryAdapter whose story taps call onStoryOpen
 * with the id that adapter reports.
 */
package app.topics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.RecyclerTextBinding;

import kotlin.jvm.functions.Function1;

import kotlin.collections.CollectionsKt;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import helpers.SpacingItemDecoration;

import kotlin.jvm.internal.Intrinsics;

import app.ui.async.SubTopicCallback;

public final class SubtopicAdapter extends RecyclerView.Adapter {

    public final Map subtopics;
    public final Function1 onSubTopicClick;
    public final Function1 onStoryOpen;

    /**
     * The constructor takes a LinkedHashMap, so keys and values keep insertion order, and rows
     * appear in that order.
     */
    public SubtopicAdapter(LinkedHashMap subtopics, SubTopicCallback onSubTopicClick, SubTopicCallback onStoryOpen) {
        this.subtopics = subtopics;
        this.onSubTopicClick = onSubTopicClick;
        this.onStoryOpen = onStoryOpen;
    }

    @Override
    public final int getItemCount() {
        return subtopics.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SubtopicViewHolder holder = (SubtopicViewHolder) viewHolder;
        Map subtopicMap = this.subtopics;
        // elementAt walks from the start of the collection, so binding row n takes n steps. Keys
        // and values are read at the same index, which keeps each name paired with its stories.
        String subtopicName = (String) CollectionsKt.elementAt(subtopicMap.keySet(), position);
        List stories = (List) CollectionsKt.elementAt(subtopicMap.values(), position);
        Intrinsics.checkNotNullParameter(subtopicName, "subtopicName");
        Intrinsics.checkNotNullParameter(stories, "stories");
        RecyclerTextBinding binding = holder.binding;
        binding.title.setText(subtopicName);
        SubtopicAdapter adapter = holder.adapter;
        View subTopicItemView = binding.clSubTopicItem;
        subTopicItemView.setOnClickListener(new StoryClickListener(1, adapter, subtopicName));
        // A fresh nested adapter is created on every bind. The lambda reads onStoryOpen from the
        // holder's adapter only when a story is tapped.
        SubTopicStoryAdapter storyAdapter = new SubTopicStoryAdapter(stories,
                id -> adapter.onStoryOpen.invoke(id));
        RecyclerView subtopicRecyclerView = binding.recyclerView;
        // A new LinearLayoutManager also replaces the previous one on each bind.
        subtopicRecyclerView.setLayoutManager(new LinearLayoutManager(subtopicRecyclerView.getContext()));
        // One spacing per nested list, not one more on every rebind.
        if (subtopicRecyclerView.getItemDecorationCount() == 0) subtopicRecyclerView.addItemDecoration(new SpacingItemDecoration(24));
        subtopicRecyclerView.setAdapter(storyAdapter);
        // Sets the off-screen view cache to the story count, so nested rows that scroll away are
        // kept, up to that many, instead of being rebound.
        subtopicRecyclerView.setItemViewCacheSize(stories.size());
        binding.executePendingBindings();
    }

    @Override
    public final SubtopicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "p0");
        LayoutInflater from = LayoutInflater.from(parent.getContext());
        int bindingFlags = RecyclerTextBinding.defaultId;
        RecyclerTextBinding recyclerBinding = RecyclerTextBinding.inflate(from, parent, false);
        Intrinsics.checkNotNullExpressionValue(recyclerBinding, "inflate(...)");
        return new SubtopicViewHolder(this, recyclerBinding);
    }
}

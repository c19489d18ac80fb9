/*
 * Pairs a subtopic row's RecyclerTextBinding with the SubtopicAdapter that created it.
 * onBindViewHolder uses that adapter to reach the row-click and story-open callbacks.
 */
package app.topics;

import app.databinding.RecyclerTextBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class SubtopicViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public final SubtopicAdapter adapter;
    public final RecyclerTextBinding binding;

    public SubtopicViewHolder(SubtopicAdapter subtopicAdapter, RecyclerTextBinding recyclerBinding) {
        super(recyclerBinding.rootView);
        this.adapter = subtopicAdapter;
        this.binding = recyclerBinding;
    }
}

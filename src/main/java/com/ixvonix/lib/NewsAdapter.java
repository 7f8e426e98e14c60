/*
 * Shows news posts in a RecyclerView, one bare TextView per row holding the post's title. setPosts
 * replaces the whole list and redraws every row. Binding gives each row a new ActionClickListener
 * of kind 27, built from the post and this adapter, which holds the PostClickListener.
 */
package com.ixvonix.lib;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norsalix.art.model.NewsInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The news page's posts, one title a row; a tap on a real post tells the post listener and logs
 * the post's key.
 */
public final class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.PostViewHolder> {
    public final List<NewsInfo> posts = new ArrayList<>();
    public final PostClickListener postClickListener;

    // Told that a post was opened.
    public interface PostClickListener {
        void onPostClick();
    }

    public static final class PostViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;

        public PostViewHolder(@NonNull TextView itemView) {
            super(itemView);
            titleView = itemView;
        }
    }

    public NewsAdapter(@NonNull PostClickListener postClickListener) {
        this.postClickListener = postClickListener;
    }

    /**
     * Copies the given items into posts instead of keeping the caller's list, so later changes to
     * that list do not show here; an empty list clears all rows.
     */
    public void setPosts(List<NewsInfo> list) {
        posts.clear();
        posts.addAll(list);
        // With no per-item diff, every visible row is rebound.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PostViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Builds the row in code with the parent's context, with no layout inflated;
        // PostViewHolder keeps the same view as titleView.
        return new PostViewHolder(new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull PostViewHolder holder, int position) {
        NewsInfo post = posts.get(position);
        holder.titleView.setText(post.title);
        // Sets a new listener on every bind, so a recycled row never keeps the previous post's
        // click.
        holder.itemView.setOnClickListener(new ActionClickListener(27, post, this));
    }

    @Override
    public int getItemCount() {
        return posts.size();
    }
}

/*
 * Wraps each saved video as a FastAdapter row. The item names its layout and view type and builds
 * a ViewHolder that finds the row's views once. On bind it fills the name and a line with the size
 * and date.
 */
package model;

import android.text.format.DateFormat;
import android.text.format.Formatter;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;
import com.mikepenz.fastadapter.items.AbstractItem;

import java.util.List;

import zenvira.twitter.video.downloader.R;
import zenvira.twitter.video.downloader.model.MediaStoreVideo;

/** A row of the downloads list: one saved video, identified by its media-store id. */
public final class Download extends AbstractItem<Download.ViewHolder> {
    public final MediaStoreVideo video;

    public Download(MediaStoreVideo video) {
        this.video = video;
        // The media-store id becomes the adapter identifier, so two rows for the same video count
        // as one item.
        setIdentifier(video.getId());
    }

    @Override
    public int getType() {
        // Any id unique among the adapter's item types works as the view type; the name view's id
        // serves here.
        return R.id.tvName;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_download;
    }

    @Override
    public ViewHolder getViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void bindView(ViewHolder holder, List<?> payloads) {
        // super.bindView runs first, so the base item's own state is bound before the texts are
        // set.
        super.bindView(holder, payloads);
        holder.tvName.setText(video.getName());
        // The size text comes from Formatter with the row's context and the date from the user's
        // date format, joined by " · ".
        holder.tvDetails.setText(Formatter.formatFileSize(holder.itemView.getContext(), video.getSize()) + " · "
                + DateFormat.getDateFormat(holder.itemView.getContext()).format(video.getDateAdded()));
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final MaterialTextView tvName;
        public final MaterialTextView tvDetails;
        public final AppCompatImageView ivDelete;

        public ViewHolder(View view) {
            super(view);
            // The item_download layout must contain these three ids; a missing one leaves its
            // field null, and bindView or the delete hook then fails on it.
            tvName = view.findViewById(R.id.tvName);
            tvDetails = view.findViewById(R.id.tvDetails);
            ivDelete = view.findViewById(R.id.ivDelete);
        }
    }
}

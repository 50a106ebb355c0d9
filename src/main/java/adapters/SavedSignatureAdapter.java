/*
 * Rows of the saved signature picker: each signature file shows its thumbnail, loaded in the
 * background, or its name while there is none; checked rows are shown activated.
 */
package adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.soldebex.pdf.tools.R;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import selection.SignatureSelectionTracker;
import utils.FileUtils;

/**
 * Shows one row per entry of files, in list order. The selection tracker is asked by position, so
 * files and the tracker's positions must stay in step.
 */
public class SavedSignatureAdapter extends RecyclerView.Adapter<SavedSignatureAdapter.Holder> {

    /**
     * This list is public and can be replaced. The adapter is told nothing when it changes, so
     * whoever swaps it must notify the adapter.
     */
    public List<File> files = new ArrayList<>();
    public final WeakReference<Context> contextRef;
    /**
     * All rows share this loader, so one cancel() call drops every thumbnail result still pending.
     */
    public final ThumbnailLoader loader = new ThumbnailLoader();
    private final SignatureSelectionTracker selectionTracker;

    public SavedSignatureAdapter(Context context, SignatureSelectionTracker selectionTracker) {
        this.contextRef = new WeakReference<>(context);
        this.selectionTracker = selectionTracker;
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.signature_thumbnail);
            name = itemView.findViewById(R.id.signature_name);
        }
    }

    @Override
    public Holder onCreateViewHolder(RecyclerView parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_saved_signature, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        File file = files.get(position);
        // A recycled holder keeps its old state, so activation is set on every bind, whether on or
        // off.
        holder.itemView.setActivated(selectionTracker.isItemChecked(position));
        holder.name.setText(file.getName());
        holder.name.setVisibility(View.VISIBLE);
        // Clearing the image and showing the name undo what an earlier thumbnail left on this
        // recycled holder. The name stays visible until a decode lands.
        holder.image.setImageDrawable(null);
        File thumbnail = FileUtils.getThumbnailFile(contextRef.get(), file);
        // Without a thumbnail file on disk, the row keeps only its name.
        if (thumbnail != null && thumbnail.exists()) {
            loader.load(thumbnail, holder);
        }
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    /* Decodes thumbnails off the main thread; cancel() drops the results still pending. */
    public static final class ThumbnailLoader {
        private final Handler main = new Handler(Looper.getMainLooper());
        private int generation;

        void load(File thumbnail, Holder holder) {
            // Example: a load starts while generation is 0. If cancel() raises it to 1 before the
            // decode finishes, the posted check sees 0 != 1 and drops the bitmap.
            int started = generation;
            // The tag marks which thumbnail this holder is waiting for. A decode for a file the
            // holder no longer shows is ignored once the holder is rebound to another thumbnail.
            holder.image.setTag(thumbnail);
            AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
                // Decoding runs on the shared thread pool. decodeFile gives null for an unreadable
                // file, and then the row keeps its name.
                Bitmap bitmap = BitmapFactory.decodeFile(thumbnail.getPath());
                // Results go back to the main looper, where views may be touched and generation is
                // compared.
                main.post(() -> {
                    if (bitmap != null && started == generation && thumbnail.equals(holder.image.getTag())) {
                        holder.image.setImageBitmap(bitmap);
                        holder.name.setVisibility(View.GONE);
                    }
                });
            });
        }

        /**
         * Decodes already running are not stopped; their results are discarded when they arrive.
         */
        public void cancel() {
            generation++;
        }
    }
}

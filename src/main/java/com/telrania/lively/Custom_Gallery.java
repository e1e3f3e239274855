/*
 * Lists every file under the Lively folder in external Pictures storage and shows them as a
 * two-column grid of downsampled thumbnails, at most ten. Tapping a thumbnail stores its position
 * in selectedPosition and swaps the grid for a full-size preview. The close, share and delete
 * buttons all act on that stored position. imageFiles and selectedPosition are shared by the
 * fragment's listeners and the inner adapter, and the list is filled once, synchronously, before
 * the adapter is attached.
 */
package com.telrania.lively;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class Custom_Gallery extends Fragment {

    RecyclerView recyclerView;
    RecyclerView.LayoutManager layoutManager;
    GalleryAdapter adapter;
    /**
     * Filled once in onCreateView; adapter positions index straight into it, so it must stay in
     * the same order as the grid.
     */
    ArrayList<File> imageFiles;
    ProgressDialog progressDialog;

    ImageView previewImage;
    ImageView closeButton;
    ImageView shareButton;
    ImageView deleteButton;
    FrameLayout previewLayout;

    /**
     * Written only by a thumbnail click and read by share and delete; it starts at 0 and keeps its
     * last value after the preview closes.
     */
    int selectedPosition;

    // Recursively adds every file below the given directory to the collection.
    public void collectFiles(String path, ArrayList<File> fileCollection) {
        File[] files = new File(path).listFiles();
        // listFiles gives null when the path is not a readable directory, so a missing Lively
        // folder just leaves the collection empty.
        if (files == null) {
            return;
        }
        for (File sdFile : files) {
            Log.e("path : ", "  "+sdFile);
            if (sdFile.isFile()) {
                fileCollection.add(sdFile);
            } else if (sdFile.isDirectory()) {
                // Depth-first, so a subfolder's files are added at the point where that folder
                // appears in the parent listing.
                collectFiles(sdFile.getAbsolutePath(), fileCollection);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_custom__gallery, container, false);

        recyclerView = v.findViewById(R.id.rv_gallery);
        previewImage = v.findViewById(R.id.iv_gallery);
        closeButton = v.findViewById(R.id.close_gallery);
        previewLayout = v.findViewById(R.id.fl_gallery);
        shareButton = v.findViewById(R.id.share_gallery);
        deleteButton = v.findViewById(R.id.delete_gallery);


        layoutManager = new GridLayoutManager(getActivity(), 2);
        adapter = new GalleryAdapter();
        imageFiles = new ArrayList<>();

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setMessage("loading images...");
        progressDialog.setCancelable(false);
        progressDialog.show();


        // java.io.File collapses the doubled slash, so this resolves to Pictures/Lively under
        // external storage.
        String galleryPath = Environment.getExternalStorageDirectory().toString() + "/Pictures/" + "/Lively/";
        collectFiles(galleryPath, imageFiles);

        // Listeners are attached only here, so with no files the three buttons get no click
        // handlers.
        if(imageFiles.size() > 0) {
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            progressDialog.dismiss();

            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    previewLayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
            });

            shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Decodes the selected file at full resolution, unlike the sampled grid
                    // thumbnails.
                    Bitmap bitmap = BitmapFactory.decodeFile(imageFiles.get(selectedPosition).getAbsolutePath());
                    // Null for a file that is no picture, such as a marker file in the folder.
                    if (bitmap == null) {
                        Toast.makeText(getActivity(), "Image Not shared", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("image/jpeg");

                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    // Re-encodes at quality 100 whatever the source format was, so the bytes match
                    // the image/jpeg type set above.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                    // One fixed file name is reused, so each share overwrites the previous
                    // temporary image.
                    File f = new File(Environment.getExternalStorageDirectory() + File.separator + "temporary_file.jpg");
                    try {
                        f.createNewFile();
                        FileOutputStream fo = new FileOutputStream(f);
                        try {
                            fo.write(bytes.toByteArray());
                        } finally {
                            fo.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(getActivity(), "Image Not shared", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    share.putExtra(Intent.EXTRA_SUBJECT, "Made With Android App- Lively...");
                    share.putExtra(Intent.EXTRA_STREAM, Uri.parse("file:///sdcard/temporary_file.jpg"));
                    startActivity(Intent.createChooser(share, "Share Image"));

                }
            });

            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removing from the list shifts every later file down one index, so
                    // selectedPosition now refers to the next file.
                    imageFiles.get(selectedPosition).delete();
                    imageFiles.remove(selectedPosition);
                    adapter.notifyItemRemoved(selectedPosition);
                    adapter.notifyItemChanged(selectedPosition,imageFiles.size());
                    // Full refresh after the removal: with 12 files, deleting index 3 leaves 11,
                    // the count stays capped at 10, and the file that was at index 10 moves into
                    // the last slot.
                    adapter.notifyDataSetChanged();

                    previewLayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);

                }
            });
        }

        else {
            progressDialog.dismiss();
            Toast.makeText(getActivity(), "No Images, ", Toast.LENGTH_SHORT).show();

        }
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching the adapter releases the adapter's hold on the recycler's views when the
        // fragment is destroyed.
        recyclerView.setAdapter(null);
    }

    public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.GalleryViewHolder> {

        @Override
        public GalleryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Uses the enclosing fragment's inflater, which the inner class can reach directly.
            View view = getLayoutInflater().inflate(R.layout.gallery, parent, false);
            return new GalleryViewHolder(view);
        }

        public void bindThumbnail(final GalleryViewHolder holder, final int position) {
            if(imageFiles.size()>0) {

                if(position == 10) {
                    return;
                }

                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = false;
                // The decoder rounds a sample size down to a power of two, so 10 acts as 8: a
                // 4000x3000 photo decodes at 500x375.
                options.inSampleSize = 10;
                final Bitmap bitmap = BitmapFactory.decodeFile(imageFiles.get(position).getAbsolutePath(), options);
                // A file that does not decode gives a null bitmap here, which leaves the thumbnail
                // empty.
                holder.thumbnail.setImageBitmap(bitmap);

                holder.thumbnail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getAdapterPosition is read at click time rather than using the bound
                        // position, so it reflects deletions made since this holder was bound.
                        selectedPosition = holder.getAdapterPosition();
                        previewLayout.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);

                        // The preview decodes the file again at full size rather than reusing the
                        // sampled thumbnail.
                        previewImage.setImageBitmap(BitmapFactory.decodeFile(imageFiles.get(holder.getAdapterPosition()).getAbsolutePath()));

                    }
                });
            }
        }

        // The grid shows at most ten images.
        @Override
        public int getItemCount() {

        // Positions therefore run only from 0 to 9.
        if(imageFiles.size()>10) {
                return 10;
            }
            return imageFiles.size();
        }

        @Override
        public void onBindViewHolder(GalleryViewHolder holder, int position) {
            // All binding work lives in bindThumbnail.
            bindThumbnail(holder, position);
        }

        /**
         * Holds the item views found once at creation, so binding does not repeat the lookups.
         */
        class GalleryViewHolder extends RecyclerView.ViewHolder {

            LinearLayout container;
            ImageView thumbnail;

            GalleryViewHolder(View itemView) {
                super(itemView);
                container = itemView.findViewById(R.id.ll_gallery);
                thumbnail = itemView.findViewById(R.id.iv_gal);
            }
        }
    }
}

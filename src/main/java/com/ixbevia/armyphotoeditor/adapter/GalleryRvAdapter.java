/*
 * Binds a list of image files to RecyclerView rows. Each row gets a Picasso thumbnail and four
 * actions: share, set as wallpaper, delete, and open in ShareActivity. Share, wallpaper and delete
 * each ask for confirmation in an AlertDialog first. itemList is the caller's list object, so
 * removals here change that list too. A separate deleteList and delete-mode flag support bulk
 * deletion. addFile marks files, deleteSelected removes them from disk and from the list, and
 * clearList or setDeleteMode reset the mode with a full redraw.
 */
package com.ixbevia.armyphotoeditor.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.ixbevia.armyphotoeditor.ANAMInterstitialAd;
import com.ixbevia.armyphotoeditor.Custom;
import com.ixbevia.armyphotoeditor.R;
import com.ixbevia.armyphotoeditor.ShareActivity;
import com.ixbevia.armyphotoeditor.onInterstitialAdsClose;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GalleryRvAdapter extends RecyclerView.Adapter<GalleryRvHolders> {
    /**
     * The caller's list, not a copy. Both delete paths remove entries from it directly.
     */
    private List<File> itemList;
    private Activity context;
    private View.OnClickListener mOnClickListener;
    /**
     * Files marked for deleteSelected. addFile fills it, and clearList and deleteSelected empty
     * it.
     */
    private List<File> deleteList = new ArrayList<>();
    /**
     * Changed only through setDeleteMode, which also redraws every row.
     */
    private boolean delete;

    public GalleryRvAdapter(Activity context, List<File> itemList) {
        this.itemList = itemList;
        this.context = context;
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public GalleryRvAdapter setOnClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
        return this;
    }

    public void addFile(File file) {
        deleteList.add(file);
    }

    public void clearList() {
        deleteList.clear();
        setDeleteMode(false);
        notifyDataSetChanged();
    }

    public List<File> getDeleteList() {
        return deleteList;
    }

    public void setDeleteMode(boolean isDeleteMode) {
        delete = isDeleteMode;
        notifyDataSetChanged();
    }

    public boolean isDeleteMode() {
        return delete;
    }

    /**
     * Each marked file is deleted from disk and then removed from itemList by equals, not by
     * index. The method then clears the marks and leaves delete mode.
     */
    public void deleteSelected() {
        for (File file : deleteList) {
            file.delete();
            itemList.remove(file);
        }
        deleteList.clear();
        setDeleteMode(false);
        notifyDataSetChanged();
    }

    @Override
    public GalleryRvHolders onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Inflated with a null parent, so there is no parent to apply the row root's layout
        // attributes.
        View view = layoutInflater.inflate(R.layout.details_list_img, null);
        return new GalleryRvHolders(view);
    }

    @Override
    public void onBindViewHolder( final GalleryRvHolders holders, final int position) {
        holders.imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context, R.style.AlertDialogCustom);
                alertDialogBuilder.setTitle("Share File...");
                alertDialogBuilder.setMessage("Do you want to share this file?");
                alertDialogBuilder.setIcon(R.drawable.ic_share);
                alertDialogBuilder.setPositiveButton("YES", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The path string goes to shareImage, which scans the file before sharing
                        // it.
                        GalleryRvAdapter.this.shareImage(itemList.get(position).toString());

                    }
                });
                alertDialogBuilder.setNegativeButton("NO", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(context,"You clicked on NO",Toast.LENGTH_SHORT).show();
                    }
                });
                alertDialogBuilder.setNeutralButton("Cancel",new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Toast.makeText(context,"You clicked on Cancel",Toast.LENGTH_SHORT).show();
                    }
                });
                alertDialogBuilder.show();
            }
        });

        holders.imgSetAs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context, R.style.AlertDialogCustom);
                alertDialogBuilder.setTitle("Set As Wallpaper...");
                alertDialogBuilder.setMessage("Do you want to Set As Wallpaper??");
                alertDialogBuilder.setIcon(R.drawable.ic_set_as);
                alertDialogBuilder.setPositiveButton("YES", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        GalleryRvAdapter.this.setWallpaper(itemList.get(position).toString());
                        // Setting a wallpaper leaves the list unchanged; this only redraws the
                        // rows.
                        notifyDataSetChanged();
                    }
                });
                alertDialogBuilder.setNegativeButton("NO", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                alertDialogBuilder.show();
            }
        });


        holders.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context, R.style.AlertDialogCustom);
                alertDialogBuilder.setTitle("Confirm Delete...");
                alertDialogBuilder.setMessage("Are you sure you want delete this?");
                alertDialogBuilder.setIcon(R.drawable.ic_delete);
                alertDialogBuilder.setPositiveButton("YES", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The entry is removed from itemList even when the file no longer exists
                        // on disk.
                        File file = new File(itemList.get(position).toString());
                        if (file.exists()) {
                            file.delete();
                        }
                        // Removes by index here, unlike the removal by object in deleteSelected.
                        itemList.remove(position);
                          notifyDataSetChanged();
                        if (itemList.size() == 0) {
                            Toast.makeText(context, "No Image Found..", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                alertDialogBuilder.setNegativeButton("NO", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                });
                alertDialogBuilder.show();
            }
        });


        // Resized into a 300x300 box. centerInside keeps the whole image visible without cropping.
        Picasso.with(context).load(Uri.fromFile(itemList.get(position))).resize(300, 300).centerInside().into(holders.ivGallery);
        // The row's File is stored as the view tag for code that reads the tag.
        holders.ivGallery.setTag(itemList.get(position));
        holders.ivGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen image reaches ShareActivity through the static Custom.selectedImageUri,
                // so it must be set before the activity starts.
                Custom.selectedImageUri = Uri.fromFile(itemList.get(position));

                // When RequestFlag is false, an interstitial is requested first and ShareActivity
                // opens from its close callback. When it is true, ShareActivity opens at once.
                if (!ANAMInterstitialAd.RequestFlag){

                    ANAMInterstitialAd.showANAMInterstitialAd(context, "true", new onInterstitialAdsClose() {
                        @Override
                        public void onClick() {
                            Intent i = new Intent(context, ShareActivity.class);
                            context.startActivity(i);

                        }
                    });
                } else {

                    Intent i = new Intent(context, ShareActivity.class);
                    context.startActivity(i);

                }


            }
        });

    }

    /**
     * Decodes the file at full size as ARGB_8888 and hands it to WallpaperManager. The screen size
     * only feeds the suggested dimensions, which are half the width and half the height: a
     * 1080x1920 display suggests 540x960. Any failure is caught and printed, so the toast does not
     * appear.
     */
    private void setWallpaper(String path) {
        WallpaperManager myWallpaperManager
                = WallpaperManager.getInstance(context);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);

            myWallpaperManager.setBitmap(bitmap);
            myWallpaperManager.suggestDesiredDimensions(width/2, height/2);
            Toast.makeText(
                    context,
                    "Wallpaper Set",
                  Toast.LENGTH_SHORT).show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The file is scanned first so the share intent carries the content Uri that onScanCompleted
     * returns rather than a raw path. The chooser opens from that callback.
     */
    public void shareImage(final String file) {

        MediaScannerConnection.scanFile(context, new String[]{file}, null, new MediaScannerConnection.OnScanCompletedListener() {
            public void onScanCompleted(String path, Uri uri) {

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("*/*");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, path);
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                context.startActivity(Intent.createChooser(shareIntent, "Share Video"));
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.itemList.size();
    }

}
